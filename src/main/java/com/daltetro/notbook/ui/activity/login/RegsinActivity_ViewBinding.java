/*
 * Binds RegsinActivity's fields to views in its layout, wires click listeners to its handlers, and
 * clears both in unbind. The single-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. Each required lookup throws if the id is missing or
 * the view has the wrong type, and the quoted text names the field or method involved. Views that
 * get listeners are kept in the view fields so unbind can detach them, and unbind may run only
 * once.
 */
package com.daltetro.notbook.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class RegsinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RegsinActivity target;

  /**
   * Each of these view fields holds a view that received a click listener, kept so unbind can
   * remove that listener.
   */
  private View view7f0a00d9;

  private View view7f0a00ea;

  private View view7f0a0406;

  private View view7f0a007e;

  private View view7f0a0573;

  private View view7f0a0570;

  /**
   * Looks views up from the decor view, so this must run after setContentView.
   */
  public RegsinActivity_ViewBinding(RegsinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegsinActivity_ViewBinding(final RegsinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where one view both fills a field and gets a
    // listener. Plain fields use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    view7f0a00d9 = view;
    // Clicks go through ButterKnife's debouncing listener, which can drop a tap that follows
    // another too closely. doClick forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userEdit = Utils.findRequiredViewAsType(source, R.id.user_edit, "field 'userEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.invitationEdit = Utils.findRequiredViewAsType(source, R.id.invitation_edit, "field 'invitationEdit'", EditText.class);
    target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.pwd_1_edit, "field 'pwd1Edit'", EditText.class);
    target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.pwd_2_edit, "field 'pwd2Edit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    view7f0a00ea = view;
    // getcode maps to the no-argument onClick overload, not to onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view7f0a0406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The listener goes on the whole checkets row, while the checkbox itself is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.checkets, "field 'checkets' and method 'onClicks'");
    target.checkets = Utils.castView(view, R.id.checkets, "field 'checkets'", LinearLayout.class);
    view7f0a007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    target.checket = Utils.findRequiredViewAsType(source, R.id.checket, "field 'checket'", CheckBox.class);
    target.invitationlinner = Utils.findRequiredViewAsType(source, R.id.invitationlinner, "field 'invitationlinner'", LinearLayout.class);
    // These two views have no field in the activity. They are looked up only to attach onClickss,
    // and both share that handler.
    view = Utils.findRequiredView(source, R.id.yonghuxo, "method 'onClickss'");
    view7f0a0573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickss(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsizhengce, "method 'onClickss'");
    view7f0a0570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickss(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied and then nulled first, so a repeated unbind throws instead of touching
    // fields that are already cleared.
    RegsinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.search = null;
    target.title = null;
    target.userEdit = null;
    target.phoneEdit = null;
    target.invitationEdit = null;
    target.pwd1Edit = null;
    target.pwd2Edit = null;
    target.codeEdit = null;
    target.getcode = null;
    target.register = null;
    target.checkets = null;
    target.checket = null;
    target.invitationlinner = null;

    // Detaching the listeners means the views no longer hold references back to the activity.
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a0406.setOnClickListener(null);
    view7f0a0406 = null;
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
    view7f0a0573.setOnClickListener(null);
    view7f0a0573 = null;
    view7f0a0570.setOnClickListener(null);
    view7f0a0570 = null;
  }
}
