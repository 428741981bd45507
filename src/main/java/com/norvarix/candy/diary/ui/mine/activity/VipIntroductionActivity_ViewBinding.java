/*
 * Binds VipIntroductionActivity's views to its fields and connects its tap handlers. The candy
 * count, membership text and confirm button are each found once, cast to TextView, stored in the
 * activity and given a debounced listener. All three listeners call the same onViewClicked and
 * pass the tapped view, so the activity tells them apart by id. The remaining views are bound
 * without listeners. unbind nulls all eight fields and removes all three listeners.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class VipIntroductionActivity_ViewBinding implements Unbinder {
  private VipIntroductionActivity target;

  /**
   * The clickable views are kept here only so unbind can clear their listeners.
   */
  private View candyNumView;

  private View vipView;

  private View confirmView;

  @UiThread
  public VipIntroductionActivity_ViewBinding(VipIntroductionActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipIntroductionActivity_ViewBinding(final VipIntroductionActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_candy_num, "field 'tvCandyNum' and method 'onViewClicked'");
    target.tvCandyNum = Utils.castView(view, R.id.tv_candy_num, "field 'tvCandyNum'", TextView.class);
    candyNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets the activity's single handler tell the three views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = Utils.castView(view, R.id.tv_vip, "field 'tvVip'", TextView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only displayed, so they are bound without listeners.
    target.tvVipCandy = Utils.findRequiredViewAsType(source, R.id.tv_vip_candy, "field 'tvVipCandy'", TextView.class);
    target.tvCandy = Utils.findRequiredViewAsType(source, R.id.tv_candy, "field 'tvCandy'", TextView.class);
    target.tvCandyDesc = Utils.findRequiredViewAsType(source, R.id.tv_candy_desc, "field 'tvCandyDesc'", TextView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    // Bound as a plain View with no cast, since the activity only changes its visibility.
    target.actionbar_bottom_line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbar_bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VipIntroductionActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCandyNum = null;
    target.tvVip = null;
    target.tvConfirm = null;
    target.tvVipCandy = null;
    target.tvCandy = null;
    target.tvCandyDesc = null;
    target.rvVip = null;
    target.actionbar_bottom_line = null;

    // Each listener holds the activity, so removing it releases the activity along with the
    // cleared fields.
    candyNumView.setOnClickListener(null);
    candyNumView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
