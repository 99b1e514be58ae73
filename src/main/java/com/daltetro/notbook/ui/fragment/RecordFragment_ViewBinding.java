/*
 * Wires a RecordFragment to its layout: the constructor looks up each view by id inside source and
 * stores it in the fragment's fields, and hooks three clickable views to the fragment's onClick,
 * onClick1 and onClick2. unbind undoes this once, clearing the fields and the listeners. The
 * binding keeps its own references to the clickable views because the fragment's fields are
 * cleared before the listeners are removed.
 */
package com.daltetro.notbook.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  /**
   * Holds the to_get view apart from target.toGet, so unbind can still remove its listener after
   * the fragment's fields are nulled; toGet1View and toGet2View do the same for their views.
   */
  private View toGetView;

  private View toGet1View;

  private View toGet2View;

  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or, for the typed lookups, if the view
    // has another class, so the layout must contain every one of these ids.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.to_get, "field 'toGet' and method 'onClick'");
    target.toGet = Utils.castView(view, R.id.to_get, "field 'toGet'", TextView.class);
    toGetView = view;
    // The debounced listener drops further clicks on any debounced view until the main thread runs
    // the re-enable step posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_get1, "field 'toGet1' and method 'onClick1'");
    target.toGet1 = Utils.castView(view, R.id.to_get1, "field 'toGet1'", TextView.class);
    toGet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_get2, "field 'toGet2' and method 'onClick2'");
    target.toGet2 = Utils.castView(view, R.id.to_get2, "field 'toGet2'", TextView.class);
    toGet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2();
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", TextView.class);
    target.top1 = Utils.findRequiredViewAsType(source, R.id.top1, "field 'top1'", TextView.class);
    target.top2 = Utils.findRequiredViewAsType(source, R.id.top2, "field 'top2'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordFragment target = this.target;
    // A second unbind call fails here, since this.target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.text = null;
    target.text2 = null;
    target.num1 = null;
    target.text1 = null;
    target.num2 = null;
    target.refresh = null;
    target.toGet = null;
    target.toGet1 = null;
    target.toGet2 = null;
    target.top = null;
    target.top1 = null;
    target.top2 = null;

    toGetView.setOnClickListener(null);
    toGetView = null;
    toGet1View.setOnClickListener(null);
    toGet1View = null;
    toGet2View.setOnClickListener(null);
    toGet2View = null;
  }
}
