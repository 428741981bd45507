/*
 * Butter Knife binding that fills XinZuoActivity's rv field with the RecyclerView found under
 * R.id.rv and clears that field on unbind. The one-argument constructor searches the activity's
 * decor view. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.norvarix.candy.diary.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class XinZuoActivity_ViewBinding implements Unbinder {
  private XinZuoActivity target;

  @UiThread
  public XinZuoActivity_ViewBinding(XinZuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinZuoActivity_ViewBinding(final XinZuoActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinZuoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
