/*
 * Binding class that ButterKnife.bind uses to fill the four view fields of CopyWeChatNumDialog
 * from a source view, and to set them back to null on unbind.
 */
package com.norvarix.candy.diary.dialog.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class CopyWeChatNumDialog_ViewBinding implements Unbinder {
  private CopyWeChatNumDialog target;

  @UiThread
  public CopyWeChatNumDialog_ViewBinding(CopyWeChatNumDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's window must exist
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyWeChatNumDialog_ViewBinding(CopyWeChatNumDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // message names the field.
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyWeChatNumDialog target = this.target;
    // A second call to unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.ivHead = null;
    target.tvNum = null;
    target.tvCopy = null;
  }
}
