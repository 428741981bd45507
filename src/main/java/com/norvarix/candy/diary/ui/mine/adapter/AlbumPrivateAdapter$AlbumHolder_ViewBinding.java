/*
 * Fills the two view fields of an AlbumPrivateAdapter.AlbumHolder from its inflated item view,
 * then nulls them again in unbind. The constructor must run before unbind, and unbind works only
 * once because a second call finds the target already cleared.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class AlbumPrivateAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private AlbumPrivateAdapter.AlbumHolder target;

  @UiThread
  public AlbumPrivateAdapter$AlbumHolder_ViewBinding(AlbumPrivateAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is of
    // another class, so item_album_private must keep both iv_img and fl_video.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivHead'", RoundedImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumPrivateAdapter.AlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.flVideo = null;
  }
}
