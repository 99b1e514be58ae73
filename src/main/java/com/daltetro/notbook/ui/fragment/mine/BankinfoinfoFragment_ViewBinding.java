/*
 * Binds a BankinfoinfoFragment to its layout: four EditText fields and two TextViews, change and
 * close, are found by id in source. Both clickable views call the same target.onClick and pass the
 * clicked view, so the fragment can tell them apart. unbind reverses this once and throws if
 * called again.
 */
package com.daltetro.notbook.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class BankinfoinfoFragment_ViewBinding implements Unbinder {
  private BankinfoinfoFragment target;

  /**
   * Holds the change view, and view7f0a0089 the close view, so unbind can remove their listeners
   * after the fragment's own fields are cleared.
   */
  private View view7f0a007a;

  private View view7f0a0089;

  public BankinfoinfoFragment_ViewBinding(final BankinfoinfoFragment target, View source) {
    this.target = target;

    View view;
    target.zonghang = Utils.findRequiredViewAsType(source, R.id.zonghang, "field 'zonghang'", EditText.class);
    target.kauhuyinghnag = Utils.findRequiredViewAsType(source, R.id.kauhuyinghnag, "field 'kauhuyinghnag'", EditText.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", EditText.class);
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
    BankinfoinfoFragment target = this.target;
    // this.target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zonghang = null;
    target.kauhuyinghnag = null;
    target.cardId = null;
    target.username = null;
    target.change = null;
    target.close = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment they call.
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
