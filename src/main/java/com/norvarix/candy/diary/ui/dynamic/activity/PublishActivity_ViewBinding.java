/*
 * Connects a PublishActivity to its inflated views: the constructor looks up each required view by
 * id, casts it and stores it in the activity's fields. It then wires the push, know and select
 * views to the activity's click handlers and forwards text changes of the content box. The views
 * that carry listeners are also kept in this binder's own fields, so unbind() can later detach
 * exactly those listeners and null the activity's fields. Construct it once the content view is
 * set, and call unbind() at most once, since a second call throws.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.chip.ChipGroup;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarix.candy.diary.R;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;

    /**
     * Views that got a listener here, remembered so unbind() can remove it; the activity's own
     * view fields are cleared separately.
     */
    private View tvPushView;
    private TextWatcher etContentTextWatcher;
    private View etContentView;
    private View tvKnowView;
    private View ivSelectView;

    /**
     * Uses the window's decor view as the search root, so every id looked up below must already be
     * in the activity's view hierarchy when this runs.
     */
    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent or the view is not of the given class. A failure stops binding partway, leaving
        // earlier fields set.
        target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipGroup, "field 'chipGroup'", ChipGroup.class);
        target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
        View view;
        // For views that also get a listener, the view is found once, cast for the activity's
        // field, and the uncast reference kept for unbind().
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onTvPushClicked'");
        target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
        tvPushView = view;
        // The debouncing listener ignores further taps until its pending re-enable runs on the
        // main thread, so a quick double tap calls onTvPushClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPushClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onEcContentChanged'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
        etContentView = view;
        // Only onTextChanged is forwarded, with the full current text; the other two callbacks do
        // nothing. The watcher is kept in a field because removeTextChangedListener needs this
        // same instance.
        etContentTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(etContentTextWatcher);
        target.llPush = Utils.findRequiredViewAsType(source, R.id.ll_push, "field 'llPush'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onKnowViewClicked'");
        target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", ImageView.class);
        tvKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKnowViewClicked();
            }
        });
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onSelectClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        ivSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClicked();
            }
        });
        target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind() fail
        // fast instead of clearing views twice.
        PublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chipGroup = null;
        target.rvLoop = null;
        target.tvPush = null;
        target.etContent = null;
        target.llPush = null;
        target.tvKnow = null;
        target.llTip = null;
        target.ivSelect = null;
        target.rbPublic = null;

        // Removing each listener drops the view's reference, through the anonymous class, to the
        // old activity.
        tvPushView.setOnClickListener(null);
        tvPushView = null;
        ((TextView) etContentView).removeTextChangedListener(etContentTextWatcher);
        etContentTextWatcher = null;
        etContentView = null;
        tvKnowView.setOnClickListener(null);
        tvKnowView = null;
        ivSelectView.setOnClickListener(null);
        ivSelectView = null;
    }
}
