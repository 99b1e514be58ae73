/*
 * Wires UserbillListActivity's view fields to its layout and back. The constructor finds each
 * required view by id under source, casts it to the field's type and stores it on target. The
 * finish view also gets a click listener that forwards to target.onClick(). unbind nulls those
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.daltetro.notbook.ui.activity.bill;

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

public class UserbillListActivity_ViewBinding implements Unbinder {
  private UserbillListActivity target;

  /**
   * Kept only so that unbind can detach the listener from the finish view.
   */
  private View view7f0a00d9;

  public UserbillListActivity_ViewBinding(UserbillListActivity target) {
    // An activity binds against its window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserbillListActivity_ViewBinding(final UserbillListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.showerrorlinner = Utils.findRequiredViewAsType(source, R.id.showerrorlinner, "field 'showerrorlinner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserbillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.search = null;
    target.title = null;
    target.swipeRefreshLayout = null;
    target.listview = null;
    target.showerrorlinner = null;

    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
