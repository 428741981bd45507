/*
 * ButterKnife-style binder for ToReportActivity. It assigns the text field, the commit button and
 * both lists to the activity's fields. Only the commit button gets a debounced listener, which
 * calls onCommit. That is why it is the one view kept for unbind. Call unbind once; a second call
 * throws IllegalStateException.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class ToReportActivity_ViewBinding implements Unbinder {
  private ToReportActivity target;

  private View commitView;

  @UiThread
  public ToReportActivity_ViewBinding(ToReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToReportActivity_ViewBinding(final ToReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks in one step, for fields that have no click
    // handler.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onCommit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'rvLoop'", RecyclerView.class);
    target.reportType = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'reportType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToReportActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.commit = null;
    target.rvLoop = null;
    target.reportType = null;

    // Only the commit button had a listener attached, so it is the only one detached here.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
