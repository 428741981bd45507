/*
 * Connects a PartnershipTermsUpdateActivity to its layout. Required views are looked up by id and
 * stored in the activity's fields, and some of them get debounced click listeners that call the
 * activity's handlers. Some handlers receive the tapped view and others take no argument. Every
 * view that carries a listener is kept in a field here so unbind can detach it. unbind nulls the
 * activity's fields and the kept views, and it throws if called a second time.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class PartnershipTermsUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. Setting it to null in unbind is what marks the bindings as cleared.
   */
  private PartnershipTermsUpdateActivity target;

  private View ivTipView;

  private View tvSubmitView;

  private View tvConfirmView;

  private View tvCancelView;

  private View flVideo1View;

  private View flVideo2View;

  private View ivAddVideoView;

  /**
   * The back icon is kept only for its listener. The activity holds no field for it.
   */
  private View titleLeftIconView;

  @UiThread
  public PartnershipTermsUpdateActivity_ViewBinding(PartnershipTermsUpdateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnershipTermsUpdateActivity_ViewBinding(
      final PartnershipTermsUpdateActivity target, View source) {
    this.target = target;

    // Found without a type check and stored as a plain View.
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    // Debounced, so quick repeated taps on the tip icon are collapsed. onIvTipClicked receives no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvTipClicked();
      }
    });
    target.etJ = Utils.findRequiredViewAsType(source, R.id.et_j, "field 'etJ'", EditText.class);
    target.etY = Utils.findRequiredViewAsType(source, R.id.et_y, "field 'etY'", EditText.class);
    // The view with id recycler_view_video is stored in the field rvLoop.
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'rvLoop'", RecyclerView.class);
    target.recyclerViewHy = Utils.findRequiredViewAsType(source, R.id.recycler_view_hy, "field 'recyclerViewHy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Taps on submit call onTvSubmitClicked with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Unlike the submit handler, the confirm and cancel handlers receive the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    // ivVideo1 only displays content, while taps on its container flVideo1 go to
    // onFlVideo1Clicked.
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onFlVideo1Clicked'");
    target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    flVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo1Clicked();
      }
    });
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video2, "field 'flVideo2' and method 'onFlVideo2Clicked'");
    target.flVideo2 = Utils.castView(view, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    flVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo2Clicked();
      }
    });
    // The add-video icon is stored as an ImageView and forwards taps to onIvAddVideoClicked.
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onIvAddVideoClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvAddVideoClicked();
      }
    });
    // A plain View with no listener, cleared only as a field.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The error text names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.title_left_icon, "method 'onFinishClicked'");
    titleLeftIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnershipTermsUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the guard above.
    this.target = null;

    target.actionbarBottomLine = null;
    target.tvName = null;
    target.etName = null;
    target.ivTip = null;
    target.etJ = null;
    target.etY = null;
    target.rvLoop = null;
    target.recyclerViewHy = null;
    target.tvSubmit = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvJ = null;
    target.ivVideo1 = null;
    target.flVideo1 = null;
    target.ivVideo2 = null;
    target.flVideo2 = null;
    target.ivAddVideo = null;
    target.v1 = null;
    target.llBottom = null;

    // Each kept view has its click listener removed, so a tap after unbind cannot reach an
    // activity whose fields are null.
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    flVideo1View.setOnClickListener(null);
    flVideo1View = null;
    flVideo2View.setOnClickListener(null);
    flVideo2View = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    // This is the last kept view to be released. After this every field of this class is null.
    titleLeftIconView.setOnClickListener(null);
    titleLeftIconView = null;
  }
}
