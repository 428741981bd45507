/*
 * Binds PersonalDynamicFragment's views: it looks up iv_publish and swipe_refresh_layout, stores
 * them in the fragment's fields, and wires a debounced click on iv_publish to onIvPublishClicked.
 * unbind reverses this only once, clearing the fields and the listener. A second call throws
 * IllegalStateException because target is already null.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PersonalDynamicFragment_ViewBinding implements Unbinder {
  private PersonalDynamicFragment target;

  /**
   * Remembered so unbind can detach the listener from the same view after the fragment field is
   * cleared.
   */
  private View view2131296873;

  @UiThread
  public PersonalDynamicFragment_ViewBinding(final PersonalDynamicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onIvPublishClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    view2131296873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvPublishClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPublish = null;
    target.swipeRefreshLayout = null;

    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
