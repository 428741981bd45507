/*
 * Shows a centered popup in which the user types an amount, and it is displayed as soon as the
 * object is constructed. Confirm reads et_per_top and, if the text is not blank, hands the raw
 * string to the optional OnDataListener, hides the keyboard and dismisses the popup. Cancel only
 * dismisses. The dismiss callback and the inside and outside touch callbacks hide the soft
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

public class DreamExtractPop implements View.OnClickListener {


    private PopWindows popWindows;

    private Activity context;
    private View anchor;
    /**
     * Kept as a field because onClick reads its text and the dismiss callback, which gets no view
     * argument, needs its window token.
     */
    private EditText et_per_top;

    public DreamExtractPop(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }

    /**
     * Views are looked up before show(); et_per_top must be assigned here because both later
     * callbacks dereference it.
     */
    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_dream_extract, null, false);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        et_per_top=inflate.findViewById(R.id.et_per_top);
        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(inflate);
        popWindows.show();

        // Hides the keyboard on every dismissal, including Cancel and outside taps, using the edit
        // text's token.
        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(et_per_top.getWindowToken(), 0);


            }
        });
        popWindows.setOnClickPopWindowSideListenerr(new PopWindows.OnClickPopWindowSideListener() {
            @Override
            public void onOutsideListener(View v) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }

            @Override
            public void onInsideListener(View v) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
                // When the text is blank, a toast is shown and the method returns early, so the
                // popup stays open and the listener is not called.
                String s = et_per_top.getText().toString();
                if(Strings.isBlank(s)){
                    Toasts.show("请输入赞助的梦想果数量",context);
                    return;
                }
                // The amount is passed as typed and is not parsed here; for example, entering 50
                // delivers the string "50", and any numeric checking is left to the listener.
                if(onDataListener!=null){
                    onDataListener.onData(s);
                }
                // The keyboard is hidden before dismissing so it does not stay open over the
                // screen underneath.
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                popWindows.dismiss();
                break;
        }
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    private OnDataListener onDataListener;

    /**
     * Receives the non-blank text from et_per_top once per successful Confirm.
     */
    public interface OnDataListener {
        void onData(String amount);
    }

}
