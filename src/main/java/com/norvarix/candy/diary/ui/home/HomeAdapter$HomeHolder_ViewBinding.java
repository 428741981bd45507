/*
 * Wires one list row's views into a HomeAdapter.HomeHolder and sends its clicks back to it. The
 * constructor looks up each required view by id and stores it in the holder's fields. It also
 * attaches debounced click listeners to the two text views and to the left container. unbind
 * reverses all of this once, nulling the holder's fields and detaching every listener, and it
 * throws if called again.
 */
package com.norvarix.candy.diary.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class HomeAdapter$HomeHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-unbound marker.
   */
  private HomeAdapter.HomeHolder target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; ll_left has no holder
   * field, so leftView is its only reference.
   */
  private View wechatView;
  private View reportView;
  private View leftView;

  @UiThread
  public HomeAdapter$HomeHolder_ViewBinding(final HomeAdapter.HomeHolder target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout missing the id fails construction instead of leaving a
    // null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.zhima = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'zhima'", ImageView.class);
    target.ivX = Utils.findRequiredViewAsType(source, R.id.iv_x, "field 'ivX'", ImageView.class);
    target.xueli = Utils.findRequiredViewAsType(source, R.id.iv_sfz, "field 'xueli'", ImageView.class);
    target.gongzuo = Utils.findRequiredViewAsType(source, R.id.iv_hz, "field 'gongzuo'", ImageView.class);
    target.zichan = Utils.findRequiredViewAsType(source, R.id.iv_pie, "field 'zichan'", ImageView.class);
    target.shouru = Utils.findRequiredViewAsType(source, R.id.iv_cc, "field 'shouru'", ImageView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onWeChatClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    wechatView = view;
    // A repeat tap that arrives before the debounce resets is dropped, so a quick double tap calls
    // onWeChatClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onReportClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onLeftClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAge = null;
    target.zhima = null;
    target.ivX = null;
    target.xueli = null;
    target.gongzuo = null;
    target.zichan = null;
    target.shouru = null;
    target.tvIntroduction = null;
    target.tvWechat = null;
    target.tvReport = null;

    // Detaching listeners drops the anonymous classes' capture of the holder, so the views no
    // longer keep it reachable.
    wechatView.setOnClickListener(null);
    wechatView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
