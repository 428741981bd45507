/*
 * Binds tl1 and vp2 on FollowPullBlackActivity from a layout root. unbind sets both back to null
 * and throws if the bindings are already cleared.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.norvarix.candy.diary.R;

public class FollowPullBlackActivity_ViewBinding implements Unbinder {
  private FollowPullBlackActivity target;

  @UiThread
  public FollowPullBlackActivity_ViewBinding(FollowPullBlackActivity target) {
    // Uses the decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowPullBlackActivity_ViewBinding(FollowPullBlackActivity target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPullBlackActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp2 = null;
  }
}
