/*
 * Connects an ImageListAdapter.ImageItemViewHolder to its inflated row. The constructor looks up
 * the three views by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class ImageListAdapter$ImageItemViewHolder_ViewBinding implements Unbinder {
  private ImageListAdapter.ImageItemViewHolder target;

  @UiThread
  public ImageListAdapter$ImageItemViewHolder_ViewBinding(ImageListAdapter.ImageItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so a row layout missing any of these ids fails when the holder is created.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.ImageItemViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlItem = null;
    target.ivImg = null;
    target.ivDel = null;
  }
}
