/*
 * Binds views from the PersonalAlbumFragment layout into the fragment's fields and connects three
 * click handlers, then undoes this in unbind. The constructor finds each required view in source
 * and casts it to its field type. For the three clickable views it also keeps a reference in this
 * binding, so that unbind can remove their listeners. unbind may run only once, because a second
 * call finds target already cleared and throws.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.ray.common.ui.view.NoScrollViewPager;
import com.norvarix.candy.diary.R;

public class PersonalAlbumFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as cleared.
   */
  private PersonalAlbumFragment target;

  /**
   * Holds the tv_pub view so that unbind can remove its click listener.
   */
  private View view7f09050f;

  private View view7f09050a;

  private View view7f090551;

  @UiThread
  public PersonalAlbumFragment_ViewBinding(final PersonalAlbumFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the view is missing or has
    // the wrong type.
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl4'", SegmentTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_pub, "field 'tvPub' and method 'onTvPubClicked'");
    target.tvPub = Utils.castView(view, R.id.tv_pub, "field 'tvPub'", TextView.class);
    view7f09050f = view;
    // The debouncing listener keeps a quick double tap from calling onTvPubClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPubClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pri, "field 'tvPri' and method 'onTvPriClicked'");
    target.tvPri = Utils.castView(view, R.id.tv_pri, "field 'tvPri'", TextView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPriClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImage' and method 'onUploadImageClicked'");
    target.uploadImage = Utils.castView(view, R.id.upload_img, "field 'uploadImage'", ImageView.class);
    view7f090551 = view;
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
    PersonalAlbumFragment target = this.target;
    // Guards against a second unbind, or an unbind after the bindings were cleared some other way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl4 = null;
    target.vp2 = null;
    target.tvPub = null;
    target.tvPri = null;
    target.uploadImage = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click callbacks.
    view7f09050f.setOnClickListener(null);
    view7f09050f = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
  }
}
