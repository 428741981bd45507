/*
 * Shows a centered popup with a recipient's avatar and name, both supplied by the caller, and a
 * text field for an amount, with confirm and cancel buttons. Confirm refuses blank input with a
 * toast and leaves the popup open; otherwise it hands the raw text to the data listener, hides the
 * soft keyboard and dismisses. Cancel hides the keyboard and dismisses. Any dismissal, and any tap
 * inside or outside the popup, also hides the keyboard.
 */
package com.norvarix.candy.diary.pop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.pop.PopWindows;
import com.ray.common.util.Toasts;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

//赠送弹窗
public class PopHandsel implements View.OnClickListener {

    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;
    private String head;
    private String name;
    private EditText et_num;

    /**
     * head and name are stored before init() runs, because init() reads them to fill the avatar
     * and name views while building the popup.
     */
    public PopHandsel(Activity context, View anchor, String head,String name) {
        this.context = context;
        this.anchor = anchor;
        this.head=head;
        this.name=name;
        init();
    }


    private void init() {

        popWindows = PopWindows.build(context, anchor);
        View partShareLayout = LayoutInflater.from(context).inflate(R.layout.pop_handsel, null, false);
        RoundedImageView iv_head=partShareLayout.findViewById(R.id.iv_head_video);
        TextView tv_name=partShareLayout.findViewById(R.id.tv_name);
        // GlideUtils loads the avatar from head into the rounded image, and the name is wrapped by
        // the formart_string resource before display.
        GlideUtils.loadImage(context,head,iv_head);
        tv_name.setText(context.getString(R.string.formart_string, name));
        // Stored as a field so onClick can read the amount and the dismiss callback can use its
        // window token.
        et_num = partShareLayout.findViewById(R.id.et_num);
        TextView tv_confirm = partShareLayout.findViewById(R.id.tv_confirm);
        TextView tv_cancel = partShareLayout.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(partShareLayout);
        popWindows.show();
        // Registered after show(). It fires on every dismissal, whether it comes from the buttons
        // or from elsewhere, and hides the keyboard through the text field's token.
        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                //关闭键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_num.getWindowToken(), 0);
            }
        });
        // Outside and inside taps each hide the keyboard using the tapped view's window token.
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
            // The typed text is sent on with no numeric parsing. For example, an empty field shows
            // the toast and returns, while "3" reaches the listener as "3".
            String num = et_num.getText().toString();

            if (Strings.isBlank(num)) {
                Toasts.show("请输入赠送的糖果数量", context);
                return;
            }

            // The listener is called first and the popup is dismissed after, so the dismiss
            // callback hides the keyboard a second time after this explicit hide.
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
