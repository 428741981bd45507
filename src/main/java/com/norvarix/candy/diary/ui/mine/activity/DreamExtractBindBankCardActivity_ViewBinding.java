/*
 * Connects the views of DreamExtractBindBankCardActivity to its fields and wires its submit
 * button. The constructor stores the three input fields, the submit text view and the bank
 * spinner. It gives the submit view a debouncing listener that calls the activity's no-argument
 * onViewClicked. unbind nulls those fields and removes the listener, and it may run only once.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

import lib.demo.spinner.MaterialSpinner;

public class DreamExtractBindBankCardActivity_ViewBinding implements Unbinder {
  private DreamExtractBindBankCardActivity target;

  /**
   * Held only so unbind can remove the submit listener.
   */
  private View tvSubmitView;

  @UiThread
  public DreamExtractBindBankCardActivity_ViewBinding(DreamExtractBindBankCardActivity target) {
    // Looks views up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamExtractBindBankCardActivity_ViewBinding(final DreamExtractBindBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    // The typed lookup throws if the view with id bank is not a MaterialSpinner.
    target.spinnerBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'spinnerBank'", MaterialSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamExtractBindBankCardActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etId = null;
    target.etBank = null;
    target.tvSubmit = null;
    target.spinnerBank = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
