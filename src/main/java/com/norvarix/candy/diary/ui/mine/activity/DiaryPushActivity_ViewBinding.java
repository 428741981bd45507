/*
 * Binds DiaryPushActivity's views and callbacks: each required view is looked up by id, cast and
 * stored in the activity's field. The text field gets a watcher that forwards onTextChanged to
 * onEcContentChanged, and the push button and select image get debounced click listeners. unbind
 * reverses all of it and can run only once.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class DiaryPushActivity_ViewBinding implements Unbinder {
  private DiaryPushActivity target;

  /**
   * The listener-bearing views are kept so that unbind can detach their listeners.
   */
  private View view7f090166;

  private TextWatcher view7f090166TextWatcher;

  private View view7f090510;

  private View view7f090274;

  @UiThread
  public DiaryPushActivity_ViewBinding(DiaryPushActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryPushActivity_ViewBinding(final DiaryPushActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onEcContentChanged'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    view7f090166 = view;
    view7f090166TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEcContentChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090166TextWatcher);
    target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    view7f090510 = view;
    // The debouncing listener drops a click that arrives right after another, which keeps one tap
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onSelectClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClicked();
      }
    });
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryPushActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rvLoop = null;
    target.tvPush = null;
    target.rbPublic = null;
    target.ivSelect = null;
    target.space = null;

    ((TextView) view7f090166).removeTextChangedListener(view7f090166TextWatcher);
    view7f090166TextWatcher = null;
    view7f090166 = null;

    view7f090510.setOnClickListener(null);
    view7f090510 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
  }
}
