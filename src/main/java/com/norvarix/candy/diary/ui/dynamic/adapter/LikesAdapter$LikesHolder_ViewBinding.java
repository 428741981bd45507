/*
 * Connects a LikesAdapter.LikesHolder to its row. The constructor looks up the single avatar image
 * by id, and unbind clears that field again.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class LikesAdapter$LikesHolder_ViewBinding implements Unbinder {
  private LikesAdapter.LikesHolder target;

  @UiThread
  public LikesAdapter$LikesHolder_ViewBinding(LikesAdapter.LikesHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a RoundedImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikesAdapter.LikesHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
