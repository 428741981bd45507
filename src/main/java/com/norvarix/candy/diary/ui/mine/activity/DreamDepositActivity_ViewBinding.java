/*
 * Connects the views of a DreamDepositActivity layout to its fields and sends clicks on three of
 * them to the activity. The constructor looks each id up under a root view, stores it in the
 * target's field, and gives the three clickable views a debouncing listener that calls
 * target.onViewClicked with the clicked view. The clickable views are also kept here so that
 * unbind can detach their listeners. unbind nulls the target's fields and those listeners, and it
 * may run only once per binding.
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

import com.norvarix.candy.diary.R;

public class DreamDepositActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and a second unbind call detects that
   * and throws.
   */
  private DreamDepositActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is nulled
   * separately.
   */
  private View tvAliView;

  private View tvWechatView;

  private View tvOkView;

  @UiThread
  public DreamDepositActivity_ViewBinding(DreamDepositActivity target) {
    // Uses the window's decor view as the root, so the lookups search whatever content the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamDepositActivity_ViewBinding(final DreamDepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field in that error.
    target.actionbar_bottom_line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbar_bottom_line'");
    view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onViewClicked'");
    target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", LinearLayout.class);
    tvAliView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. It passes the clicked view on, so the activity's switch can tell the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onViewClicked'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", LinearLayout.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ll_30 is bound to recyclerView; the typed lookup throws if that view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_30, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamDepositActivity target = this.target;
    // Guards against a second call: target is only null after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar_bottom_line = null;
    target.tvAli = null;
    target.tvWechat = null;
    target.recyclerView = null;
    target.tvOk = null;
    target.payWay = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    tvAliView.setOnClickListener(null);
    tvAliView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
