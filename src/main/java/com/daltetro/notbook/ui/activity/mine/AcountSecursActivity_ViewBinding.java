/*
 * Binds AcountSecursActivity's phone text, password fields and two buttons, searching either the
 * decor view or a given root. Each button gets one click listener that forwards to onClick(View).
 * unbind clears the fields and listeners once and throws if it is called again.
 */
package com.daltetro.notbook.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class AcountSecursActivity_ViewBinding implements Unbinder {
  private AcountSecursActivity target;

  private View view7f0a007a;

  private View view7f0a0089;

  /**
   * Searches the decor view, so setContentView must have run first.
   */
  public AcountSecursActivity_ViewBinding(AcountSecursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcountSecursActivity_ViewBinding(final AcountSecursActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no handler use findRequiredViewAsType, which throws if the id is absent or the
    // view is not of the expected class.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.pwd_1_edit, "field 'pwd1Edit'", EditText.class);
    target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.pwd_2_edit, "field 'pwd2Edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    view7f0a007a = view;
    // Both buttons call the same onClick(View), which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind fail at once.
    AcountSecursActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneText = null;
    target.pwd1Edit = null;
    target.pwd2Edit = null;
    target.change = null;
    target.close = null;

    // Removing the listeners drops their references to the activity.
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
