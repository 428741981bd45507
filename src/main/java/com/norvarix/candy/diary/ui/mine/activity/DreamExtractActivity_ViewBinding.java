/*
 * Connects the views of DreamExtractActivity to its fields and sends clicks on six views to its
 * onViewClicked method. The constructor looks up each id under a root view. Three text views are
 * stored in fields and also get a click listener. Three image views get only a click listener and
 * have no field. Every listener forwards the clicked view, so the activity can switch on its id.
 * unbind nulls the activity's six fields and removes all six listeners, and it may run only once.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class DreamExtractActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to refuse a second call.
   */
  private DreamExtractActivity target;

  private View tvAliView;

  private View tvWechatView;

  private View tvBankView;

  /**
   * The image views have no activity field; they are held here only so unbind can detach their
   * listeners.
   */
  private View ivAliView;

  private View ivWechatView;

  private View ivBankView;

  @UiThread
  public DreamExtractActivity_ViewBinding(DreamExtractActivity target) {
    // Looks views up in the activity's window decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamExtractActivity_ViewBinding(final DreamExtractActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required and throws if the layout lacks that id.
    target.actionbar_bottom_line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbar_bottom_line'");
    // The typed lookup also throws if et_num is not an EditText.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
    tvAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Bound for the click method only, so nothing is stored on the activity for this id.
    view = Utils.findRequiredView(source, R.id.iv_ali, "method 'onViewClicked'");
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bank, "method 'onViewClicked'");
    ivBankView = view;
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
    DreamExtractActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar_bottom_line = null;
    target.etNum = null;
    target.tvAli = null;
    target.tvWechat = null;
    target.tvBank = null;
    target.tvDesc = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // captured.
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivBankView.setOnClickListener(null);
    ivBankView = null;
  }
}
