/*
 * Butter Knife binding for DiaryDetailActivity. The constructor looks up fifteen required views by
 * id and stores them in the activity's fields, then attaches debounced click listeners that call
 * onHeadClicked, onCommentClicked and onLikeClicked. unbind reverses both steps and throws if it
 * is called a second time.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  private DiaryDetailActivity target;

  /**
   * The three click targets are cached here so that unbind can remove their listeners without
   * going through the activity's fields.
   */
  private View viewIvHeadVideo;

  private View viewTvComment;

  private View viewTvLike;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryDetailActivity_ViewBinding(final DiaryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing,
    // so a layout without any of these ids fails here and not at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_head_video is both bound to ivHead and, further down, given the head click listener, so
    // one view serves both roles.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", RoundedImageView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", RoundedImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.rvLikes = Utils.findRequiredViewAsType(source, R.id.rv_likes, "field 'rvLikes'", RecyclerView.class);
    target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout, "field 'LinearLayout'", LinearLayout.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The id is looked up a second time for the click wiring; the description string names the
    // method so that a lookup failure reports which handler had no view.
    view = Utils.findRequiredView(source, R.id.iv_head_video, "method 'onHeadClicked'");
    viewIvHeadVideo = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been reset on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onCommentClicked'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'onLikeClicked'");
    viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // target is cleared on the first call, which makes a second unbind throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivHead = null;
    target.rvImg = null;
    target.fl_video = null;
    target.iv_video = null;
    target.tvType = null;
    target.tvComment = null;
    target.tvLike = null;
    target.rvLikes = null;
    target.LinearLayout = null;
    target.view = null;
    target.scroll = null;
    target.ll_content = null;

    // Listeners are detached through the cached views, because the activity's fields have already
    // been set to null at this point.
    viewIvHeadVideo.setOnClickListener(null);
    viewIvHeadVideo = null;

    viewTvComment.setOnClickListener(null);
    viewTvComment = null;

    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
  }
}
