/*
 * Finds the agreement screen's agree text view, stores it in UseAgreementActivity.tvAgree, and
 * forwards its taps to onViewClicked. One view serves as both field and click source, so it is
 * looked up once and then cast. unbind clears the field and the listener.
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

public class UseAgreementActivity_ViewBinding implements Unbinder {
  private UseAgreementActivity target;

  /**
   * Keeps the tapped view so unbind can remove the listener that captures the activity.
   */
  private View agreeView;

  @UiThread
  public UseAgreementActivity_ViewBinding(UseAgreementActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAgreementActivity_ViewBinding(final UseAgreementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the layout has no tv_agree view.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseAgreementActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;

    // Removing the listener drops the listener's reference to the activity.
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
