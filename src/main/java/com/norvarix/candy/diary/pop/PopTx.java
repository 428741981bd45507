/*
 * Shows a centered popup with two input fields and confirm and cancel buttons, and hands the
 * filled-in values to an optional listener. Confirm checks that both fields are filled, showing a
 * toast and keeping the popup open otherwise, then packs them into an Ali object, hides the soft
 * keyboard and dismisses. Every way of closing the popup (cancel, confirm, dismiss, taps inside or
 * outside) hides the keyboard.
 */
package com.norvarix.candy.diary.pop;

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

public class PopTx implements View.OnClickListener {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;

    /**
     * The input fields are read only when confirm is tapped; the dismiss listener also uses et_ali
     * for its window token.
     */
    private EditText et_name;
    private EditText et_ali;
    private String name;
    private String head;

    /**
     * A non-static inner class, so each instance also holds a reference to its PopTx; it carries
     * the two entered values to the listener.
     */
    public class Ali {
        public String name;
        public String aliPayNum;
    }

    public PopTx(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_tx, null, false);

        et_name = view.findViewById(R.id.et_name);
        et_ali = view.findViewById(R.id.et_ali);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(view);
        popWindows.show();

        // Hiding the keyboard here, using et_ali's window token, covers every dismiss path,
        // including ones that bypass the buttons.
        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_ali.getWindowToken(), 0);
            }
        });

        // Taps on either side of the popup also close the keyboard, using the tapped view's window
        // token.
        popWindows.setOnClickPopWindowSideListenerr(new PopWindows.OnClickPopWindowSideListener() {
            @Override
            public void onOutsideListener(View view) {
                InputMethodManager inputMethodManager= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
            }

            @Override
            public void onInsideListener(View view) {
                InputMethodManager inputMethodManager= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
        });
    }

    public PopWindows getPopWindows() {
        return popWindows;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The keyboard is hidden before dismissing, so it does not stay open over the
                // activity.
                InputMethodManager inputMethodManager= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                popWindows.dismiss();
                break;
            case R.id.tv_confirm:
                Ali ali = new Ali();
                String name = et_name.getText().toString();
                String aliPayNum = et_ali.getText().toString();

                // The early returns leave the popup open with whatever was typed, so the user can
                // correct it; the name is checked before the account.
                if (Strings.isBlank(name)) {
                    Toasts.show("请输入真实姓名", context);
                    return;
                }

                if (Strings.isBlank(aliPayNum)) {
                    Toasts.show("请输入支付宝账号", context);
                    return;
                }

                ali.name = name;
                ali.aliPayNum = aliPayNum;
                // The keyboard is hidden before onSelect, because onSelect dismisses the popup.
                InputMethodManager inputMethodManager2= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(view.getWindowToken(),0);
                onSelect(ali);
                break;
            default:
                break;
        }
    }

    /**
     * Notifies before dismissing, so the dismiss listener's keyboard handling runs after the
     * callback; with no listener set, the popup just closes.
     */
    private void onSelect(Ali ali) {
        if (null != onDataListener)
            onDataListener.onData(ali);

        popWindows.dismiss();
    }

    private OnDataListener onDataListener;

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onData(Ali ali);
    }
}
