/*
 * Binds the views of an AuthenticateSRActivity layout to that activity's fields and routes taps on
 * five of them to its handlers. The layout is the same as AuthenticateGZActivity's, except that a
 * MaterialSpinner is bound instead of an EditText. The constructor needs every listed id to exist
 * under the root view with the expected type. unbind undoes the fields and the listeners, and it
 * must be called only once per binding.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

import lib.demo.spinner.MaterialSpinner;

public class AuthenticateSRActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind call is caught.
   */
  private AuthenticateSRActivity target;

  private View ivPreviewView;

  private View tvUploadView;

  private View llUploadView;

  private View tvSubmitView;

  private View flVideo1View;

  @UiThread
  public AuthenticateSRActivity_ViewBinding(AuthenticateSRActivity target) {
    // Uses the decor view as the lookup root, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateSRActivity_ViewBinding(final AuthenticateSRActivity target, View source) {
    this.target = target;

    View view;
    // The spinner takes the slot that an EditText fills in the GZ variant. Field and handler names
    // otherwise match, so changes often need to be made in both bindings.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onUploadViewClicked'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    ivPreviewView = view;
    // Each tap is passed through a debouncing listener, so repeated fast taps trigger the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onUploadViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    // The upload row is the third view wired to onUploadViewClicked, after the preview image and
    // the upload text.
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
    // The field rvLoop is looked up under the id rv, not under an id matching its name.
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
    AuthenticateSRActivity target = this.target;
    // Throws IllegalStateException if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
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

    // Private View references are used because the activity's fields are already null at this
    // point.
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
