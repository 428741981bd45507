/*
 * Attaches the three text views of a PartnershipTermsHolder row and detaches them again. The
 * constructor looks up each view by id in the given source view and assigns it to the holder's
 * field, and unbind clears the held target before nulling those fields.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PartnershipTermsAdapter$PartnershipTermsHolder_ViewBinding implements Unbinder {
  private PartnershipTermsAdapter.PartnershipTermsHolder target;

  @UiThread
  public PartnershipTermsAdapter$PartnershipTermsHolder_ViewBinding(PartnershipTermsAdapter.PartnershipTermsHolder target,
      View source) {
    this.target = target;

    // Each lookup is by id inside source and casts the view to TextView; the quoted field name is
    // only used to describe a failed lookup.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJ = Utils.findRequiredViewAsType(source, R.id.tv_j, "field 'tvJ'", TextView.class);
    target.tvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvY'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnershipTermsAdapter.PartnershipTermsHolder target = this.target;
    // A second unbind call finds the target already cleared and throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the view fields are nulled.
    this.target = null;

    target.tvName = null;
    target.tvJ = null;
    target.tvY = null;
  }
}
