/*
 * Shows a paged list of withdrawal records filtered by a status chosen from three tabs. A tab tap
 * sets status, resets page to 1 and calls GetData, while load-more increments page;
 * pull-to-refresh is turned off. Each request remembers the status it was made for, and a response
 * whose status no longer matches the current tab is dropped, so a slow reply for one tab cannot
 * overwrite another tab's list. On success, page 1 replaces the list and later pages append; on
 * failure the page counter is rolled back.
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
import com.daltetro.notbook.adpater.AgentListAdpater;
import com.daltetro.notbook.http.model.ReflecListModel;
import com.daltetro.notbook.http.task.GetreflectlistTask;
import com.daltetro.notbook.pub.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ReflectListActivity extends BaseActivity {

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
  @BindView(R.id.tx_ing)
  TextView txIng;
  @BindView(R.id.success)
  TextView success;
  @BindView(R.id.jujue)
  TextView jujue;
  /**
   * status codes are 1, 2 and 0 for the three tabs in order; it starts at 1, so the first load
   * asks for the first tab.
   */
  int page = 1, limit = 10,status=1;
  com.daltetro.notbook.adpater.AgentListAdpater adpater;
  List<ReflecListModel> list;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.reflect_list_layout);
    ButterKnife.bind(this);
    initview();
    GetData();
  }

  private void GetData() {
    // The status at request time, compared in both callbacks with the live field.
    final int asked = status;
    new GetreflectlistTask(this, status,page, limit, new HttpRequestCallback<List<ReflecListModel>, String>() {
      @Override
      public void onSuccess(List<ReflecListModel> resp, String extra, String msg) {
        // Finished before the status check, so the load-more indicator closes even when the
        // response is discarded.
        swipeRefreshLayout.finishLoadMore();
        // Example: tab one is tapped, then tab two before the first reply arrives; that reply has
        // asked 1 while status is 2, so it is ignored and tab two's list is kept.
        if (asked != status) {
          return;
        }
        // Page 1 replaces the list, so switching tabs clears the previous tab's rows; later pages
        // append.
        if (page==1){
          list=new ArrayList<>();
        }
        list.addAll(resp);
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
        swipeRefreshLayout.finishLoadMore();
        // Rolls back only if the tab is unchanged, because a tab switch has already reset page to
        // 1 and a decrement would leave it at 0.
        if (asked == status) {
          page--;
        }
        showToast(errMsg);
      }
    }).execute();
  }

  private void initview() {
    title.setText("提现记录");
    title.setTextColor(Color.parseColor("#000000"));
    list = new ArrayList<>();
    adpater = new AgentListAdpater(this);
    listview.setAdapter(adpater);
    // Only load-more is enabled, so new pages come from scrolling and reloads from tab taps.
    swipeRefreshLayout.setEnableRefresh(false);
    swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        GetData();
      }
    });
  }

  @OnClick({R.id.finish, R.id.tx_ing, R.id.success, R.id.jujue})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.finish:
        finish();
        break;
      case R.id.tx_ing:
        // Each tab goes back to the first page, sets its status code, restyles the tabs and
        // reloads.
        page=1;
        status=1;
        Change(0);
        GetData();
        break;
      case R.id.success:
        page=1;
        status=2;
        Change(1);
        GetData();
        break;
      case R.id.jujue:
        page=1;
        status=0;
        Change(2);
        GetData();
        break;
    }
  }

  /**
   * Resets all three tabs to the unselected style first, then marks one; 0 and 1 pick the first
   * two tabs and any other value marks the third.
   */
  private void Change(int type) {
    txIng.setTextColor(Color.parseColor("#333333"));
    success.setTextColor(Color.parseColor("#333333"));
    jujue.setTextColor(Color.parseColor("#333333"));
    txIng.setBackgroundResource(R.drawable.bg_type_choose_bg_n);
    success.setBackgroundResource(R.drawable.bg_type_choose_bg_n);
    jujue.setBackgroundResource(R.drawable.bg_type_choose_bg_n);
    if (type==0){
      txIng.setTextColor(Color.parseColor("#bf332e"));
      txIng.setBackgroundResource(R.drawable.bg_type_choose_bg_y);
    }else if (type==1){
      success.setTextColor(Color.parseColor("#bf332e"));
      success.setBackgroundResource(R.drawable.bg_type_choose_bg_y);
    }else {
      jujue.setTextColor(Color.parseColor("#bf332e"));
      jujue.setBackgroundResource(R.drawable.bg_type_choose_bg_y);
    }
  }
}
