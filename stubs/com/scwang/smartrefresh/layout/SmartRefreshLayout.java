package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * A stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served), with only the
 * members the app calls. Pull-down refresh is androidx SwipeRefreshLayout's own. Load-more: when
 * the user pushes the wrapped list (its AbsListView child) up and it is at its end, onLoadMore is
 * called once for that gesture (a drag or the fling after it); a new gesture may ask again once
 * finishLoadMore has been called. Like 1.x, load-more is on once a listener is set, until
 * setEnableLoadMore(false).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    private AbsListView mList;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragUp;
    private boolean mAskedInGesture;
    private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findList();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        // Written out in full: inside this class the simple name is SwipeRefreshLayout's own.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragUp = false;
            mAskedInGesture = false;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (mDownY - ev.getY() > mTouchSlop) {
                mDragUp = true;
            }
            if (mDragUp) {
                askForMoreAtEnd();
            }
        }
        return handled;
    }

    /** Finds the AbsListView this layout wraps and watches its flings. */
    private AbsListView findList() {
        if (mList == null) {
            mList = findList(this);
            if (mList != null) {
                mList.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        mScrollState = scrollState;
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Layout passes report IDLE; only the user's own scroll may ask for more.
                        if (mScrollState != SCROLL_STATE_IDLE && mDragUp) {
                            askForMoreAtEnd();
                        }
                    }
                });
            }
        }
        return mList;
    }

    private static AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    private void askForMoreAtEnd() {
        AbsListView list = findList();
        if (!mEnableLoadMore || mLoading || mAskedInGesture || mOnLoadMoreListener == null
                || list == null || list.getVisibility() != View.VISIBLE || list.getCount() == 0
                || list.canScrollVertically(1)) {
            return;
        }
        mAskedInGesture = true;
        mLoading = true;
        mOnLoadMoreListener.onLoadMore(this);
    }
}
