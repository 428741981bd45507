/*
 * Looks up the rlItem and ivImg views of a DynamicImageListAdapter.ImageItemViewHolder, stores
 * them in the holder, and clears both on unbind. If either id is missing from the row or of the
 * wrong class, IllegalStateException is thrown; a second unbind() also throws.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class DynamicImageListAdapter$ImageItemViewHolder_ViewBinding implements Unbinder {
    private DynamicImageListAdapter.ImageItemViewHolder target;

    @UiThread
    public DynamicImageListAdapter$ImageItemViewHolder_ViewBinding(
      DynamicImageListAdapter.ImageItemViewHolder target, View source) {
        this.target = target;

        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicImageListAdapter.ImageItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets a repeated call be detected.
        this.target = null;

        target.rlItem = null;
        target.ivImg = null;
    }
}
