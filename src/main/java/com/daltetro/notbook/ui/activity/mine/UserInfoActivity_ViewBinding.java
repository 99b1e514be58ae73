/*
 * Binds the views of a UserInfoActivity layout into the activity's fields and sends clicks on four
 * row containers to its single onClick method, then undoes both steps in unbind. The one-argument
 * constructor searches from the activity's window decor view and hands off to the two-argument
 * constructor, which does every lookup. Each clickable row is also kept in a private field here,
 * so unbind can detach its listener after the activity's own field has been cleared. Every
 * listener passes the clicked view along, so the activity tells the rows apart by view id.
 */
package com.daltetro.notbook.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;
import com.daltetro.notbook.ui.CustomViewPager;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding was already
   * released, and unbind uses that to reject a second call.
   */
  private UserInfoActivity target;

  /**
   * The row that got a click listener, kept here because unbind nulls the activity's field before
   * it removes the listener.
   */
  private View firstView;

  private View secoundView;

  private View threedView;

  private View fourdView;

  /**
   * The decor view is the search root, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // text names the field in that error.
    target.firstText = Utils.findRequiredViewAsType(source, R.id.first_text, "field 'firstText'", TextView.class);
    target.firstDown = Utils.findRequiredViewAsType(source, R.id.first_down, "field 'firstDown'", TextView.class);
    // Fetched as a plain View first because the same reference fills the typed field and is also
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", LinearLayout.class);
    firstView = view;
    // The debouncing listener ignores further clicks on any debounced view until a posted reset
    // runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondText = Utils.findRequiredViewAsType(source, R.id.second_text, "field 'secondText'", TextView.class);
    target.secondDown = Utils.findRequiredViewAsType(source, R.id.second_down, "field 'secondDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secound, "field 'secound' and method 'onClick'");
    target.secound = Utils.castView(view, R.id.secound, "field 'secound'", LinearLayout.class);
    secoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.threedText = Utils.findRequiredViewAsType(source, R.id.threed_text, "field 'threedText'", TextView.class);
    target.threedDown = Utils.findRequiredViewAsType(source, R.id.threed_down, "field 'threedDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.threed, "field 'threed' and method 'onClick'");
    target.threed = Utils.castView(view, R.id.threed, "field 'threed'", LinearLayout.class);
    threedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fourdText = Utils.findRequiredViewAsType(source, R.id.fourd_text, "field 'fourdText'", TextView.class);
    target.fourdDown = Utils.findRequiredViewAsType(source, R.id.fourd_down, "field 'fourdDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fourd, "field 'fourd' and method 'onClick'");
    target.fourd = Utils.castView(view, R.id.fourd, "field 'fourd'", LinearLayout.class);
    fourdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound but gets no listener, so unbind only has to null its field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstText = null;
    target.firstDown = null;
    target.first = null;
    target.secondText = null;
    target.secondDown = null;
    target.secound = null;
    target.threedText = null;
    target.threedDown = null;
    target.threed = null;
    target.fourdText = null;
    target.fourdDown = null;
    target.fourd = null;
    target.viewpager = null;

    // These view references belong to this binding, so they are still usable even though the
    // activity's matching fields are now null.
    firstView.setOnClickListener(null);
    firstView = null;
    secoundView.setOnClickListener(null);
    secoundView = null;
    threedView.setOnClickListener(null);
    threedView = null;
    fourdView.setOnClickListener(null);
    fourdView = null;
  }
}
