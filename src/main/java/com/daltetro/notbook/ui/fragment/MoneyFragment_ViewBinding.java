/*
 * Connects MoneyFragment's fields to views found under the given source view, and forwards clicks
 * on tuiguang, tuijianlinner and lishilinner to onClick, onClicks and onClickss. The constructor
 * does every lookup at once. Each required lookup throws if its id is missing or has the wrong
 * type, so the layout and the fields must agree. unbind reverses all of it, clearing the target's
 * fields and the three click listeners, and may run only once.
 */
package com.daltetro.notbook.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class MoneyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which also marks the binding as already cleared.
   */
  private MoneyFragment target;

  /**
   * The three view fields keep the clickable views so that unbind can later remove their
   * listeners.
   */
  private View view7f0a0534;

  private View view7f0a0535;

  private View view7f0a0389;

  public MoneyFragment_ViewBinding(final MoneyFragment target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // A clickable view is looked up once and then cast, so the same View fills the field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tuiguang, "field 'tuiguang' and method 'onClick'");
    target.tuiguang = Utils.castView(view, R.id.tuiguang, "field 'tuiguang'", TextView.class);
    view7f0a0534 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Fields without click handlers use findRequiredViewAsType, which finds and type-checks the
    // view in one step.
    target.tadayIncome = Utils.findRequiredViewAsType(source, R.id.taday_income, "field 'tadayIncome'", TextView.class);
    target.monthIncome = Utils.findRequiredViewAsType(source, R.id.month_income, "field 'monthIncome'", TextView.class);
    target.allIncome = Utils.findRequiredViewAsType(source, R.id.all_income, "field 'allIncome'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.subordinateNum = Utils.findRequiredViewAsType(source, R.id.subordinate_num, "field 'subordinateNum'", TextView.class);
    target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tuijianlinner, "field 'tuijianlinner' and method 'onClicks'");
    target.tuijianlinner = Utils.castView(view, R.id.tuijianlinner, "field 'tuijianlinner'", LinearLayout.class);
    view7f0a0535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    target.scroolview = Utils.findRequiredViewAsType(source, R.id.scroolview, "field 'scroolview'", NestedScrollView.class);
    target.tadayvideoIncome = Utils.findRequiredViewAsType(source, R.id.tadayvideo_income, "field 'tadayvideoIncome'", TextView.class);
    target.videoIncome = Utils.findRequiredViewAsType(source, R.id.video_income, "field 'videoIncome'", TextView.class);
    target.allvideoIncome = Utils.findRequiredViewAsType(source, R.id.allvideo_income, "field 'allvideoIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lishilinner, "field 'lishilinner' and method 'onClickss'");
    target.lishilinner = Utils.castView(view, R.id.lishilinner, "field 'lishilinner'", LinearLayout.class);
    view7f0a0389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickss();
      }
    });
    target.allget = Utils.findRequiredViewAsType(source, R.id.allget, "field 'allget'", TextView.class);
    target.tixian = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'tixian'", TextView.class);
    target.shengyu = Utils.findRequiredViewAsType(source, R.id.shengyu, "field 'shengyu'", TextView.class);
    target.tixianing = Utils.findRequiredViewAsType(source, R.id.tixianing, "field 'tixianing'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    MoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to these views after unbinding.
    target.head = null;
    target.tuiguang = null;
    target.tadayIncome = null;
    target.monthIncome = null;
    target.allIncome = null;
    target.money = null;
    target.listview = null;
    target.code = null;
    target.subordinateNum = null;
    target.parentName = null;
    target.refresh = null;
    target.tuijianlinner = null;
    target.scroolview = null;
    target.tadayvideoIncome = null;
    target.videoIncome = null;
    target.allvideoIncome = null;
    target.lishilinner = null;
    target.allget = null;
    target.tixian = null;
    target.shengyu = null;
    target.tixianing = null;
    target.spinner = null;

    // Listeners are removed from the views themselves so the views stop calling into the fragment,
    // and only then are the references dropped.
    view7f0a0534.setOnClickListener(null);
    view7f0a0534 = null;
    view7f0a0535.setOnClickListener(null);
    view7f0a0535 = null;
    view7f0a0389.setOnClickListener(null);
    view7f0a0389 = null;
  }
}
