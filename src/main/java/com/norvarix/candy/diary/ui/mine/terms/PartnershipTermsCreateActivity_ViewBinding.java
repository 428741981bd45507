/*
 * Connects the terms-create activity's views to its fields and sends clicks on ten views to the
 * activity's handlers. The constructor searches the root view by id. For each clickable view it
 * fetches the view once, casts it into a target field when one exists, keeps a private reference
 * and attaches a debouncing listener. unbind first nulls every view field on the target, then
 * detaches the listeners through the private references. It must be called only once.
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

/**
 * Holds the activity until unbind. Null afterwards marks the bindings as already cleared.
 */
public class PartnershipTermsCreateActivity_ViewBinding implements Unbinder {
  private PartnershipTermsCreateActivity target;

  /**
   * Private references to the ten clickable views. unbind clears the target's fields first, and
   * title_left_icon has no target field at all, so these are the only way to reach the views when
   * removing listeners.
   */
  private View viewIvTip;

  private View viewTvSubmit;

  private View viewTvConfirm;

  private View viewTvCancel;

  private View viewFlVideo1;

  private View viewFlVideo2;

  private View viewIvAddVideo;

  private View viewIvVideo1Del;

  private View viewIvVideo2Del;

  private View viewTitleLeftIcon;

  @UiThread
  public PartnershipTermsCreateActivity_ViewBinding(PartnershipTermsCreateActivity target) {
    // The window's decor view serves as the root, so ids are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnershipTermsCreateActivity_ViewBinding(final PartnershipTermsCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, and the
    // quoted text names the field. Any absent id makes binding fail immediately rather than
    // leaving a null field.
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    viewIvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTipClicked();
      }
    });
    target.etJ = Utils.findRequiredViewAsType(source, R.id.et_j, "field 'etJ'", EditText.class);
    target.etY = Utils.findRequiredViewAsType(source, R.id.et_y, "field 'etY'", EditText.class);
    // The id recycler_view_video is bound to the field rvLoop, so the field name and the id differ
    // here.
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'rvLoop'", RecyclerView.class);
    target.recyclerViewHy = Utils.findRequiredViewAsType(source, R.id.recycler_view_hy, "field 'recyclerViewHy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener ignores a click that follows another debounced click too quickly, so
    // the submit handler is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSubmitClicked();
      }
    });
    // The tv_confirm and tv_cancel handlers receive the clicked view, unlike most handlers here,
    // which take no arguments.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelViewClicked(v);
      }
    });
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onFlVideo1Clicked'");
    target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    viewFlVideo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlVideo1Clicked();
      }
    });
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video2, "field 'flVideo2' and method 'onFlVideo2Clicked'");
    target.flVideo2 = Utils.castView(view, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    viewFlVideo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlVideo2Clicked();
      }
    });
    // The view is fetched untyped first so the same instance serves the field, the private
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onIvAddVideoClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    viewIvAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvAddVideoClicked();
      }
    });
    // Each video slot has its own delete view and handler: iv_video1_del calls onVideo1DelClicked
    // and iv_video2_del calls onVideo2DelClicked.
    view = Utils.findRequiredView(source, R.id.iv_video1_del, "field 'ivVideo1Del' and method 'onVideo1DelClicked'");
    target.ivVideo1Del = Utils.castView(view, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    viewIvVideo1Del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideo1DelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video2_del, "field 'ivVideo2Del' and method 'onVideo2DelClicked'");
    target.ivVideo2Del = Utils.castView(view, R.id.iv_video2_del, "field 'ivVideo2Del'", ImageView.class);
    viewIvVideo2Del = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideo2DelClicked();
      }
    });
    // v_1 is stored as a plain View, so any view type in the layout is accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // title_left_icon is bound only for its click and gets no target field. Its lookup still
    // throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.title_left_icon, "method 'onFinishClicked'");
    viewTitleLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onFinishClicked is passed the clicked view, like the confirm and cancel handlers.
        target.onFinishClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnershipTermsCreateActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields removes the activity's references to views that were found
    // under source.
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
    target.ivVideo1Del = null;
    target.ivVideo2Del = null;
    target.v1 = null;
    target.llBottom = null;

    // Listeners are detached in the same order the views were bound. Removing them also drops each
    // anonymous listener's reference to the target.
    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewFlVideo1.setOnClickListener(null);
    viewFlVideo1 = null;
    viewFlVideo2.setOnClickListener(null);
    viewFlVideo2 = null;
    viewIvAddVideo.setOnClickListener(null);
    viewIvAddVideo = null;
    viewIvVideo1Del.setOnClickListener(null);
    viewIvVideo1Del = null;
    viewIvVideo2Del.setOnClickListener(null);
    viewIvVideo2Del = null;
    // title_left_icon is reachable only through viewTitleLeftIcon, so this is the one place its
    // listener can be removed.
    viewTitleLeftIcon.setOnClickListener(null);
    viewTitleLeftIcon = null;
  }
}
