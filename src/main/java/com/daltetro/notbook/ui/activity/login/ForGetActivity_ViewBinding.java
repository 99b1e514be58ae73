/*
 * Connects ForGetActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks up each id, casts the view to the field's type and stores it on the target.
 * For finish, getcode and getpwd it also keeps the view and installs a debouncing listener that
 * calls target.onClick. unbind reverses all of this, clearing every field and listener, and may be
 * called only once.
 */
package com.daltetro.notbook.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class ForGetActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the bindings as already cleared.
   */
  private ForGetActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same holds for the two fields below.
   */
  private View view2131362009;

  private View view2131362026;

  private View view2131362028;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before
   * binding.
   */
  public ForGetActivity_ViewBinding(ForGetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForGetActivity_ViewBinding(final ForGetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id instead of returning null. The message names both the
    // field and the method that depend on that id.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    view2131362009 = view;
    // Taps pass through the debouncing listener's doClick. The view itself is forwarded so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step, and are not kept here.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.pwd_1_edit, "field 'pwd1Edit'", EditText.class);
    target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.pwd_2_edit, "field 'pwd2Edit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    view2131362026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getpwd, "field 'getpwd' and method 'onClick'");
    target.getpwd = Utils.castView(view, R.id.getpwd, "field 'getpwd'", TextView.class);
    view2131362028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForGetActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields on the activity sees null.
    target.finish = null;
    target.search = null;
    target.title = null;
    target.phoneEdit = null;
    target.pwd1Edit = null;
    target.pwd2Edit = null;
    target.codeEdit = null;
    target.getcode = null;
    target.getpwd = null;

    // Listeners are removed so these views no longer call back into the cleared target.
    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131362028.setOnClickListener(null);
    view2131362028 = null;
  }
}
