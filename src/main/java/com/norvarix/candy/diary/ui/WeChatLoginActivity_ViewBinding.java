/*
 * Connects the single login layout of WeChatLoginActivity to its field and forwards debounced
 * clicks to onWeChatLoginClicked(). The layout view is kept here so unbind() can remove the click
 * listener it set, and the target reference doubles as a one-time-unbind flag.
 */
package com.norvarix.candy.diary.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class WeChatLoginActivity_ViewBinding implements Unbinder {
  private WeChatLoginActivity target;

  /**
   * Holds the clicked view so unbind() can clear its listener; nulled afterwards.
   */
  private View view2131296936;

  @UiThread
  public WeChatLoginActivity_ViewBinding(WeChatLoginActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatLoginActivity_ViewBinding(final WeChatLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the quoted text only names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ll_WeChat_login, "field 'llWeChatLogin' and method 'onWeChatLoginClicked'");
    target.llWeChatLogin = Utils.castView(view, R.id.ll_WeChat_login, "field 'llWeChatLogin'", LinearLayout.class);
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatLoginClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatLoginActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeChatLogin = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
