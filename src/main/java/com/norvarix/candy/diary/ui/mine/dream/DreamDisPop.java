/*
 * Shows a centered popup with Confirm and Cancel buttons over an anchor view, and it is displayed
 * as soon as the object is constructed. Confirm passes the clicked view to the optional listener
 * and then dismisses the popup, while Cancel only dismisses it. Touches inside or outside the
 * popup hide the soft keyboard. The listener is read only at click time, so setting it after
 * construction still works.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;

public class DreamDisPop implements View.OnClickListener {


    private PopWindows popWindows;

    private Activity context;
    private View anchor;

    public DreamDisPop(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }

    /**
     * Position and content are set before show() so the popup first appears centered with the
     * inflated layout; the layout is inflated with no parent because PopWindows hosts it.
     */
    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_dream_dis, null, false);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(inflate);
        popWindows.show();

        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);


            }
        });
        // Both side callbacks hide the keyboard using the window token of the view that was
        // touched.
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
        // Only the two ids registered in init reach this switch; any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.tv_cancel:
                popWindows.dismiss();
                break;
            case R.id.tv_confirm:
                // The popup still dismisses when no listener is set, so Confirm then behaves like
                // Cancel.
                if(onDataListener!=null){
                    onDataListener.onClick(v);
                }
                popWindows.dismiss();
                break;
        }
    }

    public void setOnDataListener(OnClickListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    private OnClickListener onDataListener;

    /**
     * A separate interface from View.OnClickListener, fired only for Confirm and given the Confirm
     * TextView.
     */
    public interface OnClickListener {
        void onClick(View view);
    }

}
