/*
 * Binds the views of the HY2ConfirmActivity1 screen into that activity's fields, sends their
 * clicks to its handler methods, and undoes both in unbind. The constructor finds each id under a
 * root view and stores the cast view in the matching field of the target. For each clickable view
 * it also keeps the view in a private field and attaches a debouncing listener that calls back
 * into the target. unbind must be called once, after binding. It clears the target's fields first,
 * then detaches every listener through those private copies.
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

/**
 * Holds the bound activity plus its own reference to each view that got a click listener, so
 * unbind can still reach those views after the target's fields are cleared.
 */
public class HY2ConfirmActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private HY2ConfirmActivity1 target;

  /**
   * Private copies of the clickable views; each is set where its listener is attached and nulled
   * in unbind once that listener is removed.
   */
  private View ivTipView;
  private View flVideo1View;
  private View flVideo2View;
  private View ivVideo2DelView;
  private View ivVideo1DelView;
  private View tvConfirmView;
  private View tvCancelView;
  private View ivAddVideo1View;
  private View ivAddVideo2View;

  /**
   * Binds against the window's decor view, so every id below must be inside the activity's
   * content; calling this before the layout is set makes the first required lookup fail.
   */
  @UiThread
  public HY2ConfirmActivity1_ViewBinding(HY2ConfirmActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id; findRequiredView and findRequiredViewAsType throw, quoting
   * the field description, if the id is missing or the view is not of the expected class, so
   * binding stops at the first mismatch and later fields stay unset.
   */
  @UiThread
  public HY2ConfirmActivity1_ViewBinding(final HY2ConfirmActivity1 target, View source) {
    this.target = target;

    target.titleLeftIcon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'titleLeftIcon'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.titleLeftLayout = Utils.findRequiredViewAsType(source, R.id.title_left_layout, "field 'titleLeftLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRightLayout = Utils.findRequiredViewAsType(source, R.id.title_right_layout, "field 'titleRightLayout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // One scratch variable serves every clickable view: it is looked up, cast into the target's
    // field, saved into the private copy and given its listener before being reused for the next
    // id.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; the anonymous listener captures
    // the final target, so the view keeps the activity reachable until unbind removes it.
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
    // The frame of the first video and the add icon bound further down both call
    // onFlVideo1Clicked, so tapping either runs the same handler.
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
    // Same pairing for the second video: fl_video2 and iv_add_video2 share onFlVideo2Clicked.
    view = Utils.findRequiredView(source, R.id.fl_video2, "field 'flVideo2' and method 'onFlVideo2Clicked'");
    target.flVideo2 = Utils.castView(view, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    flVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo2Clicked();
      }
    });
    // Each delete icon has its own handler, onVideo2DelClicked and onVideo1DelClicked, and neither
    // handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_video2_del, "field 'ivVideo2Del' and method 'onVideo2DelClicked'");
    target.ivVideo2Del = Utils.castView(view, R.id.iv_video2_del, "field 'ivVideo2Del'", ImageView.class);
    ivVideo2DelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo2DelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video1_del, "field 'ivVideo1Del' and method 'onVideo1DelClicked'");
    target.ivVideo1Del = Utils.castView(view, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    ivVideo1DelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo1DelClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_hy, "field 'recyclerView'", RecyclerView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Confirm and cancel share onViewClicked and, unlike the other handlers here, pass the clicked
    // view p0, so the target has to tell the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Bound after the bottom bar but routed to the same handler as flVideo1; the add icons for
    // both videos follow the same find, cast, store and listen steps as above.
    view = Utils.findRequiredView(source, R.id.iv_add_video1, "field 'ivAddVideo1' and method 'onFlVideo1Clicked'");
    target.ivAddVideo1 = Utils.castView(view, R.id.iv_add_video1, "field 'ivAddVideo1'", ImageView.class);
    ivAddVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video2, "field 'ivAddVideo2' and method 'onFlVideo2Clicked'");
    target.ivAddVideo2 = Utils.castView(view, R.id.iv_add_video2, "field 'ivAddVideo2'", ImageView.class);
    ivAddVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo2Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // views, while any second call to unbind sees null and throws IllegalStateException.
    HY2ConfirmActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, including those without listeners, so the
    // activity keeps no view references after unbinding.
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
    target.ivVideo2Del = null;
    target.ivVideo1Del = null;
    target.recyclerView = null;
    target.v1 = null;
    target.tvSubmit = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.llBottom = null;
    target.ivAddVideo1 = null;
    target.ivAddVideo2 = null;

    // Listeners are detached through the private copies because the target's fields were just
    // nulled; setting each listener to null drops the anonymous listener and the activity it
    // captured.
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    flVideo1View.setOnClickListener(null);
    flVideo1View = null;
    flVideo2View.setOnClickListener(null);
    flVideo2View = null;
    ivVideo2DelView.setOnClickListener(null);
    ivVideo2DelView = null;
    ivVideo1DelView.setOnClickListener(null);
    ivVideo1DelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivAddVideo1View.setOnClickListener(null);
    ivAddVideo1View = null;
    ivAddVideo2View.setOnClickListener(null);
    ivAddVideo2View = null;
  }
}
