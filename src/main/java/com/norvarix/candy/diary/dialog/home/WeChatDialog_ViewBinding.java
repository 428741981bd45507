/*
 * ButterKnife binding for WeChatDialog: fills all seven view fields from a source view by id. On
 * unbind it sets each field back to null, so the dialog no longer holds its views.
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

public class WeChatDialog_ViewBinding implements Unbinder {
  private WeChatDialog target;

  @UiThread
  public WeChatDialog_ViewBinding(WeChatDialog target) {
    // The default source is the dialog window's decor view, which requires the window to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatDialog_ViewBinding(WeChatDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, and the
    // message names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivVipLabel = Utils.findRequiredViewAsType(source, R.id.iv_vip_label, "field 'ivVipLabel'", ImageView.class);
    target.tvCandyNum = Utils.findRequiredViewAsType(source, R.id.tv_candy_num, "field 'tvCandyNum'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatDialog target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields filled in the constructor, or a view reference would outlive
    // the binding.
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivVipLabel = null;
    target.tvCandyNum = null;
    target.tvConfirm = null;
    target.tvCancel = null;
  }
}
