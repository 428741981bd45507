/*
 * Attaches the views of DreamAllActivity's layout to that activity's fields and routes five view
 * clicks to its handler methods. The constructor looks up each id under a root view and stores the
 * result in the matching field on target. It keeps the five clickable views in its own fields so
 * unbind can reach them later. Calls must come in order: construct once, then unbind once. unbind
 * clears the activity's fields and removes the click listeners, and a second unbind call throws.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class DreamAllActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind sets it to null first, so a repeated
   * unbind call sees null and throws.
   */
  private DreamAllActivity target;

  /**
   * Each of these five View fields keeps a clicked view, so unbind can detach its listener after
   * the activity's own fields are cleared.
   */
  private View ivTipView;

  private View tvCrView;

  private View tvZqView;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public DreamAllActivity_ViewBinding(DreamAllActivity target) {
    // Uses the activity window's decor view as the root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamAllActivity_ViewBinding(final DreamAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error message.
    target.titleLeftIcon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'titleLeftIcon'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.titleLeftLayout = Utils.findRequiredViewAsType(source, R.id.title_left_layout, "field 'titleLeftLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRightLayout = Utils.findRequiredViewAsType(source, R.id.title_right_layout, "field 'titleRightLayout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Plain View fields such as actionbarBottomLine, v1, v2 and v3 need no cast, so
    // findRequiredView alone is used for them.
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_L, "field 'ivL'", RoundedImageView.class);
    target.tvNikeNameL = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_l, "field 'tvNikeNameL'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", RoundedImageView.class);
    target.tvNikeNameR = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_r, "field 'tvNikeNameR'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // A clickable view is looked up once as a plain View and then cast for the field. The same
    // instance therefore serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset has run, so a
    // rapid double tap reaches onIvTipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTipClicked();
      }
    });
    target.recyclerViewMx = Utils.findRequiredViewAsType(source, R.id.recycler_view_mx, "field 'recyclerViewMx'", RecyclerView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.etPerTop = Utils.findRequiredViewAsType(source, R.id.et_per_top, "field 'etPerTop'", EditText.class);
    target.etPerBottom = Utils.findRequiredViewAsType(source, R.id.et_per_bottom, "field 'etPerBottom'", EditText.class);
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
    // tv_cr, tv_zq, tv_confirm and tv_cancel follow the same pattern. The error text names both
    // the field and the handler method that depend on the id.
    view = Utils.findRequiredView(source, R.id.tv_cr, "field 'tvCr' and method 'onTvCrClicked'");
    target.tvCr = Utils.castView(view, R.id.tv_cr, "field 'tvCr'", TextView.class);
    tvCrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onTvZqClicked'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    tvZqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvZqClicked();
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    // The remaining lookups only fill fields and get no listener, so unbind needs no extra
    // reference for them.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.dreamDiamond = Utils.findRequiredViewAsType(source, R.id.dreamDiamond, "field 'dreamDiamond'", TextView.class);
    target.customerDeposit = Utils.findRequiredViewAsType(source, R.id.customerDeposit, "field 'customerDeposit'", TextView.class);
    target.customerTakeOut = Utils.findRequiredViewAsType(source, R.id.customerTakeOut, "field 'customerTakeOut'", TextView.class);
    target.otherDeposit = Utils.findRequiredViewAsType(source, R.id.otherDeposit, "field 'otherDeposit'", TextView.class);
    target.otherTakeOut = Utils.findRequiredViewAsType(source, R.id.otherTakeOut, "field 'otherTakeOut'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a second call fails
    // fast instead of clearing twice.
    DreamAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field on the activity is null, so activity code that
    // reads them after unbind gets null.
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
    target.ivL = null;
    target.tvNikeNameL = null;
    target.ivR = null;
    target.tvNikeNameR = null;
    target.etName = null;
    target.ivTip = null;
    target.recyclerViewMx = null;
    target.v1 = null;
    target.etPerTop = null;
    target.etPerBottom = null;
    target.v3 = null;
    target.tvCr = null;
    target.tvZq = null;
    target.v2 = null;
    target.tvSubmit = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.llBottom = null;
    target.dreamDiamond = null;
    target.customerDeposit = null;
    target.customerTakeOut = null;
    target.otherDeposit = null;
    target.otherTakeOut = null;

    // Removing each listener stops the views from holding the anonymous listeners, which capture
    // target.
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    tvCrView.setOnClickListener(null);
    tvCrView = null;
    tvZqView.setOnClickListener(null);
    tvZqView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
