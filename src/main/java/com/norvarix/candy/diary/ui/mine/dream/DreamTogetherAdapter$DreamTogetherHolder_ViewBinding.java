/*
 * Wires the eight view fields of a DreamTogetherHolder to the views with matching ids in its row
 * layout, and clears them again on unbind. The constructor resolves every field at once from the
 * source view. unbind drops the holder reference before nulling each field, so each instance can
 * bind and unbind only once.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class DreamTogetherAdapter$DreamTogetherHolder_ViewBinding implements Unbinder {
  private DreamTogetherAdapter.DreamTogetherHolder target;

  @UiThread
  public DreamTogetherAdapter$DreamTogetherHolder_ViewBinding(
      DreamTogetherAdapter.DreamTogetherHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout without any of these ids fails as soon as it is bound.
    target.tvPer = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tvPer'", TextView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.ivL = Utils.findRequiredViewAsType(source, R.id.iv_L, "field 'ivL'", RoundedImageView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.iv_r, "field 'ivR'", RoundedImageView.class);
    target.tvPerR = Utils.findRequiredViewAsType(source, R.id.tv_per_r, "field 'tvPerR'", TextView.class);
    target.tvNikeNameR = Utils.findRequiredViewAsType(source, R.id.tv_nike_name_r, "field 'tvNikeNameR'", TextView.class);
    target.tvDreamName = Utils.findRequiredViewAsType(source, R.id.tv_dream_name, "field 'tvDreamName'", TextView.class);
    target.tvTotalDreamCoin = Utils.findRequiredViewAsType(source, R.id.tv_TotalDreamCoin, "field 'tvTotalDreamCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamTogetherAdapter.DreamTogetherHolder target = this.target;
    // A second call to unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPer = null;
    target.tvNikeName = null;
    target.ivL = null;
    target.ivR = null;
    target.tvPerR = null;
    target.tvNikeNameR = null;
    target.tvDreamName = null;
    target.tvTotalDreamCoin = null;
  }
}
