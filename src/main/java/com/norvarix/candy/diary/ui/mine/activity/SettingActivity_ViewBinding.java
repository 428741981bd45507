/*
 * ButterKnife-style binder for SettingActivity. Its constructor finds six views in the source,
 * stores each as a TextView in the activity's fields, and gives each one a debouncing listener
 * that forwards to onViewClicked. It also keeps its own reference to every clicked view, because
 * unbind nulls the activity's fields first and still has to detach the listeners afterwards.
 * Create it after the content view is set, and call unbind once. A second call finds target null
 * and throws IllegalStateException.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Six private view references, one per bound row, used only to remove listeners in unbind.
   */
  private View aboutView;
  private View privacyPolicyView;
  private View feedbackView;
  private View contactUsView;
  private View signOutView;
  private View deleteAccountView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    // castView checks the view really is a TextView before the field is assigned, and otherwise
    // fails with the field description.
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    aboutView = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
    // runs. A double tap therefore does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "field 'tvContactUs' and method 'onViewClicked'");
    target.tvContactUs = Utils.castView(view, R.id.tv_contact_us, "field 'tvContactUs'", TextView.class);
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onViewClicked'");
    target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named deleteAccount although the id is tv_delete_account; the description
    // strings use the field name.
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'deleteAccount' and method 'onViewClicked'");
    target.deleteAccount = Utils.castView(view, R.id.tv_delete_account, "field 'deleteAccount'", TextView.class);
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above even if a later
    // step throws.
    this.target = null;

    target.tvAbout = null;
    target.tvPrivacyPolicy = null;
    target.tvFeedback = null;
    target.tvContactUs = null;
    target.tvSignOut = null;
    target.deleteAccount = null;

    // Listeners are removed so the detached views no longer hold the anonymous listeners that
    // capture the activity.
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
  }
}
