/*
 * Binds the twelve ReflectActivity view fields from its layout and sends clicks on six of them to
 * the activity's single onClick. The one-argument constructor searches from the activity's window
 * decor view; the two-argument constructor does the lookups in order and keeps its own reference
 * to each clickable view. unbind nulls every activity field, then detaches and drops those six
 * listeners, and it may run only once per binding. Because every listener forwards the clicked
 * view, the activity tells the channel rows, submit, close and back apart by view id.
 */
package com.daltetro.notbook.ui.activity.money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class ReflectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as released and makes
   * a second unbind throw.
   */
  private ReflectActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are null.
   */
  private View ylLinnerView;

  private View zfbLinnerView;

  private View wxLinnerView;

  private View changeView;

  private View closeView;

  private View finishView;

  /**
   * The activity's content view must be set before this runs, or the required lookups from the
   * decor view fail.
   */
  public ReflectActivity_ViewBinding(ReflectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go in layout-field order, and any missing id or wrong view type throws with the quoted
   * field name in the message.
   */
  public ReflectActivity_ViewBinding(final ReflectActivity target, View source) {
    this.target = target;

    View view;
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.ylText = Utils.findRequiredViewAsType(source, R.id.yl_text, "field 'ylText'", TextView.class);
    // The view is first found as a plain View so one reference serves both the typed field and the
    // listener record.
    view = Utils.findRequiredView(source, R.id.yl_linner, "field 'ylLinner' and method 'onClick'");
    target.ylLinner = Utils.castView(view, R.id.yl_linner, "field 'ylLinner'", LinearLayout.class);
    ylLinnerView = view;
    // The debouncing listener drops clicks on any debounced view until a posted reset runs, so a
    // fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zfbText = Utils.findRequiredViewAsType(source, R.id.zfb_text, "field 'zfbText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfb_linner, "field 'zfbLinner' and method 'onClick'");
    target.zfbLinner = Utils.castView(view, R.id.zfb_linner, "field 'zfbLinner'", LinearLayout.class);
    zfbLinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxText = Utils.findRequiredViewAsType(source, R.id.wx_text, "field 'wxText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_linner, "field 'wxLinner' and method 'onClick'");
    target.wxLinner = Utils.castView(view, R.id.wx_linner, "field 'wxLinner'", LinearLayout.class);
    wxLinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit and close targets are TextViews and back is an ImageView; castView throws if the
    // layout uses another type.
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title only gets a field and no listener, so unbind just nulls it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ReflectActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds views after unbind.
    target.allMoney = null;
    target.money = null;
    target.ylText = null;
    target.ylLinner = null;
    target.zfbText = null;
    target.zfbLinner = null;
    target.wxText = null;
    target.wxLinner = null;
    target.change = null;
    target.close = null;
    target.finish = null;
    target.title = null;

    // Each listener is removed through the binding's own reference, which still points at the
    // view.
    ylLinnerView.setOnClickListener(null);
    ylLinnerView = null;
    zfbLinnerView.setOnClickListener(null);
    zfbLinnerView = null;
    wxLinnerView.setOnClickListener(null);
    wxLinnerView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
