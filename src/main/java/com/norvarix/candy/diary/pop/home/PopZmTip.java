/*
 * Shows a centered tip popup from the pop_zm_tip layout, with one confirm image that closes it.
 * The constructor builds and shows the popup at once.
 */
package com.norvarix.candy.diary.pop.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;

public class PopZmTip {
    Activity context;
    View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;

    public PopZmTip(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_zm_tip, null, false);
        ImageView ivConfirm = view.findViewById(R.id.iv_confirm);
        // The confirm image is the only control wired up in this popup, and it just closes the
        // popup without reporting anything to the caller.
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
            }
        });
        popWindows.contentView(view);
        popWindows.show();
    }

    public interface OnDataListener {
        void onDismiss();
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }
}
