/*
 * Connects a DreamUpdateActivity to the views of its layout, and later releases them. The
 * constructor looks up each required view under the given root and stores it in the matching field
 * of the activity. Six of those views also get a click listener that forwards to the activity's
 * handler method, and they are kept in this object's own fields. unbind() undoes all of it once:
 * it clears every field the constructor set, detaches the six listeners and drops the kept
 * references.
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

public class DreamUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind() has run, which is how a second unbind() is
   * detected.
   */
  private DreamUpdateActivity target;

  /**
   * Holds the tip image view so that unbind() can remove the click listener installed on it. The
   * five fields below do the same for the other clickable views.
   */
  private View view7f09027b;

  private View view7f0904be;

  private View view7f090545;

  private View view7f090526;

  private View view7f0904b8;

  private View view7f0904ad;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   * Otherwise the lookups in the other constructor find nothing and fail.
   */
  @UiThread
  public DreamUpdateActivity_ViewBinding(DreamUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each lookup fails with an exception quoting its field description
   * when the id is absent from source. The cast variants also fail when the view has a different
   * type. A layout change that drops or retypes one of these ids therefore breaks binding at once,
   * rather than leaving a null field behind.
   */
  @UiThread
  public DreamUpdateActivity_ViewBinding(final DreamUpdateActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up once, cast into the activity field,
    // remembered for unbind(), and then given its listener.
    View view;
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
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_L, "field 'ivL'", RoundedImageView.class);
    target.tvNikeNameL = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_l, "field 'tvNikeNameL'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", RoundedImageView.class);
    target.tvNikeNameR = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_r, "field 'tvNikeNameR'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view7f09027b = view;
    // The debouncing listener filters clicks that arrive in quick succession before calling the
    // activity's handler, so one fast double tap does not run the handler twice.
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
    view = Utils.findRequiredView(source, R.id.tv_cr, "field 'tvCr' and method 'onTvCrClicked'");
    target.tvCr = Utils.castView(view, R.id.tv_cr, "field 'tvCr'", TextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onTvZqClicked'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    view7f090545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvZqClicked();
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f090526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClicked();
      }
    });
    // The remaining lookups are plain fields with no click handler.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.dreamDiamond = Utils.findRequiredViewAsType(source, R.id.dreamDiamond, "field 'dreamDiamond'", TextView.class);
    target.customerDeposit = Utils.findRequiredViewAsType(source, R.id.customerDeposit, "field 'customerDeposit'", TextView.class);
    target.customerTakeOut = Utils.findRequiredViewAsType(source, R.id.customerTakeOut, "field 'customerTakeOut'", TextView.class);
    target.otherDeposit = Utils.findRequiredViewAsType(source, R.id.otherDeposit, "field 'otherDeposit'", TextView.class);
    target.otherTakeOut = Utils.findRequiredViewAsType(source, R.id.otherTakeOut, "field 'otherTakeOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on. Any later access to these fields sees null.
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

    // Each listener is an anonymous class that holds the activity. Removing it from its view
    // breaks the view-to-activity reference, and the remembered view is dropped afterwards.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090526.setOnClickListener(null);
    view7f090526 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
  }
}
