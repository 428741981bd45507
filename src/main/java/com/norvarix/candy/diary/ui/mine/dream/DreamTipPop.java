/*
 * Shows a centered informational popup with a single Confirm button that closes it, and it is
 * displayed as soon as the object is constructed. Touches inside or outside the popup hide the
 * soft keyboard using the touched view's window token.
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

public class DreamTipPop implements View.OnClickListener {


    private PopWindows popWindows;

    private Activity context;
    private View anchor;

    public DreamTipPop(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }

    /**
     * Only tvConfirm is given this object as its click listener, and the content and center
     * position are set before show().
     */
    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_dream_tip, null, false);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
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
        // Both callbacks hide the keyboard through the touched view's window token; the popup's
        // own dismissal on an outside tap is left to PopWindows.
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

    /**
     * No id check is needed because tvConfirm is the only view registered with this listener.
     */
    @Override
    public void onClick(View v) {
                popWindows.dismiss();


    }

}
