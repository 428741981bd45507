/*
 * Binds the views of an AuthenticateZMActivity layout into the activity's fields, wires their
 * click listeners, and undoes both in unbind. The constructor looks up each id under a source
 * view, which is the window's decor view by default, and casts it to the field's type. Clickable
 * views get a debouncing listener that forwards to one of three activity methods: four views share
 * onUploadViewClicked, the submit text calls onSubmitClicked and the video frame calls
 * onFlVideo1Clicked. The private View fields keep those clicked views so unbind can detach their
 * listeners, and unbind can run only once per binding.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class AuthenticateZMActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null marks the
     * binding as cleared.
     */
    private AuthenticateZMActivity target;

    /**
     * Each ...ClickView field holds a view that was given a listener, so unbind can remove it;
     * imgClickView is the only one with no matching activity field.
     */
    private View ivPreviewClickView;

    private View tvUploadClickView;

    private View llUploadClickView;

    private View tvSubmitClickView;

    private View flVideo1ClickView;

    private View imgClickView;

    @UiThread
    public AuthenticateZMActivity_ViewBinding(AuthenticateZMActivity target) {
        // Searches the whole window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticateZMActivity_ViewBinding(final AuthenticateZMActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
        // layout or the view has the wrong type.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // For clickable fields the view is fetched once untyped and then cast, and that same
        // object gets the listener, so the field and the click target are always the same view.
        view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'onUploadViewClicked'");
        target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        ivPreviewClickView = view;
        // A debouncing listener collapses rapid repeated clicks, so a quick double tap calls
        // onUploadViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onUploadViewClicked'");
        target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        tvUploadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onUploadViewClicked'");
        target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayoutCompat.class);
        llUploadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        // The activity field rvLoop is bound to the layout id rv; the names differ, so the id and
        // the field must be kept in step separately.
        target.rvLoop = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvLoop'", RecyclerView.class);
        target.ivVideo1 = Utils.findRequiredViewAsType(source, R.id.iv_video1, "field 'ivVideo1'", RoundedImageView.class);
        target.ivVideo1Del = Utils.findRequiredViewAsType(source, R.id.iv_video1_del, "field 'ivVideo1Del'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_video1, "field 'flVideo1' and method 'onFlVideo1Clicked'");
        target.flVideo1 = Utils.castView(view, R.id.fl_video1, "field 'flVideo1'", FrameLayout.class);
        flVideo1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlVideo1Clicked();
            }
        });
        // iv_img has no activity field; only its listener is set, and the view is kept solely so
        // unbind can detach it.
        view = Utils.findRequiredView(source, R.id.iv_img, "method 'onUploadViewClicked'");
        imgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUploadViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticateZMActivity target = this.target;
        // Guards against a second unbind: target is nulled right after this check, so any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view field so the activity holds no views after unbinding.
        target.etContent = null;
        target.ivPreview = null;
        target.tvUpload = null;
        target.llUpload = null;
        target.tvSubmit = null;
        target.rvLoop = null;
        target.ivVideo1 = null;
        target.ivVideo1Del = null;
        target.flVideo1 = null;

        // Each listener is removed before its reference is dropped; otherwise the views would keep
        // anonymous listeners that capture the activity.
        ivPreviewClickView.setOnClickListener(null);
        ivPreviewClickView = null;
        tvUploadClickView.setOnClickListener(null);
        tvUploadClickView = null;
        llUploadClickView.setOnClickListener(null);
        llUploadClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
        flVideo1ClickView.setOnClickListener(null);
        flVideo1ClickView = null;
        imgClickView.setOnClickListener(null);
        imgClickView = null;
    }
}
