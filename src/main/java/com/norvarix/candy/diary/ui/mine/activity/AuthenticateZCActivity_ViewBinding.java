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
import lib.demo.spinner.MaterialSpinner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class AuthenticateZCActivity_ViewBinding implements Unbinder {
  private AuthenticateZCActivity target;

  private View viewFlVideo1;

  private View viewTvSubmit;

  private View viewIvPreview;

  private View viewLlUpload;

  private View viewTvUpload;

  @UiThread
  public AuthenticateZCActivity_ViewBinding(AuthenticateZCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateZCActivity_ViewBinding(final AuthenticateZCActivity target, View source) {
    this.target = target;

    View view;
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayoutCompat.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.flVideo1 = Utils.findRequiredViewAsType(source, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
    target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
    target.ivVideo1Del = Utils.findRequiredViewAsType(source, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_video1, "method 'onFlVideo1Clicked'");
    viewFlVideo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlVideo1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "method 'onUploadViewClicked'");
    viewIvPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onUploadViewClicked'");
    viewLlUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onUploadViewClicked'");
    viewTvUpload = view;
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
    AuthenticateZCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox1 = null;
    target.checkbox2 = null;
    target.llUpload = null;
    target.tvUpload = null;
    target.rvLoop = null;
    target.spinner = null;
    target.tvSubmit = null;
    target.ivPreview = null;
    target.flVideo1 = null;
    target.ivVideo1 = null;
    target.ivVideo1Del = null;

    viewFlVideo1.setOnClickListener(null);
    viewFlVideo1 = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    viewIvPreview.setOnClickListener(null);
    viewIvPreview = null;

    viewLlUpload.setOnClickListener(null);
    viewLlUpload = null;

    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
  }
}
