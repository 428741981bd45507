/*
 * Shows a centered popup telling the user their balance is too low, with a buy button and a close
 * icon. The constructor stores its arguments and then builds and displays the popup at once, so a
 * caller only creates an instance and may attach a listener afterwards. Pressing buy closes the
 * popup, then either passes the click to the listener when the user is logged in or opens the SMS
 * login screen when not.
 */
package com.norvarix.candy.diary.pop.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ray.common.ui.pop.PopWindows;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;

/**
 * 余额不足还是不能购买
 */
public class PopCandyNotEnough {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private OnClickListener listener;
    /**
     * Chooses between the two title and button wordings; it is assigned before init runs because
     * init reads it while filling the labels.
     */
    private boolean isMx = false;

    public PopCandyNotEnough(Activity context, View anchor,boolean isMx) {
        this.context = context;
        this.anchor = anchor;
        this.isMx = isMx;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_insufficient_candy, null, false);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        TextView tvBuy = view.findViewById(R.id.tv_buy);
        TextView tvName = view.findViewById(R.id.tv_name);
        if(isMx) {
            tvName.setText("您的梦想果不足");
            tvBuy.setText("购买梦想果");
        }else {
            tvName.setText("您的糖果不足");
            tvBuy.setText("购买糖果");
        }
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
                if (Server.I.isLogin()) {
                    // The listener is read when the button is clicked, so one set after
                    // construction still gets the click; with none set, a logged-in buy press only
                    // closes the popup.
                    if(listener!=null) {
                        listener.onBuyClick(v);
                    }
                }else{
                    ActivityNavigationUtils.readyGo(context, LoginWithSmsActivity.class);
                }
            }
        });

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
            }
        });

        popWindows.contentView(view);
        popWindows.show();
    }

    public interface OnClickListener{
        void onBuyClick(View view);
    }
    public void setOnClickListener(OnClickListener listener){
        this.listener =listener;
    }
}
