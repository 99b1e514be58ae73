/*
 * Connects AboutusActivity's fields to views in its layout and detaches them later. Eleven views
 * are looked up by id under source and cast to their field types, and four of them also get click
 * listeners. The finish view calls the no-argument target.onClick(). genmgxin, tvPrivacy and
 * tvAboutUs all call onClick(View) with the clicked view, which that method receives to tell them
 * apart. unbind clears fields and listeners and may run only once.
 */
package com.daltetro.notbook.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetro.notbook.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  private AboutusActivity target;

  /**
   * Views with listeners are held here because unbind nulls target's fields first and still needs
   * these references to remove each listener.
   */
  private View view7f0a00d9;

  private View genmgxinView;

  private View tvPrivacyView;

  private View tvAboutUsView;

  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // Activity form: the root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not an
    // ImageView; the quoted text appears in the error.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    view7f0a00d9 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
    target.tvCheckCode = Utils.findRequiredViewAsType(source, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.genmgxin, "field 'genmgxin' and method 'onClick'");
    target.genmgxin = Utils.castView(view, R.id.genmgxin, "field 'genmgxin'", LinearLayout.class);
    genmgxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onClick'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutusActivity target = this.target;
    // Guards against a second unbind; target is cleared first, so this check trips on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.search = null;
    target.title = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvCheckUpdate = null;
    target.tvCheckCode = null;
    target.genmgxin = null;
    target.tvPrivacy = null;
    target.tvAboutUs = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    view7f0a00d9.setOnClickListener(null);
    view7f0a00d9 = null;
    genmgxinView.setOnClickListener(null);
    genmgxinView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
  }
}
