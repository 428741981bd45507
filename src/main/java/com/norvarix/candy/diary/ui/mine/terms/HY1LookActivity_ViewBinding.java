/*
 * Wires HY1LookActivity to its layout. The constructor looks up each listed view by id, assigns it
 * to the activity's field with a type check, and attaches click listeners that forward to the
 * activity's handler methods. Views carrying listeners are also kept here so that unbind can
 * detach them. unbind clears every field and listener and may run only once per binding.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class HY1LookActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  private HY1LookActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the other four view fields
   * follow the same pattern.
   */
  private View ivTipView;

  private View flVideo1View;

  private View flVideo2View;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public HY1LookActivity_ViewBinding(HY1LookActivity target) {
    // Binding to the decor view searches the activity's whole window, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HY1LookActivity_ViewBinding(final HY1LookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong class; the
    // quoted string names the field in that error message.
    target.titleLeftIcon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'titleLeftIcon'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.titleLeftLayout = Utils.findRequiredViewAsType(source, R.id.title_left_layout, "field 'titleLeftLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRightLayout = Utils.findRequiredViewAsType(source, R.id.title_right_layout, "field 'titleRightLayout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Plain View fields need no type check, so findRequiredView is used.
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // For views that also carry a click handler, the view is found once and then cast, so the same
    // instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself, so a
    // double tap does not call onIvTipClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTipClicked();
      }
    });
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    target.etJ = Utils.findRequiredViewAsType(source, R.id.et_j, "field 'etJ'", EditText.class);
    target.etY = Utils.findRequiredViewAsType(source, R.id.et_y, "field 'etY'", EditText.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'recyclerViewVideo'", RecyclerView.class);
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onVideo1Clicked'");
    target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    flVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo1Clicked();
      }
    });
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video2, "field 'flVideo2' and method 'onVideo2Clicked'");
    target.flVideo2 = Utils.castView(view, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    flVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo2Clicked();
      }
    });
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_hy, "field 'recyclerView'", RecyclerView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers that take a View receive the clicked view; onIvTipClicked and the video
        // handlers take no argument.
        target.onConfirmViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HY1LookActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Each bound field of the activity is nulled so the released views are no longer reachable
    // through it.
    target.titleLeftIcon = null;
    target.titleLeftTv = null;
    target.titleLeftLayout = null;
    target.titleTv = null;
    target.titleRightTv = null;
    target.titleRightIcon = null;
    target.titleRightLayout = null;
    target.toolBar = null;
    target.actionbarBottomLine = null;
    target.toolBarLayout = null;
    target.tvName = null;
    target.etName = null;
    target.ivTip = null;
    target.tvJ = null;
    target.etJ = null;
    target.etY = null;
    target.recyclerViewVideo = null;
    target.ivVideo1 = null;
    target.flVideo1 = null;
    target.ivVideo2 = null;
    target.flVideo2 = null;
    target.ivAddVideo = null;
    target.recyclerView = null;
    target.v1 = null;
    target.tvSubmit = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.llBottom = null;

    // Listeners are removed through the stored views, which are still held here after the
    // activity's fields have been cleared.
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    flVideo1View.setOnClickListener(null);
    flVideo1View = null;
    flVideo2View.setOnClickListener(null);
    flVideo2View = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
