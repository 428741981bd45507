/*
 * Binds the holder's height text view from a row view and releases it again. The constructor must
 * run before unbind. After the first unbind the target is gone, so a second call throws instead of
 * clearing anything.
 */
package com.norvarix.candy.diary.pop.age;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class AgeAdapter$AgeViewHolder_ViewBinding implements Unbinder {
  private AgeAdapter.AgeViewHolder target;

  @UiThread
  public AgeAdapter$AgeViewHolder_ViewBinding(AgeAdapter.AgeViewHolder target, View source) {
    this.target = target;

    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeAdapter.AgeViewHolder target = this.target;
    // Clearing target first means a repeated unbind is caught here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeight = null;
  }
}
