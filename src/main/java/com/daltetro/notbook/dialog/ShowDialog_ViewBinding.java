/*
 * Binds ShowDialog's view fields to views found in its layout and wires the main container's click
 * to the dialog's onClick. unbind clears those fields and the click listener; it can run only
 * once, and a second call throws.
 */
package com.daltetro.notbook.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class ShowDialog_ViewBinding implements Unbinder {
  private ShowDialog target;

  private View mainView;

  public ShowDialog_ViewBinding(ShowDialog target) {
    // Looks views up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowDialog_ViewBinding(final ShowDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and names the field in the message.
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'onClick'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", RelativeLayout.class);
    // Kept so unbind can remove the listener later.
    mainView = view;
    // The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.textlinner = Utils.findRequiredViewAsType(source, R.id.textlinner, "field 'textlinner'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.time = null;
    target.content = null;
    target.textlinner = null;
    target.image = null;

    // Removing the listener stops a later click from reaching a dialog whose fields are now null.
    mainView.setOnClickListener(null);
    mainView = null;
  }
}
