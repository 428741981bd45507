/*
 * Connects a CommentDialog to the views of its inflated layout. The constructor looks up each id
 * in source, casts it into the matching dialog field, and attaches click or text listeners that
 * call the dialog's handler methods. unbind reverses this: it nulls the dialog's fields, detaches
 * every listener, and may run only once per instance. The dialog's Unbinder field holds this
 * object between onViewCreated and onDestroy.
 */
package com.norvarix.candy.diary.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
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

public class CommentDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the bindings as
     * released.
     */
    private CommentDialog target;

    /**
     * These views are kept only so unbind can detach their listeners; views that get no listener
     * are not stored here.
     */
    private View ivCommentImgView;
    private View ivDel1View;
    private View etCommentsView;
    private View ivCommentSendView;
    /**
     * Kept so that unbind removes the same watcher instance from et_comments.
     */
    private TextWatcher etCommentsTextWatcher;

    @UiThread
    public CommentDialog_ViewBinding(final CommentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception if the id is absent from source, using this
        // description text to name the field and method. A layout missing any of these ids
        // therefore breaks binding.
        view = Utils.findRequiredView(source, R.id.iv_comment_img, "field 'ivCommentImage' and method 'onCommentImgClicked'");
        target.ivCommentImage = Utils.castView(view, R.id.iv_comment_img, "field 'ivCommentImage'", RoundedImageView.class);
        ivCommentImgView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick forwards the
        // click to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentImgClicked(p0);
            }
        });

        // These views get no listener, so only the field is filled. iv_del can be shown or hidden
        // but is not clickable, unlike iv_del1.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", RoundedImageView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onCommentDelClicked'");
        target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
        ivDel1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentDelClicked(p0);
            }
        });

        target.fl_image = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'fl_image'", FrameLayout.class);

        view = Utils.findRequiredView(source, R.id.et_comments, "field 'et_comments' and method 'onCommentsTextChanged'");
        target.et_comments = Utils.castView(view, R.id.et_comments, "field 'et_comments'", EditText.class);
        etCommentsView = view;
        etCommentsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only onTextChanged is forwarded, with the full current text; the start, before
                // and count values are dropped.
                target.onCommentsTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(etCommentsTextWatcher);

        // The send button has no field on the dialog; only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.iv_comment_send, "method 'onCommentSendClicked'");
        ivCommentSendView = view;
        ivCommentSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentSendClicked(p0);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        CommentDialog target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommentImage = null;
        target.ivTop = null;
        target.ivDel = null;
        target.ivDel1 = null;
        target.fl_image = null;
        target.et_comments = null;

        ivCommentImgView.setOnClickListener(null);
        ivCommentImgView = null;

        ivDel1View.setOnClickListener(null);
        ivDel1View = null;

        ((TextView) etCommentsView).removeTextChangedListener(etCommentsTextWatcher);
        etCommentsTextWatcher = null;

        etCommentsView = null;

        ivCommentSendView.setOnClickListener(null);
        ivCommentSendView = null;

    }
}
