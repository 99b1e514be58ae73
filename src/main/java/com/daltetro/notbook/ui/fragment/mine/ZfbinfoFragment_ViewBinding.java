/*
 * Binds a ZfbinfoFragment to its layout: zfbAcount and username are looked up by id as EditText,
 * and change and close become TextView fields whose debounced listeners both call target.onClick,
 * passing the clicked view. unbind then clears the fields and listeners, and a second call throws.
 */
package com.daltetro.notbook.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class ZfbinfoFragment_ViewBinding implements Unbinder {
  private ZfbinfoFragment target;

  private View view7f0a007a;

  private View view7f0a0089;

  public ZfbinfoFragment_ViewBinding(final ZfbinfoFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup names its field in the error message and throws if the id is missing or the
    // view has the wrong class, so a layout lacking any of these ids fails at bind time.
    target.zfbAcount = Utils.findRequiredViewAsType(source, R.id.zfb_acount, "field 'zfbAcount'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    view7f0a007a = view;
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
    ZfbinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after this.target is nulled, which makes any
    // repeated unbind fail at the check above.
    this.target = null;

    target.zfbAcount = null;
    target.username = null;
    target.change = null;
    target.close = null;

    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
