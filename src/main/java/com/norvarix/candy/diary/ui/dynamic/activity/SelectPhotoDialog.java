/*
 * Shows a bottom sheet offering photo, video or cancel, and reports the choice to a listener the
 * host sets. newInstance both creates the fragment and records it in a static field, which
 * onDestroy clears only when the destroyed instance is still the recorded one. The layout is
 * inflated in onCreateView and bound in onViewCreated, where the annotated click handlers get
 * attached. The photo and video handlers dismiss the sheet first and then call the listener, if
 * one is set, with the tapped view.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvarix.candy.diary.R;

public class SelectPhotoDialog extends BottomSheetDialogFragment{
    /**
     * Latest instance created by newInstance, held statically and reset in onDestroy.
     */
    private static SelectPhotoDialog photoWalDialog;

    public static final String COLLECTION_KEY = "COLLECTION";

    /** 缴费 */
    public static final int COLLECTION_PAYMENT = 0x00;
    /** 发票提现 */
    public static final int INVOICE_WITHDRAWAL = 0x01;

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    private OnSelectClickListener onSelectClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // On API 19 and above the dialog window gets the translucent status bar flag; on older
        // versions the dialog is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // >= 4.4
            d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return d;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built in onCreateDialog, which is why it is
        // called here in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older sheet's destruction from clearing a newer instance
        // that newInstance has since recorded.
        if (photoWalDialog == this) {
            photoWalDialog = null;
        }
    }

    public static SelectPhotoDialog newInstance(Bundle args) {
        photoWalDialog = new SelectPhotoDialog();
        photoWalDialog.setArguments(args);
        return photoWalDialog;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after inflation fills llCancel and attaches the cancel, photo and video click
        // handlers.
        ButterKnife.bind(this, view);
        getArguments();
    }

    @OnClick(R.id.ll_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_photo)
    public void onPhotoClicked(View view) {
        dismiss();
        // The listener is optional; with none set, the tap only closes the sheet.
        if(null != onSelectClickListener){
            onSelectClickListener.onPhotoClick(view);
        }
    }

    @OnClick(R.id.tv_video)
    public void onVideoClicked(View view) {
        dismiss();
        if(null != onSelectClickListener){
            onSelectClickListener.onVideoClick(view);
        }
    }

    public interface OnSelectClickListener{

        void onPhotoClick(View view);
        void onVideoClick(View view);

    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }
}
