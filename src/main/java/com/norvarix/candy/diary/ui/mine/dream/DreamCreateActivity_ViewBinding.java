/*
 * Binds the views of a DreamCreateActivity to its fields by looking each one up by id in a source
 * view. Clicks on the tip icon and the submit text go to the activity's handlers through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the source,
 * so the activity's content view must already be set when it runs. unbind undoes each step: it
 * nulls every bound field, detaches both click listeners and clears the stored views, and it may
 * succeed only once.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class DreamCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear its fields; it is set to null on unbind, and that null is how a
   * second unbind is detected.
   */
  private DreamCreateActivity target;

  /**
   * Kept only so unbind can detach the tip icon's click listener.
   */
  private View view2131296891;

  private View view2131297574;

  @UiThread
  public DreamCreateActivity_ViewBinding(DreamCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamCreateActivity_ViewBinding(final DreamCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_L, "field 'ivL'", RoundedImageView.class);
    target.tvNikeNameL = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_l, "field 'tvNikeNameL'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", RoundedImageView.class);
    target.tvNikeNameR = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_r, "field 'tvNikeNameR'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    view2131296891 = view;
    // The debouncing listener suppresses repeat clicks in quick succession, so a fast double tap
    // reaches onIvTipClicked once.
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSubmitClicked();
      }
    });
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamCreateActivity target = this.target;
    // A second unbind fails here at once instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
  }
}
