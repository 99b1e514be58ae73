/*
 * Connects MineFragment's fields and click handlers to views beneath source, the fragment's root
 * view. Nine fields are filled by id lookup and cast, and ten views get debounced listeners; six
 * of those ten have no field and serve only as click targets. Clicks route three ways: loginOut
 * calls onClick(), addwx calls onClickwx(), and the other eight call onClick(View) with the
 * clicked view. unbind nulls the nine fields, removes all ten listeners and may run once.
 */
package com.daltetro.notbook.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each clickable view is held here, apart from target's fields, so unbind can remove listeners
   * after the fields are nulled and can also reach the six views that have no field.
   */
  private View loginOutView;

  private View addwxView;

  private View userxiyiView;

  private View view7f0a0570;

  private View accountSecursView;

  private View seetingView;

  private View userInfoView;

  private View tixianSqView;

  private View aboutView;

  private View getmoneyRecordView;

  /**
   * Only the explicit-root form exists; a fragment has no getWindow, so the caller passes its root
   * view.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and castView throws if
    // the view is not a TextView; both messages quote the given description.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onClick'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No-argument overload: the handler cannot tell which view fired, and only loginOut routes
        // here.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.addwx, "field 'addwx' and method 'onClickwx'");
    target.addwx = Utils.castView(view, R.id.addwx, "field 'addwx'", TextView.class);
    addwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A separate handler that only addwx uses.
        target.onClickwx();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // This refresh widget is the androidx SwipeRefreshLayout, not the SmartRefreshLayout used by
    // the activity bindings.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.userxiyi, "field 'userxiyi' and method 'onClick'");
    target.userxiyi = Utils.castView(view, R.id.userxiyi, "field 'userxiyi'", TextView.class);
    userxiyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "field 'yinsizhengce' and method 'onClick'");
    target.yinsizhengce = Utils.castView(view, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
    view7f0a0570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is assigned; the view matters only as a click source, and the description text
    // lists only the method.
    view = Utils.findRequiredView(source, R.id.account_securs, "method 'onClick'");
    accountSecursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeting, "method 'onClick'");
    seetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_sq, "method 'onClick'");
    tixianSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getmoney_record, "method 'onClick'");
    getmoneyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.username = null;
    target.jifen = null;
    target.loginOut = null;
    target.addwx = null;
    target.scrollView = null;
    target.refresh = null;
    target.userxiyi = null;
    target.yinsizhengce = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    addwxView.setOnClickListener(null);
    addwxView = null;
    userxiyiView.setOnClickListener(null);
    userxiyiView = null;
    view7f0a0570.setOnClickListener(null);
    view7f0a0570 = null;
    accountSecursView.setOnClickListener(null);
    accountSecursView = null;
    seetingView.setOnClickListener(null);
    seetingView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    tixianSqView.setOnClickListener(null);
    tixianSqView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    getmoneyRecordView.setOnClickListener(null);
    getmoneyRecordView = null;
  }
}
