/*
 * Connects HomeFragment's views to its fields and click methods. The constructor looks up each
 * view by id in source through Utils and casts it where a typed field needs it. Four views get
 * DebouncingOnClickListener instances that forward to the matching fragment method, and those
 * views are kept in fields so unbind can detach them. unbind nulls the fragment's view fields and
 * listeners, and it can run only once per binding.
 */
package com.norvarix.candy.diary.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind call is detected.
   */
  private HomeFragment target;

  private View view2131297458;

  private View view2131297463;

  private View view2131297447;

  private View view2131297568;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'line'");
    // tv_city is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onCityClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClicked();
      }
    });
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", LinearLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv_complex, tv_authenticate and tv_skill only carry click handlers and have no fields on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_complex, "method 'onFilterClicked'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_authenticate, "method 'onAuthenticateClicked'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthenticateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill, "method 'onSkillClicked'");
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkillClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.tvCity = null;
    target.toolBarLayout = null;
    target.view = null;

    // Removing the listeners stops these views from holding references to the fragment after
    // unbinding.
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
  }
}
