/*
 * Fills the three view fields of an AlbumPrivateAdapter.AlbumVideoHolder from its inflated item
 * view, then nulls them in unbind so the holder stops referencing the views. The constructor must
 * run first, and unbind may be called only once.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class AlbumPrivateAdapter$AlbumVideoHolder_ViewBinding implements Unbinder {
  private AlbumPrivateAdapter.AlbumVideoHolder target;

  @UiThread
  public AlbumPrivateAdapter$AlbumVideoHolder_ViewBinding(
      AlbumPrivateAdapter.AlbumVideoHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has the wrong view class, so
    // item_album_private_video must keep iv_img, iv_video and fl_video.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivHead'", RoundedImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumPrivateAdapter.AlbumVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the null check and throws
    // instead of silently passing.
    this.target = null;

    target.ivHead = null;
    target.ivVideo = null;
    target.flVideo = null;
  }
}
