/*
 * Connects DreamActivity's annotated fields and its click handler to the layout. The constructor
 * looks up each id in the source view, casts it to the field's type and stores it on the target.
 * For eight of the ids it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked. Those eight views are kept here as well, so unbind can clear the fields,
 * detach the listeners and drop every reference. One binding serves from construction until its
 * first unbind.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class DreamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private DreamActivity target;

  /**
   * These views are kept only so unbind can remove their listeners after the target's own fields
   * have been cleared.
   */
  private View tvZzNumView;
  private View tvZzGkView;
  private View tvZzNgkView;
  private View tvSdView;
  private View tvSdGkView;
  private View tvSdNgkView;
  private View tvTxView;
  private View tvCrView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public DreamActivity_ViewBinding(DreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamActivity_ViewBinding(final DreamActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast into the target's field,
    // remembered in its own field here, then given its listener.
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error.
    target.actionbar_bottom_line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'actionbar_bottom_line'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_zz_num, "field 'tvZzNum' and method 'onViewClicked'");
    target.tvZzNum = Utils.castView(view, R.id.tv_zz_num, "field 'tvZzNum'", TextView.class);
    tvZzNumView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // fully handled, so rapid taps do not start two requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zz_gk, "field 'tvZzGk' and method 'onViewClicked'");
    target.tvZzGk = Utils.castView(view, R.id.tv_zz_gk, "field 'tvZzGk'", TextView.class);
    tvZzGkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zz_ngk, "field 'tvZzNgk' and method 'onViewClicked'");
    target.tvZzNgk = Utils.castView(view, R.id.tv_zz_ngk, "field 'tvZzNgk'", TextView.class);
    tvZzNgkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd, "field 'tvSd' and method 'onViewClicked'");
    target.tvSd = Utils.castView(view, R.id.tv_sd, "field 'tvSd'", TextView.class);
    tvSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd_gk, "field 'tvSdGk' and method 'onViewClicked'");
    target.tvSdGk = Utils.castView(view, R.id.tv_sd_gk, "field 'tvSdGk'", TextView.class);
    tvSdGkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd_ngk, "field 'tvSdNgk' and method 'onViewClicked'");
    target.tvSdNgk = Utils.castView(view, R.id.tv_sd_ngk, "field 'tvSdNgk'", TextView.class);
    tvSdNgkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cr, "field 'tvCr' and method 'onViewClicked'");
    target.tvCr = Utils.castView(view, R.id.tv_cr, "field 'tvCr'", TextView.class);
    tvCrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamActivity target = this.target;
    // A second unbind throws instead of passing silently, because everything below would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no views, and any later use of these fields sees null.
    target.actionbar_bottom_line = null;
    target.tvNum = null;
    target.rv = null;
    target.tvZzNum = null;
    target.tvZzGk = null;
    target.tvZzNgk = null;
    target.tvSd = null;
    target.tvSdGk = null;
    target.tvSdNgk = null;
    target.tvTx = null;
    target.tvCr = null;

    // Listeners are removed through the references kept here, since the target's fields were
    // nulled above; this also drops each listener's hold on the target.
    tvZzNumView.setOnClickListener(null);
    tvZzNumView = null;
    tvZzGkView.setOnClickListener(null);
    tvZzGkView = null;
    tvZzNgkView.setOnClickListener(null);
    tvZzNgkView = null;
    tvSdView.setOnClickListener(null);
    tvSdView = null;
    tvSdGkView.setOnClickListener(null);
    tvSdGkView = null;
    tvSdNgkView.setOnClickListener(null);
    tvSdNgkView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    tvCrView.setOnClickListener(null);
    tvCrView = null;
  }
}
