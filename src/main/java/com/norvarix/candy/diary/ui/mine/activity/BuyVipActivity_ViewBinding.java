/*
 * Binds BuyVipActivity's annotated view fields to the views in its layout and routes clicks to
 * onViewClicked. The constructor resolves each view by id, failing if one is missing or of the
 * wrong type. The three clickable views get debounced listeners and are also kept in their own
 * fields so unbind can detach them. unbind then nulls every field on the target and can run only
 * once.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  /**
   * Kept only so unbind can remove the alipai listener.
   */
  private View view2131296328;

  /**
   * Kept only so unbind can remove the tv_ok listener.
   */
  private View view2131297537;

  /**
   * Kept only so unbind can remove the wechat_pay listener.
   */
  private View view2131297650;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", RoundedImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_30, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'tvName'", TextView.class);
    target.tvCandyNum = Utils.findRequiredViewAsType(source, R.id.tv_candy_num, "field 'tvCandyNum'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'line'");
    // Reused as a scratch reference for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297537 = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipai, "field 'alipai' and method 'onViewClicked'");
    target.alipai = Utils.castView(view, R.id.alipai, "field 'alipai'", LinearLayout.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay' and method 'onViewClicked'");
    target.wechatPay = Utils.castView(view, R.id.wechat_pay, "field 'wechatPay'", LinearLayout.class);
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // payWay is only shown and hidden by the activity, so it gets no listener.
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvCandyNum = null;
    target.hint = null;
    target.line = null;
    target.tvOk = null;
    target.alipai = null;
    target.wechatPay = null;
    target.payWay = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    view2131297537.setOnClickListener(null);
    view2131297537 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
  }
}
