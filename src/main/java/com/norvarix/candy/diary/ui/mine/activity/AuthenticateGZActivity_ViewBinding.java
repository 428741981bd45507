/*
 * Fills an AuthenticateGZActivity's view fields by looking each one up by id under a root view and
 * casting it to its widget type. It also attaches click handlers to five of those views. unbind
 * reverses both steps. Every lookup is required, so the activity's layout must already be inflated
 * under the root when the constructor runs, or the first missing id fails at once. The five
 * private View fields keep their own references to the clickable views, so unbind can still detach
 * the listeners after it has nulled the activity's fields.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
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

public class AuthenticateGZActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private AuthenticateGZActivity target;

  private View ivPreviewView;

  private View tvUploadView;

  private View llUploadView;

  private View tvSubmitView;

  private View flVideo1View;

  @UiThread
  public AuthenticateGZActivity_ViewBinding(AuthenticateGZActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateGZActivity_ViewBinding(final AuthenticateGZActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Utils puts this description string into its error message if the id is absent or the view
    // has the wrong type, naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onUploadViewClicked'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    ivPreviewView = view;
    // The debouncing listener from Butter Knife drops rapid repeat taps, so a quick double tap
    // runs onUploadViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    // The preview image, the upload text and the upload row all call onUploadViewClicked, so a tap
    // on any of the three starts the same upload action.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onUploadViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onUploadViewClicked'");
    target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayoutCompat.class);
    llUploadView = view;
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
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // The field name rvLoop and the id rv differ. Renaming either one means updating this lookup.
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    target.ivVideo1Del = Utils.findRequiredViewAsType(source, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onFlVideo1Clicked'");
    target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    flVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo1Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateGZActivity target = this.target;
    // A second unbind on the same instance throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views that are no longer shown.
    target.etContent = null;
    target.ivPreview = null;
    target.tvUpload = null;
    target.llUpload = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tvSubmit = null;
    target.rvLoop = null;
    target.ivVideo1 = null;
    target.ivVideo1Del = null;
    target.flVideo1 = null;

    // Listeners are removed through the private references kept at bind time, because the matching
    // target fields were already set to null above.
    ivPreviewView.setOnClickListener(null);
    ivPreviewView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    llUploadView.setOnClickListener(null);
    llUploadView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    flVideo1View.setOnClickListener(null);
    flVideo1View = null;
  }
}
