/*
 * Shows a bottom-sheet comment editor with a text field, two image slots, delete icons and a send
 * button, all inflated from dialog_layout_comment. The host creates it through newInstance, can
 * pass a hint under the "HINT-DIALOG" key, and registers an OnListener. Every click and text
 * change is forwarded to that listener, and is dropped when no listener is set. The image and
 * visibility setters write straight into the bound views, so they work only between onViewCreated,
 * which binds them, and onDestroy, which unbinds them.
 */
package com.norvarix.candy.diary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

public class CommentDialog extends BottomSheetDialogFragment {

    @BindView(R.id.iv_comment_img)
    RoundedImageView ivCommentImage;

    @BindView(R.id.iv_top)
    RoundedImageView ivTop;

    @BindView(R.id.iv_del)
    ImageView ivDel;

    @BindView(R.id.iv_del1)
    ImageView ivDel1;

    @BindView(R.id.fl_image)
    FrameLayout fl_image;

    @BindView(R.id.et_comments)
    EditText et_comments;

    /**
     * Releases the bindings made in onViewCreated; it stays null if the view was never created.
     */
    private Unbinder unbinder;

    /**
     * Single receiver for all four UI events; set through setListener and may stay null.
     */
    private OnListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_layout_comment, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices skip it and keep
        // an opaque status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the BottomSheetEdit style is already set when onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);
    }

    public static CommentDialog newInstance(Bundle bundle) {
        CommentDialog dialog = new CommentDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Bundle.getString returns the default only when the key is missing or maps to null. Since
        // the key is checked first, "评论" is used only for a stored null, and with no key the
        // layout's own hint stays.
        if (bundle != null && bundle.containsKey("HINT-DIALOG")) {
            String hint = bundle.getString("HINT-DIALOG", "评论");
            et_comments.setHint(hint);
        }
    }

    public void setIvCommentImage(String url) {
        // requireContext throws IllegalStateException when the fragment is not attached, and
        // ivCommentImage is null before binding, so call this only after the view is created.
        GlideUtils.loadImage(requireContext(), R.mipmap.ic_comment_img, url, ivCommentImage);
    }

    public void setIvTop(String url) {
        GlideUtils.loadImage(requireContext(), R.mipmap.ic_comment_img, url, ivTop);
    }

    public void setIvDelVisibility(int visibility) {
        ivDel.setVisibility(visibility);
    }

    public void setIvDel1Visibility(int visibility) {
        ivDel1.setVisibility(visibility);
    }

    public void setFlImageVisibility(int visibility) {
        fl_image.setVisibility(visibility);
    }

    @OnClick({R.id.iv_comment_img})
    public void onCommentImgClicked(View view) {
        if (listener != null) {
            listener.onCommentImgClicked(view);
        }
    }

    @OnTextChanged(R.id.et_comments)
    public void onCommentsTextChanged(CharSequence s) {
        if (listener != null) {
            listener.onCommentsTextChanged(s);
        }
    }

    @OnClick({R.id.iv_comment_send})
    public void onCommentSendClicked(View view) {
        if (listener != null) {
            listener.onCommentSendClicked(view);
        }
    }

    @OnClick({R.id.iv_del1})
    public void onCommentDelClicked(View view) {
        if (listener != null) {
            listener.onCommentDelClicked(view);
        }
    }

    @Override
    public void dismiss() {
        Logger.e("关闭键盘");
        // Hides the keyboard using the host activity's decor view window token, before
        // super.dismiss removes the sheet.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            Logger.e("关闭键盘imm");
            //主动隐藏软键盘
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the fragment is destroyed before onViewCreated ever bound the
        // views.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onCommentImgClicked(View view);

        void onCommentsTextChanged(CharSequence s);

        void onCommentSendClicked(View view);

        void onCommentDelClicked(View view);
    }
}
