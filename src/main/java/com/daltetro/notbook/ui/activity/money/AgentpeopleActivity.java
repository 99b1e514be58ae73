/*
 * Shows a paged, pull-to-refresh list of referred people fetched from the server. onCreate binds
 * the views, builds the adapter and refresh listeners in initview, then requests page 1. Pull-down
 * resets page to 1 and load-more advances it, and both then call GetData. The success callback
 * rebuilds or extends the shared list and switches between the list and an empty-state view, while
 * a failed load rolls the page counter back so the next attempt asks for the same page.
 */
package com.daltetro.notbook.ui.activity.money;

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
import com.daltetro.notbook.adpater.AgentPeopleAdpater;
import com.daltetro.notbook.http.model.agent.AgentpeopleModel;
import com.daltetro.notbook.http.task.agent.GetAgentpeopleTask;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AgentpeopleActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.search)
  ImageView search;
  @BindView(R.id.finish)
  ImageView finish;
  @BindView(R.id.listview)
  ListView listview;
  @BindView(R.id.showerrorlinner)
  LinearLayout showerrorlinner;
  @BindView(R.id.swipe_refresh_layout)
  SmartRefreshLayout swipeRefreshLayout;
  /**
   * page is 1-based and is changed by the listeners before each request; limit is the page size
   * sent with every request.
   */
  int page = 1, limit = 10;
  com.daltetro.notbook.adpater.AgentPeopleAdpater adpater;
  List<AgentpeopleModel> list;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.agent_people_layout);
    ButterKnife.bind(this);
    initview();
    GetData();
  }

  /**
   * Sends the current page and limit, with an empty string as the fourth argument.
   */
  private void GetData() {
    new GetAgentpeopleTask(this,page,limit,"", new HttpRequestCallback<List<AgentpeopleModel>, String>() {
      @Override
      public void onSuccess(List<AgentpeopleModel> resp, String extra, String msg) {
        swipeRefreshLayout.finishLoadMore();
        // Page 1 starts a fresh list, so a refresh drops the old rows; later pages are appended to
        // the rows already held.
        if (page==1){
          list=new ArrayList<>();
        }
        list.addAll(resp);
        // Example: page 1 returns zero rows, the list stays empty, and the empty-state layout
        // takes the list view's place.
        if (list.size()<1){
          showerrorlinner.setVisibility(View.VISIBLE);
          listview.setVisibility(View.GONE);
        }else {
          showerrorlinner.setVisibility(View.GONE);
          listview.setVisibility(View.VISIBLE);
        }
        adpater.setData(list);
      }

      @Override
      public void onFail(String errCode, String errMsg) {
        dismissLoadingDialog();
        swipeRefreshLayout.finishLoadMore();
        // Undoes the increment made by onLoadMore; a failed request for page 3 leaves page at 2,
        // so the next load-more asks for 3 again.
        page--;
      }
    }).execute();
  }

  private void initview() {
    title.setTextColor(Color.parseColor("#000000"));
    title.setText("我推荐的人");
    // initview runs before GetData, so the list and adapter exist when the first response arrives.
    list=new ArrayList<>();
    adpater = new AgentPeopleAdpater(this);
    listview.setAdapter(adpater);
    swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed at once, not when the data arrives.
        refreshLayout.finishRefresh();
        page=1;
        GetData();
      }
    });
    swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        GetData();
      }
    });
  }

  @OnClick(R.id.finish)
  public void onClick() {
    finish();
  }
}
