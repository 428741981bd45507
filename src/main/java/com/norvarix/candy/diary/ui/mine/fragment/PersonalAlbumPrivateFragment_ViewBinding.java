/*
 * Binds the private album fragment's checkbox_1, checkbox_2 and select_root views into its fields.
 * It forwards changes to checkbox_1's checked state to onMaleCheckedChanged. Only checkbox_1 gets
 * a listener, so unbind removes just that one and clears the three fields. A second unbind throws.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PersonalAlbumPrivateFragment_ViewBinding implements Unbinder {
  private PersonalAlbumPrivateFragment target;

  /**
   * Holds checkbox_1 so that unbind can remove its checked-change listener.
   */
  private View view2131296447;

  @UiThread
  public PersonalAlbumPrivateFragment_ViewBinding(final PersonalAlbumPrivateFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'onMaleCheckedChanged'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", RadioButton.class);
    view2131296447 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Passes the button rather than the new state; the handler reads isChecked itself.
        target.onMaleCheckedChanged(p0);
      }
    });
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    target.selectRoot = Utils.findRequiredViewAsType(source, R.id.select_root, "field 'selectRoot'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAlbumPrivateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the null check above.
    this.target = null;

    target.checkbox1 = null;
    target.checkbox2 = null;
    target.selectRoot = null;

    ((CompoundButton) view2131296447).setOnCheckedChangeListener(null);
    view2131296447 = null;
  }
}
