/*
 * Attaches LoginActivity's annotated views and click handlers to its layout. The constructor
 * stores content, checkets and checket on the target. It sets debouncing listeners on checkets,
 * which calls the no-argument onClick, and on yonghuxo and yinsizhengce, which both call onClickss
 * with the tapped view. unbind clears those fields and listeners and throws if it is run twice.
 */
package com.daltetro.notbook.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131361918;

  private View view2131363187;

  private View view2131363184;

  /**
   * The decor view is the search root, so the layout must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkets, "field 'checkets' and method 'onClick'");
    target.checkets = Utils.castView(view, R.id.checkets, "field 'checkets'", LinearLayout.class);
    view2131361918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onClick here takes no arguments.
        target.onClick();
      }
    });
    target.checket = Utils.findRequiredViewAsType(source, R.id.checket, "field 'checket'", CheckBox.class);
    // This view has no field. It is looked up only to attach the listener, and the view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.yonghuxo, "method 'onClickss'");
    view2131363187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickss(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'onClickss'");
    view2131363184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickss(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three bound fields are cleared. Views that initView found by hand in the activity
    // are left alone.
    target.content = null;
    target.checkets = null;
    target.checket = null;

    view2131361918.setOnClickListener(null);
    view2131361918 = null;
    view2131363187.setOnClickListener(null);
    view2131363187 = null;
    view2131363184.setOnClickListener(null);
    view2131363184 = null;
  }
}
