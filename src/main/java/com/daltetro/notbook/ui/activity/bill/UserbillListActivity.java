/*
 * Shows a paged list of the user's past bills and loads more only when the user pulls up at the
 * bottom. onCreate binds views. intiview sets up an empty list and adapter and hooks load-more to
 * advance page and call GetData. GetData fetches one page of limit items, appends it to list, then
 * hands the whole list to the adapter. The load-more listener and the request callback share page
 * and list, so page must be advanced before each GetData call.
 */
package com.daltetro.notbook.ui.activity.bill;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdevo.http.base.HttpRequestCallback;
import com.daltetro.notbook.R;
import com.daltetro.notbook.adpater.PeopleHistoryAdpater;
import com.daltetro.notbook.http.model.PeopleHistoryModel;
import com.daltetro.notbook.http.task.bill.GetUserbilllistTask;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class UserbillListActivity extends BaseActivity {
    /**
     * Page number sent with each request, starting at 1. Page 1 starts a fresh list and higher
     * pages append to it.
     */
    private int page = 1;
    /**
     * Page size. A reply shorter than this is treated as the last page: for example, 7 items back
     * with limit 10 turns load-more off.
     */
    private int limit = 10;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.showerrorlinner)
    LinearLayout showerrorlinner;
    /**
     * Holds every page received so far. The adapter is always given this whole list, not just the
     * latest page.
     */
    List<PeopleHistoryModel> list;
    PeopleHistoryAdpater adpater;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_layout);
        ButterKnife.bind(this);
        // Views and the adapter must exist before the first fetch, because its callback uses them.
        intiview();
        GetData();
    }

    private void intiview() {
        list = new ArrayList<>();
        adpater = new PeopleHistoryAdpater(this);
        listview.setAdapter(adpater);
        title.setText("用户历史账单");
        title.setTextColor(Color.parseColor("#000000"));
        // Pull-to-refresh is off, so only load-more at the bottom starts new requests.
        swipeRefreshLayout.setEnableRefresh(false);
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so GetData asks for the next page. onFail undoes this if the
                // request fails.
                page++;
                GetData();
            }
        });
    }
    private void GetData(){
        // The callback runs later, so page and list are read when the reply arrives, not when the
        // request starts.
        new GetUserbilllistTask(this, page, limit, "", new HttpRequestCallback<List<PeopleHistoryModel>,String>() {
            @Override
            public void onSuccess(List<PeopleHistoryModel> resp, String extra, String msg) {
                swipeRefreshLayout.finishLoadMore();
                // The first page starts a new list, so entries from an earlier load are not
                // repeated.
                if (page==1){
                    list=new ArrayList<>();
                }
                list.addAll(resp);
                // A short page means there is no more data, so load-more is disabled and no
                // further empty requests are made.
                if (resp.size()<limit){
                    showToast("没有的更多数据了");
                    swipeRefreshLayout.setEnableLoadMore(false);
                }
                // Choose between the empty view and the list by the total accumulated, not by this
                // page alone.
                if (list.size()<1){
                    showerrorlinner.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }else{
                    showerrorlinner.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }
                adpater.setData(list);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                swipeRefreshLayout.finishLoadMore();
                // Undo the increment from onLoadMore so the next pull retries the same page.
                page--;
                showToast(errMsg);
            }
        }).execute();
    }
    @OnClick(R.id.finish)
    public void onClick() {
        finish();
    }
}
