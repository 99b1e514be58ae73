/*
 * Binds ReflectListActivity's nine view fields to views found by id under source. Four of them,
 * finish, txIng, success and jujue, get debounced click listeners that all call the same
 * target.onClick(View) with the clicked view. That method therefore has to branch on which view
 * fired. unbind clears the fields, detaches the four listeners and drops its target, and it works
 * only once.
 */
package com.daltetro.notbook.ui.activity.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReflectListActivity_ViewBinding implements Unbinder {
  private ReflectListActivity target;

  /**
   * These four references outlive the nulled target fields, so unbind can still reach each view to
   * remove its listener.
   */
  private View view7f0a00d9;

  private View txIngView;

  private View successView;

  private View jujueView;

  public ReflectListActivity_ViewBinding(ReflectListActivity target) {
    // Activity convenience form; the decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReflectListActivity_ViewBinding(final ReflectListActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail fast: a missing id or a wrong view type throws here, naming the field from the
    // quoted text.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    view7f0a00d9 = view;
    // Here finish also calls onClick(View), unlike in AgentpeopleActivity's binding, where finish
    // uses the no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.showerrorlinner = Utils.findRequiredViewAsType(source, R.id.showerrorlinner, "field 'showerrorlinner'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tx_ing, "field 'txIng' and method 'onClick'");
    target.txIng = Utils.castView(view, R.id.tx_ing, "field 'txIng'", TextView.class);
    txIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success, "field 'success' and method 'onClick'");
    target.success = Utils.castView(view, R.id.success, "field 'success'", TextView.class);
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jujue, "field 'jujue' and method 'onClick'");
    target.jujue = Utils.castView(view, R.id.jujue, "field 'jujue'", TextView.class);
    jujueView = view;
    // Debouncing drops a click that arrives right after another handled one, so a fast double tap
    // fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReflectListActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so a retry cannot touch a partly
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.search = null;
    target.finish = null;
    target.listview = null;
    target.showerrorlinner = null;
    target.swipeRefreshLayout = null;
    target.txIng = null;
    target.success = null;
    target.jujue = null;

    // Listeners are removed after the fields are nulled, using the binding's own view references.
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
    txIngView.setOnClickListener(null);
    txIngView = null;
    successView.setOnClickListener(null);
    successView = null;
    jujueView.setOnClickListener(null);
    jujueView = null;
  }
}
