/*
 * Binds AgentpeopleActivity's title, search, finish, list, error panel and refresh layout fields
 * to views found by id under source. The finish view also gets a click listener calling
 * target.onClick(). unbind reverses this once, nulling the six fields and the listener; a repeat
 * call throws IllegalStateException.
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

public class AgentpeopleActivity_ViewBinding implements Unbinder {
  private AgentpeopleActivity target;

  private View view7f0a00d9;

  public AgentpeopleActivity_ViewBinding(AgentpeopleActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public AgentpeopleActivity_ViewBinding(final AgentpeopleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    // The plain View is kept in view7f0a00d9 because unbind nulls the typed field on target before
    // it removes the listener.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    view7f0a00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.showerrorlinner = Utils.findRequiredViewAsType(source, R.id.showerrorlinner, "field 'showerrorlinner'", LinearLayout.class);
    // Typed lookup that throws if the view is absent or is not a SmartRefreshLayout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentpeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.search = null;
    target.finish = null;
    target.listview = null;
    target.showerrorlinner = null;
    target.swipeRefreshLayout = null;

    // Dropping the listener lets the captured target be released.
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
  }
}
