/*
 * Connects the terms-check activity's views to its fields and routes clicks on five views to the
 * activity's handler methods. The constructor looks up each view by id under a root view and
 * stores it in a field of the target. For each clickable view it also keeps a private reference
 * and attaches a listener. unbind reverses all of this: it nulls the target's view fields, then
 * detaches the listeners through the private references. It may run only once, and a second call
 * throws.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * Holds the activity until unbind. A null target afterwards is how a repeated unbind is detected.
 */
public class PartnershipTermsCheckActivity_ViewBinding implements Unbinder {
  private PartnershipTermsCheckActivity target;

  /**
   * Private references to the five clickable views. unbind nulls the target's fields before it
   * removes listeners, so these copies are what still reaches the views at that point.
   */
  private View viewIvTip;

  private View viewFlVideo1;

  private View viewTvUpdate;

  private View viewFlVideo2;

  private View viewTvCancel;

  @UiThread
  public PartnershipTermsCheckActivity_ViewBinding(PartnershipTermsCheckActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnershipTermsCheckActivity_ViewBinding(final PartnershipTermsCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent under source or the view is not of the given
    // class, and the quoted text names the field in the message. A layout missing any of these ids
    // therefore fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // For a clickable view, the untyped view is fetched once so the same instance can be cast into
    // the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_tip, "field 'ivTip' and method 'onIvTipClicked'");
    target.ivTip = Utils.castView(view, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    viewIvTip = view;
    // The debouncing listener ignores a click that follows another debounced click too quickly, so
    // a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvTipClicked();
      }
    });
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    target.tvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvY'", TextView.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view with id tv_update is stored in the field tvLeft, but its click goes to
    // onTvUpdateClicked. Search by id, not by field name, when tracing it.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvLeft' and method 'onTvUpdateClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_update, "field 'tvLeft'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvUpdateClicked();
      }
    });
    // Likewise, the view with id tv_cancel is stored in tvRight and its click goes to
    // onTvCancelClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvRight' and method 'onTvCancelClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_cancel, "field 'tvRight'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCancelClicked();
      }
    });
    // v_1 is kept as a plain View with no cast, so any view type in the layout satisfies it.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnershipTermsCheckActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivTip = null;
    target.tvJ = null;
    target.tvY = null;
    target.ivVideo1 = null;
    target.flVideo1 = null;
    target.ivVideo2 = null;
    target.flVideo2 = null;
    target.recyclerView = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.v1 = null;
    target.llBottom = null;

    // Listeners are removed only after the fields are cleared, using the private references. This
    // also drops each anonymous listener's hold on the target activity.
    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
    viewFlVideo1.setOnClickListener(null);
    viewFlVideo1 = null;
    viewFlVideo2.setOnClickListener(null);
    viewFlVideo2 = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
