/*
 * Links HeightViewHolder's tvHeight field to the tv_height view of a row and clears that link on
 * unbind. ButterKnife.bind in the holder's constructor finds and creates this class.
 */
package com.norvarix.candy.diary.pop.height;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class HeightAdapter$HeightViewHolder_ViewBinding implements Unbinder {
  private HeightAdapter.HeightViewHolder target;

  @UiThread
  public HeightAdapter$HeightViewHolder_ViewBinding(HeightAdapter.HeightViewHolder target,
      View source) {
    this.target = target;

    // Throws if tv_height is missing or is not a TextView; the quoted field name is used in that
    // error message.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeightAdapter.HeightViewHolder target = this.target;
    // Unbinding works only once, because the target is nulled and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeight = null;
  }
}
