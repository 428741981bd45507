/*
 * Binds an AuthenticateXLActivity to the views in its layout. The constructor finds each required
 * view by id, casts it and stores it in the activity's fields, then attaches click listeners that
 * forward to the activity's handlers. The private view fields keep each clickable view so that
 * unbind can detach its listener later. unbind is meant to run once, after construction: it nulls
 * every activity field it set and removes every listener.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.chip.Chip;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class AuthenticateXLActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private AuthenticateXLActivity target;

  /**
   * Held only so unbind can remove this listener. tv_upload, iv_preview and ll_upload all forward
   * to onUploadViewClicked.
   */
  private View viewTvUpload;

  private View viewIvPreview;

  private View viewTvSubmit;

  private View viewFlVideo1;

  private View viewLlUpload;

  @UiThread
  public AuthenticateXLActivity_ViewBinding(AuthenticateXLActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity
    // hierarchy; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateXLActivity_ViewBinding(final AuthenticateXLActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description names the field in that error message.
    target.chip1 = Utils.findRequiredViewAsType(source, R.id.chip_1, "field 'chip1'", Chip.class);
    target.chip2 = Utils.findRequiredViewAsType(source, R.id.chip_2, "field 'chip2'", Chip.class);
    target.chip3 = Utils.findRequiredViewAsType(source, R.id.chip_3, "field 'chip3'", Chip.class);
    target.chip4 = Utils.findRequiredViewAsType(source, R.id.chip_4, "field 'chip4'", Chip.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // Finds and casts in two steps so that the uncast view can be kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onUploadViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewTvUpload = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onUploadViewClicked'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    viewIvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // The field rvLoop is bound to the id rv; the two names differ.
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    target.ivVideo1Del = Utils.findRequiredViewAsType(source, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onFlVideo1Clicked'");
    target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    viewFlVideo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo1Clicked();
      }
    });
    // ll_upload is not stored in any activity field; only its click listener is bound, which is
    // why the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onUploadViewClicked'");
    viewLlUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second unbind
    // call hits the null check and throws.
    AuthenticateXLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chip1 = null;
    target.chip2 = null;
    target.chip3 = null;
    target.chip4 = null;
    target.chipGroup = null;
    target.etContent = null;
    target.tvUpload = null;
    target.ivPreview = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tvSubmit = null;
    target.rvLoop = null;
    target.ivVideo1 = null;
    target.ivVideo1Del = null;
    target.flVideo1 = null;

    // Each anonymous listener captures target, so removing the listeners drops those references to
    // the activity.
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
    viewIvPreview.setOnClickListener(null);
    viewIvPreview = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewFlVideo1.setOnClickListener(null);
    viewFlVideo1 = null;
    viewLlUpload.setOnClickListener(null);
    viewLlUpload = null;
  }
}
