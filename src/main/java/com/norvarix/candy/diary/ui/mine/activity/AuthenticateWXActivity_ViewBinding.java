/*
 * Connects AuthenticateWXActivity to its layout. The constructor finds et_content, checkbox_1,
 * checkbox_2 and tv_submit under the given root, assigns them to the activity's fields with
 * checked casts, and routes debounced clicks on tv_submit to onViewClicked. unbind clears those
 * fields and the listener, and throws if it is called a second time.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class AuthenticateWXActivity_ViewBinding implements Unbinder {
  private AuthenticateWXActivity target;

  private View tvSubmitView;

  @UiThread
  public AuthenticateWXActivity_ViewBinding(AuthenticateWXActivity target) {
    // Defaults the root to the window's decor view, so this must run after the activity's layout
    // is set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateWXActivity_ViewBinding(final AuthenticateWXActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    // checkbox_2 must be a RadioButton in the layout; any other view type fails the cast here.
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkbox2'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can remove the click listener from the view itself, not only clear the
    // activity's field.
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateWXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
