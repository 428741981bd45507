/*
 * Binds the AuthenticateActivity layout to its fields with ButterKnife utilities. Each of the
 * eight item views is looked up by id, checked to be a TextView, stored on the activity and wired
 * to onViewClicked through a debouncing listener; hint is only looked up. unbind reverses this
 * once, nulling the activity's fields and detaching the listeners so the views no longer reach the
 * activity.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class AuthenticateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AuthenticateActivity target;

  /**
   * These view references are kept only so unbind can remove each click listener.
   */
  private View tvRlsbView;
  private View tvZmxyView;
  private View tvWxView;
  private View tvHyView;
  private View tvXlView;
  private View tvGzView;
  private View tvZcView;
  private View tvSrView;

  @UiThread
  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with the description string in the error;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_rlsb, "field 'tvRlsb' and method 'onViewClicked'");
    target.tvRlsb = Utils.castView(view, R.id.tv_rlsb, "field 'tvRlsb'", TextView.class);
    tvRlsbView = view;
    // DebouncingOnClickListener suppresses a rapid second click. The clicked view itself is passed
    // on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zmxy, "field 'tvZmxy' and method 'onViewClicked'");
    target.tvZmxy = Utils.castView(view, R.id.tv_zmxy, "field 'tvZmxy'", TextView.class);
    tvZmxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onViewClicked'");
    target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
    tvHyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tvXl' and method 'onViewClicked'");
    target.tvXl = Utils.castView(view, R.id.tv_xl, "field 'tvXl'", TextView.class);
    tvXlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gz, "field 'tvGz' and method 'onViewClicked'");
    target.tvGz = Utils.castView(view, R.id.tv_gz, "field 'tvGz'", TextView.class);
    tvGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "field 'tvZc' and method 'onViewClicked'");
    target.tvZc = Utils.castView(view, R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sr, "field 'tvSr' and method 'onViewClicked'");
    target.tvSr = Utils.castView(view, R.id.tv_sr, "field 'tvSr'", TextView.class);
    tvSrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // hint has no click binding, so no view reference is kept for it.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateActivity target = this.target;
    // A second unbind call fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRlsb = null;
    target.tvZmxy = null;
    target.tvWx = null;
    target.tvHy = null;
    target.tvXl = null;
    target.tvGz = null;
    target.tvZc = null;
    target.tvSr = null;
    target.hint = null;

    // Removing the listeners drops the anonymous classes that capture target.
    tvRlsbView.setOnClickListener(null);
    tvRlsbView = null;
    tvZmxyView.setOnClickListener(null);
    tvZmxyView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvHyView.setOnClickListener(null);
    tvHyView = null;
    tvXlView.setOnClickListener(null);
    tvXlView = null;
    tvGzView.setOnClickListener(null);
    tvGzView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
    tvSrView.setOnClickListener(null);
    tvSrView = null;
  }
}
