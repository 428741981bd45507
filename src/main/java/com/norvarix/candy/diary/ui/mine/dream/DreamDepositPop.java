/*
 * Shows a centered popup over the given anchor, with an amount field and confirm and cancel
 * buttons, and passes the typed text to a registered OnDataListener on confirm. The popup is built
 * and shown from the constructor. A listener set afterwards still applies, because it is read only
 * when confirm is tapped. Dismissing the popup, or tapping inside or outside it, hides the soft
 * keyboard.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.util.Toasts;
import com.norvarix.candy.diary.R;

public class DreamDepositPop implements View.OnClickListener {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;

    /**
     * Read on confirm, and its window token is used to close the keyboard when the popup is
     * dismissed.
     */
    private EditText et_per_top;

    /**
     * May stay null; confirm then only hides the keyboard and closes the popup.
     */
    private DreamDepositPop.OnDataListener onDataListener;

    public DreamDepositPop(Activity mContext, View mAnchor) {
        this.context = mContext;
        this.anchor = mAnchor;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_dream_deposit, null, false);

        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        et_per_top = contentView.findViewById(R.id.et_per_top);

        // Position and content are set before show so the popup opens centered with this layout.
        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(contentView);
        popWindows.show();

        //隐藏键盘
        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                // Hides the keyboard opened for et_per_top whichever way the popup closes,
                // including the cancel button.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_per_top.getWindowToken(), 0);
            }
        });
        // A tap on either side of the popup's edge closes the keyboard using the tapped view's
        // token.
        popWindows.setOnClickPopWindowSideListenerr(new PopWindows.OnClickPopWindowSideListener() {
            @Override
            public void onOutsideListener(View mView) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
            }

            @Override
            public void onInsideListener(View mView) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                popWindows.dismiss();
                break;
            case R.id.tv_confirm:
                // Only blank input is rejected, with a toast, and the popup stays open; any other
                // text is passed to the listener unchanged.
                String str = et_per_top.getText().toString();
                if (Strings.isBlank(str)) {
                    Toasts.show("梦想果数量需大于1", context);
                    return;
                }
                if (onDataListener != null) {
                    onDataListener.onData(str);
                }
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                popWindows.dismiss();
                break;
        }
    }

    /**
     * Can be called at any time before confirm; the last listener set is the one used.
     */
    public void setOnDataListener(DreamDepositPop.OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onData(String amount);
    }

}
