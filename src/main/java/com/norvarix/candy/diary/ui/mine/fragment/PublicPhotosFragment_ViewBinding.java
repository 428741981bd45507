/*
 * Binds the fragment's views by id, and routes check changes on checkbox_1 to
 * onMaleCheckedChanged. unbind clears the view fields and that listener, and may run only once.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PublicPhotosFragment_ViewBinding implements Unbinder {
  private PublicPhotosFragment target;

  private View checkbox1View;

  @UiThread
  public PublicPhotosFragment_ViewBinding(final PublicPhotosFragment target, View source) {
    this.target = target;

    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onMaleCheckedChanged'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    // Kept so unbind can remove the listener.
    checkbox1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onMaleCheckedChanged(button, isChecked);
      }
    });
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicPhotosFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLoop = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.llBottom = null;

    ((CompoundButton) checkbox1View).setOnCheckedChangeListener(null);
    // The listener is removed first, so the view can no longer call into the fragment after
    // unbinding.
    checkbox1View = null;
  }
}
