/*
 * Dialog with two text buttons that cannot be closed by cancelling. The agree button calls the
 * caller's DeleteAccountListener.delete(), if a listener was given, and then dismisses. The cancel
 * button only dismisses. The dialog performs no deletion itself; the caller supplies that
 * behaviour through the listener.
 */
package com.norvarix.candy.diary.ui.mine.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.dialogs.BaseDialog;
import com.norvarix.candy.diary.R;

public class DeleteAccountDialog extends BaseDialog {

    public static final String SHOW_AGREEMENT = "show_agreement";

    private DeleteAccountListener listener;

    private Activity mActivity;

    public DeleteAccountDialog(Activity activity, DeleteAccountListener listener) {
        super(activity, R.style.DialogTheme_transparent);
        mActivity = activity;
        this.listener = listener;
        setCancelable(false);
    }

    @Override
    protected View getContentView(ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_layout_delete_account, container, false);
    }

    @Override
    protected void bindView(View rootView) {

        TextView agree = rootView.findViewById(R.id.tv_agree);
        TextView cancel = rootView.findViewById(R.id.tv_cancel);

        agree.setOnClickListener(v -> {
            // A null listener is allowed; agree then just dismisses without deleting.
            if (listener != null) {
                listener.delete();
            }
            // Dismissal comes after the callback returns, so delete() runs while the dialog is
            // still showing.
            dismiss();
        });

        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface DeleteAccountListener {

        void delete();
    }
}
