/*
 * Shows a centered popup with a text field for an amount, plus confirm and cancel buttons. Confirm
 * refuses blank input with a toast and keeps the popup open; otherwise it hands the raw text to
 * the data listener, hides the soft keyboard and dismisses. Cancel hides the keyboard and
 * dismisses. Any dismissal, and any tap inside or outside the popup, also asks the input method
 * manager to hide the keyboard.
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

//赞助弹窗
public class PopDream implements View.OnClickListener {

    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;
    private String name;
    private String head;
    /**
     * Kept as a field because onClick reads its text and the dismiss callback needs its window
     * token.
     */
    private EditText et_num;

    /**
     * 赞助
     */
    public PopDream(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }


    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View partShareLayout = LayoutInflater.from(context).inflate(R.layout.pop_dream, null, false);
        et_num = partShareLayout.findViewById(R.id.et_num);
        TextView tv_confirm = partShareLayout.findViewById(R.id.tv_confirm);
        TextView tv_cancel = partShareLayout.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(partShareLayout);
        popWindows.show();
        // Registered after show(). It hides the keyboard on any dismissal, including ones not
        // started from onClick, using the text field's window token.
        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_num.getWindowToken(), 0);
            }
        });
        // Taps both outside and inside the popup hide the keyboard; each call uses the tapped
        // view's window token.
        popWindows.setOnClickPopWindowSideListenerr(new PopWindows.OnClickPopWindowSideListener() {
            @Override
            public void onOutsideListener(View view) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            @Override
            public void onInsideListener(View view) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    public PopWindows getPopWindows() {
        return popWindows;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {   // 返回
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            popWindows.dismiss();
        } else if (id == R.id.tv_confirm) {// 确认
            // The text is passed on unparsed; this popup checks only for blankness, so any number
            // checks are left to the listener.
            String num = et_num.getText().toString();

            // For example, an empty field shows the toast and returns with the popup still open,
            // while "12" reaches the listener as "12".
            if (Strings.isBlank(num)) {
                Toasts.show("请输入赞助的梦想果数量", context);
                return;
            }

            // The listener runs before dismissal, so it sees the popup still showing. Closing then
            // fires the dismiss callback, which hides the keyboard again.
            if (onDataListener != null) {
                onDataListener.onData(num);
            }
            //关闭键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            popWindows.dismiss();
        }
    }

    private void onSelect(String type) {
        if (onDataListener != null) {
            onDataListener.onData(type);
        }
        popWindows.dismiss();
    }

    public interface OnDataListener {
        void onData(String data);
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }
}
