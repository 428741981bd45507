/*
 * Shows a centered popup with the pop_partnership_terms_check layout as soon as an instance is
 * constructed, and closes it when tv_confirm is clicked. The constructor calls init directly, so
 * creating the object is itself the show call. The activity and anchor are kept in fields because
 * the popup and the listeners below use them. A tap inside or outside the popup hides the soft
 * keyboard for the tapped view's window.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;

public class PartnershipTermsCheckPop implements View.OnClickListener {

    private PopWindows popWindows;
    private Activity context;
    private View anchor;

    public PartnershipTermsCheckPop(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_partnership_terms_check, null, false);
        ((TextView) contentView.findViewById(R.id.tv_confirm)).setOnClickListener(this);
        // Position and content are set before show so that the popup first appears already
        // centered with its content.
        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(contentView);
        popWindows.show();

        popWindows.setOnPopWindowDismissListener(new PopWindows.OnPopWindowDismissListener() {
            @Override
            public void onDismiss() {
                Logger.e("关闭键盘");
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
            }
        });

        popWindows.setOnClickPopWindowSideListenerr(new PopWindows.OnClickPopWindowSideListener() {
            @Override
            public void onOutsideListener(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                // A flags value of 0 asks for a plain hide with no extra conditions.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            @Override
            public void onInsideListener(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        });
    }


    @Override
    public void onClick(View v) {
        // The class is registered as a click listener only on tv_confirm, so every click that
        // reaches here closes the popup.
        popWindows.dismiss();
    }
}
