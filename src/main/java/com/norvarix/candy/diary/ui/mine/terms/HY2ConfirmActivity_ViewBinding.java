/*
 * Binds the views of the HY2ConfirmActivity screen to its fields, forwards clicks on five of them
 * to its handlers, and reverses both in unbind. Each view is found by id under a root view and
 * cast to its field's type. Only the tip icon, the add-video icon, the second video's delete icon
 * and the confirm and cancel buttons also get a debouncing listener and a private copy kept for
 * unbind. unbind may run once, after the constructor, and nulls the activity's fields before
 * removing those listeners.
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
 * Keeps the activity being bound and a second reference to each view that gets a listener, since
 * unbind clears the activity's fields before it detaches listeners.
 */
public class HY2ConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind checks it to reject a second call.
   */
  private HY2ConfirmActivity target;

  /**
   * Private copies exist only for the five clickable views; views bound without a listener, such
   * as flVideo1 and ivVideo1Del, have none.
   */
  private View ivTipView;
  private View ivAddVideoView;
  private View ivVideo2DelView;
  private View tvConfirmView;
  private View tvCancelView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set; the first
   * missing id throws.
   */
  @UiThread
  public HY2ConfirmActivity_ViewBinding(HY2ConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws, naming the field in its message, when the id is absent or the
   * view has the wrong class, which stops binding before the remaining fields are assigned.
   */
  @UiThread
  public HY2ConfirmActivity_ViewBinding(final HY2ConfirmActivity target, View source) {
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
    View view;
    // Clickable views go through findRequiredView and then castView, so the same view object is
    // stored both in the target's field and in the private copy used by unbind.
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    // The listener captures the final target and calls back into it; DebouncingOnClickListener
    // drops rapid repeat clicks.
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
    // The video frames are bound as plain fields with no click handler; in this binding only
    // iv_add_video triggers the add action.
    target.flVideo1 = Utils.findRequiredViewAsType(source, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    target.ivVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_video2, "field 'ivVideo2'", RoundedImageView.class);
    target.flVideo2 = Utils.findRequiredViewAsType(source, R.id.fl_video2, "field 'flVideo2'", FrameLayout.class);
    // The add icon, confirm and cancel all call onViewClicked with the clicked view, so that one
    // handler must tell the three apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video2_del, "field 'ivVideo2Del' and method 'onVideo2DelClicked'");
    target.ivVideo2Del = Utils.castView(view, R.id.iv_video2_del, "field 'ivVideo2Del'", ImageView.class);
    ivVideo2DelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo2DelClicked();
      }
    });
    // The first video's delete icon is bound as a field only; of the two delete icons, only the
    // second routes to a handler, onVideo2DelClicked.
    target.ivVideo1Del = Utils.findRequiredViewAsType(source, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_hy, "field 'recyclerView'", RecyclerView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // IllegalStateException instead of touching the views twice.
    HY2ConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, including those without listeners, so no view
    // stays reachable from the activity.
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
    target.ivVideo2Del = null;
    target.ivVideo1Del = null;
    target.recyclerView = null;
    target.v1 = null;
    target.tvSubmit = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.llBottom = null;

    // Detached through the private copies since the activity's fields are already null; removing
    // each listener releases the activity that listener captured.
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivVideo2DelView.setOnClickListener(null);
    ivVideo2DelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
