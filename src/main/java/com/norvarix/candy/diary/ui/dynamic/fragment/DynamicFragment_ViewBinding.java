/*
 * Wires the fragment's layout to its fields and click handlers, then undoes that wiring on
 * request. The constructor looks up each view under source by id, casts it into the matching
 * DynamicFragment field, and attaches debounced click listeners that forward to the fragment's
 * handler methods. Views that carry a listener are also kept in this binder's own fields so that
 * unbind can detach them. The constructor must run before the fragment touches any bound field,
 * and unbind may run only once, after which the fragment's fields are null again.
 */
package com.norvarix.candy.diary.ui.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind sets it to null and uses that null
   * as the marker for a second, illegal call.
   */
  private DynamicFragment target;

  /**
   * Each view that receives a click listener is stored here as well as in the fragment, because
   * unbind nulls the fragment's fields before it removes the listeners.
   */
  private View viewIvPublish;

  private View viewTvZh;

  private View viewTvCs;

  private View viewTvRz;

  private View viewTvJn;

  private View viewTvLabel;

  private View viewIvKnown;

  /**
   * The search icon has no fragment field at all, so this is the only reference that lets unbind
   * reach its listener.
   */
  private View viewIvSearch;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onIvPublishClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    viewIvPublish = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the current one
    // has been handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvPublishClicked();
      }
    });
    // The five tab views all call the same onViewClicked and pass the clicked view, so the
    // fragment must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onViewClicked'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    viewTvZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cs, "field 'tvCs' and method 'onViewClicked'");
    target.tvCs = Utils.castView(view, R.id.tv_cs, "field 'tvCs'", TextView.class);
    viewTvCs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rz, "field 'tvRz' and method 'onViewClicked'");
    target.tvRz = Utils.castView(view, R.id.tv_rz, "field 'tvRz'", TextView.class);
    viewTvRz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jn, "field 'tvJn' and method 'onViewClicked'");
    target.tvJn = Utils.castView(view, R.id.tv_jn, "field 'tvJn'", TextView.class);
    viewTvJn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    viewTvLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only and get no listener, so unbind has nothing to detach
    // for them.
    target.tvCandyTip = Utils.findRequiredViewAsType(source, R.id.tv_candy_tip, "field 'tvCandyTip'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_known, "field 'ivKnown' and method 'onKnowViewClicked'");
    target.ivKnown = Utils.castView(view, R.id.iv_known, "field 'ivKnown'", ImageView.class);
    viewIvKnown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKnowViewClicked();
      }
    });
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'llGuide'", LinearLayoutCompat.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    target.ll_search_r = Utils.findRequiredViewAsType(source, R.id.ll_search_r, "field 'll_search_r'", LinearLayout.class);
    // These two are kept as plain View, so no cast is done and any view type with these ids is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.v_label = Utils.findRequiredView(source, R.id.v_label, "field 'v_label'");
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target and clearing it first makes a repeated unbind throw instead of running
    // twice.
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views from a torn-down layout.
    target.titleLeftTv = null;
    target.ivPublish = null;
    target.tvZh = null;
    target.tvCs = null;
    target.tvRz = null;
    target.tvJn = null;
    target.tvLabel = null;
    target.tvCandyTip = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivKnown = null;
    target.llGuide = null;
    target.toolBarLayout = null;
    target.ll_search_r = null;
    target.view = null;
    target.v_label = null;

    // The anonymous listeners capture the final target, so removing them breaks the last link from
    // these views back to the fragment.
    viewIvPublish.setOnClickListener(null);
    viewIvPublish = null;
    viewTvZh.setOnClickListener(null);
    viewTvZh = null;
    viewTvCs.setOnClickListener(null);
    viewTvCs = null;
    viewTvRz.setOnClickListener(null);
    viewTvRz = null;
    viewTvJn.setOnClickListener(null);
    viewTvJn = null;
    viewTvLabel.setOnClickListener(null);
    viewTvLabel = null;
    viewIvKnown.setOnClickListener(null);
    viewIvKnown = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
