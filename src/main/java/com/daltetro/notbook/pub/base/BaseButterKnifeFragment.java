/*
 * Holds back a fragment's content setup until its view exists and it is visible to the user.
 * onCreateView returns an empty FrameLayout host. onCreateLazy runs once, the first time the view
 * exists while the visibility hint is true, whether that happens in onCreateView or in a later
 * setUserVisibleHint(true). After that, each return to visibility through the hint or through
 * onResume calls onResumeLazy instead. Subclasses call setContentView from onCreateLazy to fill
 * the host and bind ButterKnife fields.
 */
package com.daltetro.notbook.pub.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 懒加载的页面：第一次显示时onCreateLazy，再次显示时onResumeLazy
 */
public class BaseButterKnifeFragment extends BaseFragment {

    private FrameLayout mLayout;
    private View mContentView;
    private Bundle mSavedInstanceState;
    private boolean isInit;
    private boolean mResumedOnce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = new FrameLayout(inflater.getContext());
        mSavedInstanceState = savedInstanceState;
        // These flags are reset for each new view, so a recreated view runs onCreateLazy again
        // with its new saved state.
        isInit = false;
        mResumedOnce = false;
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateLazy(savedInstanceState);
        }
        return mLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint set before onCreateView finds mLayout null and stops here, and onCreateView then
        // reads the stored hint.
        if (!isVisibleToUser || mLayout == null) {
            return;
        }
        if (isInit) {
            onResumeLazy();
        } else {
            isInit = true;
            onCreateLazy(mSavedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because it follows the onCreateView that already ran
        // onCreateLazy.
        if (mResumedOnce && isInit && getUserVisibleHint()) {
            onResumeLazy();
        }
        mResumedOnce = true;
    }

    protected void onCreateLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getActivity()).inflate(layoutResID, mLayout, false);
        mLayout.removeAllViews();
        mLayout.addView(mContentView);
        ButterKnife.bind(this, mContentView);
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }
}
