/*
 * Connects a PartnershipTermsHolder to the views of one list row. The constructor looks up each
 * required view by id and stores it in the holder's fields. It then attaches listeners that pass
 * text changes in the two edit fields, and taps on the plus and minus icons, to the holder's
 * handler methods. Each view that carries a listener is also kept here, so that unbind can detach
 * it later. unbind clears all of this and works once; a second call throws IllegalStateException.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PartnershipTermsCreateAdapter$PartnershipTermsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private PartnershipTermsCreateAdapter.PartnershipTermsHolder target;

  /**
   * Kept as a plain View so that unbind can cast it back and remove etNameTextWatcher from it.
   */
  private View etNameView;

  private TextWatcher etNameTextWatcher;

  private View etContentView;

  private TextWatcher etContentTextWatcher;

  private View ivPlusView;

  private View ivMinusView;

  @UiThread
  public PartnershipTermsCreateAdapter$PartnershipTermsHolder_ViewBinding(
      final PartnershipTermsCreateAdapter.PartnershipTermsHolder target, View source) {
    this.target = target;

    // The Utils lookups fail with an exception when the id is missing from the row layout, so a
    // layout without one of these views cannot be bound.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameTextChange'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only onTextChanged forwards anything, and it passes the whole current text. It also fires
    // when the adapter calls setText while binding a row, not only when the user types.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onContentTextChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    etContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContentTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onPlusClick'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    ivPlusView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap is less likely
    // to report two plus clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onMinusClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusClick(p0);
      }
    });
    // This view gets no listener, so only the holder field needs clearing on unbind.
    target.ll_action_bottom = Utils.findRequiredViewAsType(source, R.id.ll_action_bottom, "field 'll_action_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnershipTermsCreateAdapter.PartnershipTermsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call fails at the guard above.
    this.target = null;

    target.tvNum = null;
    target.etName = null;
    target.etContent = null;
    target.ivPlus = null;
    target.ivMinus = null;
    target.ll_action_bottom = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    // The watcher was detached just above. Dropping the watcher and the view releases the holder,
    // which the anonymous watcher captured.
    etNameTextWatcher = null;
    etNameView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
    etContentTextWatcher = null;
    etContentView = null;
    // Removing the click listener stops a recycled view from calling into a holder whose fields
    // are now null.
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
  }
}
