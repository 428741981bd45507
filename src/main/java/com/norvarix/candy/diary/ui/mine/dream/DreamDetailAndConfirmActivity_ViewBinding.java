/*
 * Copies the views of the dream detail and confirm screen into the fields of a
 * DreamDetailAndConfirmActivity and attaches click handlers for three of them. The constructor
 * looks up every id under the given root view, and ButterKnife throws if a required view is
 * missing or has the wrong type, so the layout must contain all of these ids. unbind reverses the
 * work by nulling each activity field and then detaching the three click listeners through the
 * views this object kept for itself.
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

public class DreamDetailAndConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private DreamDetailAndConfirmActivity target;

  /**
   * The three clickable views are also held here because unbind nulls the activity's fields first
   * but still needs these references to remove the listeners.
   */
  private View ivTipView;
  private View tvConfirmView;
  private View tvCancelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs or every required lookup fails.
   */
  @UiThread
  public DreamDetailAndConfirmActivity_ViewBinding(DreamDetailAndConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs all lookups in one pass; the order of the statements does not matter to the lookups,
   * except that each clickable view is captured before its listener is attached.
   */
  @UiThread
  public DreamDetailAndConfirmActivity_ViewBinding(final DreamDetailAndConfirmActivity target,
      View source) {
    this.target = target;

    // The quoted description is only used in the exception message when the view is absent or of a
    // different class.
    target.titleLeftIcon = Utils.findRequiredViewAsType(source, R.id.title_left_icon, "field 'titleLeftIcon'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.titleLeftLayout = Utils.findRequiredViewAsType(source, R.id.title_left_layout, "field 'titleLeftLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleRightIcon = Utils.findRequiredViewAsType(source, R.id.title_right_icon, "field 'titleRightIcon'", ImageView.class);
    target.titleRightLayout = Utils.findRequiredViewAsType(source, R.id.title_right_layout, "field 'titleRightLayout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Looked up without a type because the activity field is a plain View.
    target.actionbarBottomLine = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbarBottomLine'");
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_L, "field 'ivL'", RoundedImageView.class);
    target.tvNikeNameL = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_l, "field 'tvNikeNameL'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", RoundedImageView.class);
    target.tvNikeNameR = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_r, "field 'tvNikeNameR'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Found and cast in two steps so that the same View object serves as the typed field, is saved
    // for unbind and receives the listener; the description names both the field and the handler
    // for error reporting.
    View view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    ivTipView = view;
    // The debouncing listener drops clicks that arrive while a previous click is still pending, so
    // a quick double tap calls onIvTipClicked once.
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
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The local variable is reused for each clickable view; the saved copy in tvConfirmView is
    // what unbind relies on.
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
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  /**
   * Must run on the UI thread after the views are no longer used; calling it twice throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DreamDetailAndConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call fails fast even if the steps below are
    // interrupted.
    this.target = null;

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
    target.v2 = null;
    target.tvSubmit = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.llBottom = null;

    // Listeners are removed last, through the retained views, because the matching activity fields
    // were already set to null above.
    ivTipView.setOnClickListener(null);
    ivTipView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
