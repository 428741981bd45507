/*
 * Binds an UploadPhotosActivity's tab layout, view pager and upload image to its fields, and
 * routes taps on the upload image to its onUploadImageClicked method. The constructor does all
 * lookups at once, and unbind undoes them. After unbind, the activity's fields are null and the
 * image no longer holds a listener that refers to the activity.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.norvarix.candy.diary.R;

public class UploadPhotosActivity_ViewBinding implements Unbinder {
  private UploadPhotosActivity target;

  /**
   * Holds the clickable view only so that unbind can detach its listener later.
   */
  private View uploadImageView;

  @UiThread
  public UploadPhotosActivity_ViewBinding(UploadPhotosActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPhotosActivity_ViewBinding(final UploadPhotosActivity target, View source) {
    this.target = target;

    View view;
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImage' and method 'onUploadImageClicked'");
    target.uploadImage = Utils.castView(view, R.id.upload_img, "field 'uploadImage'", ImageView.class);
    uploadImageView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts one upload
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotosActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vp2 = null;
    target.uploadImage = null;

    uploadImageView.setOnClickListener(null);
    uploadImageView = null;
  }
}
