/*
 * Binds a WxinfoFragment to its layout: wxAcount and username are looked up by id as EditText, and
 * change and close are stored, cast to TextView and given debounced listeners that both call
 * target.onClick with the clicked view. unbind undoes all of it and may run only once.
 */
package com.daltetro.notbook.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class WxinfoFragment_ViewBinding implements Unbinder {
  private WxinfoFragment target;

  /**
   * The change view, kept alongside view7f0a0089 for close, so unbind can still reach both after
   * target.change and target.close are nulled.
   */
  private View view7f0a007a;

  private View view7f0a0089;

  public WxinfoFragment_ViewBinding(final WxinfoFragment target, View source) {
    this.target = target;

    View view;
    target.wxAcount = Utils.findRequiredViewAsType(source, R.id.wx_acount, "field 'wxAcount'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    view7f0a007a = view;
    // A click on change or close is ignored while an earlier debounced click still waits for the
    // main thread to re-enable clicks.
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
    WxinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxAcount = null;
    target.username = null;
    target.change = null;
    target.close = null;

    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
