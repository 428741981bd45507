/*
 * Modal dialog asking the user to complete real-name verification, with a hint that shows the
 * reward count from configuration entry 3. Because it is not cancelable, back presses and outside
 * touches do not close it. tv_agree only dismisses it, while tv_cancel calls the listener's
 * doAuthenticate before dismissing.
 */
package com.norvarix.candy.diary.ui.dynamic.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.dialogs.BaseDialog;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;

public class AuthenticationDialog extends BaseDialog {
    public static final String SHOW_AGREEMENT = "show_agreement";
    private AuthenticateListener mListener;

    public AuthenticationDialog(Activity context, AuthenticateListener listener) {
        super(context, R.style.DialogTheme_transparent);
        this.mListener = listener;
        this.setCancelable(false);
    }

    @Override
    protected View getContentView(ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_layout_authentication, parent, false);
        return root;
    }

    @Override
    protected void bindView(View view) {
        TextView agree = view.findViewById(R.id.tv_agree);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView tvHint = view.findViewById(R.id.agreement_hint);
        // A new LoginRegisterManager is created on each bind to read the number, which is placed
        // into a fixed Chinese sentence offering that many 梦想果 as the verification reward.
        String hintStr = "请先实名认证，实名认证赠送"+new LoginRegisterManager(context).getConfigById(3L).getNumber()+"个梦想果";
        tvHint.setText(hintStr);
        // Closes without telling the listener, so no verification starts from this button.
        agree.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss, and a null listener still lets the dialog close.
        cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.doAuthenticate();
            }
            AuthenticationDialog.this.dismiss();
        });
    }

    public interface AuthenticateListener {
        void doAuthenticate();
    }
}
