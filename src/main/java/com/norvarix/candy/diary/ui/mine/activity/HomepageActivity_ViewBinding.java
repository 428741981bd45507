/*
 * Connects HomepageActivity's view fields and click handlers to the views of its window, and later
 * undoes those links. The constructor looks up each view under source and stores it in the
 * activity's field. For each clickable view it keeps the view in a private field here and installs
 * a debouncing click listener that calls back into the activity. unbind must run exactly once
 * after the views are no longer needed. It nulls the activity's fields and removes every listener
 * it set, using the views held here.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

/**
 * Holds the activity only from construction until unbind; a null target marks a binding that is
 * already cleared.
 */
public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener; each is set
   * once in the constructor and cleared in unbind.
   */
  private View view2131296521;

  private View view2131296570;

  private View view2131296665;

  private View view2131296666;

  private View view2131296667;

  private View view2131296479;

  private View view2131296538;

  private View view2131296530;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found. Call this after the content view is set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field in that error. A layout missing any of these ids fails here rather than later with a
    // null field.
    target.actionbar_bottom_line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbar_bottom_line'");
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'ivHead'", RoundedImageView.class);
    target.ivHeadBottom = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'ivHeadBottom'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.textView, "field 'tvName'", TextView.class);
    // The same view is stored as ivTg and also wired to onViewClicked; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'ivTg' and method 'onViewClicked'");
    target.ivTg = Utils.castView(view, R.id.imageView3, "field 'ivTg'", ImageView.class);
    view2131296521 = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its re-enable runnable
    // runs on the main thread, so a fast double tap reaches the activity once. Several views share
    // onViewClicked, so the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZm = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'tvZm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView5, "field 'ivTip' and method 'onViewClicked'");
    target.ivTip = Utils.castView(view, R.id.imageView5, "field 'ivTip'", ImageView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvInfoB = Utils.findRequiredViewAsType(source, R.id.tv_info_b, "field 'tvInfoB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_0, "field 'll0' and method 'onViewClicked'");
    target.ll0 = Utils.castView(view, R.id.ll_0, "field 'll0'", LinearLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.tvDynamicB = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_b, "field 'tvDynamicB'", TextView.class);
    target.tvFollowStatus = Utils.findRequiredViewAsType(source, R.id.tv_follow_status, "field 'tvFollowStatus'", TextView.class);
    target.tvBlackStatus = Utils.findRequiredViewAsType(source, R.id.tv_black_status, "field 'tvBlackStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.tvAlbumB = Utils.findRequiredViewAsType(source, R.id.tv_album_b, "field 'tvAlbumB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SegmentTabLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    // ll_lahe has no field and only its listener is bound. onLaHeiClick takes no argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_lahe, "method 'onLaHeiClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaHeiClick();
      }
    });
    // ll_send_msg and ll_like also have no field and route to the shared onViewClicked, which gets
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_send_msg, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A second call to unbind throws here, because target was nulled by the first call. Subclasses
    // that override unbind must call this version, as @CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so an exception later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its layout.
    target.actionbar_bottom_line = null;
    target.clTop = null;
    target.ivHead = null;
    target.ivHeadBottom = null;
    target.tvName = null;
    target.ivTg = null;
    target.tvZm = null;
    target.ivTip = null;
    target.tvInfo = null;
    target.tvInfoB = null;
    target.ll0 = null;
    target.tvDynamic = null;
    target.tvDynamicB = null;
    target.tvFollowStatus = null;
    target.tvBlackStatus = null;
    target.ll1 = null;
    target.tvAlbum = null;
    target.tvAlbumB = null;
    target.ll2 = null;
    target.llBottom = null;
    target.tl4 = null;
    target.flChange = null;

    // Every listener captured target, so removing them breaks the chain from view to listener to
    // activity. Each view field is nulled afterwards, so this binding holds no view either.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
