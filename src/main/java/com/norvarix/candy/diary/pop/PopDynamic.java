/*
 * Shows a centered menu popup with five text labels; the caller sets each label's visibility with
 * one value per label. Tapping label 0, 1, 2 or 4 reports that label's number as a string to the
 * data listener and dismisses. Label 3 dismisses without reporting anything.
 */
package com.norvarix.candy.diary.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;

public class PopDynamic implements View.OnClickListener {

    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;
    private int visibility0;
    private int visibility1;
    private int visibility2;
    private int visibility3;
    private int visibility4;

    /**
     * Each visibility argument goes straight to setVisibility, so it takes View.VISIBLE,
     * View.INVISIBLE or View.GONE. For example, passing View.GONE for visibility2 hides label 2.
     */
    public PopDynamic(Activity context, View anchor, int visibility0, int visibility1, int visibility2, int visibility3, int visibility4) {
        this.context = context;
        this.anchor = anchor;
        this.visibility0 = visibility0;
        this.visibility1 = visibility1;
        this.visibility2 = visibility2;
        this.visibility3 = visibility3;
        this.visibility4 = visibility4;

        init();
    }


    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View partShareLayout = LayoutInflater.from(context).inflate(R.layout.pop_dynamic, null, false);
        TextView tv_label0 = partShareLayout.findViewById(R.id.tv_label_0);
        TextView tv_label1 = partShareLayout.findViewById(R.id.tv_label_1);
        TextView tv_label2 = partShareLayout.findViewById(R.id.tv_label_2);
        TextView tv_label3 = partShareLayout.findViewById(R.id.tv_label_3);
        TextView tv_label4 = partShareLayout.findViewById(R.id.tv_label_4);

        tv_label0.setVisibility(visibility0);
        tv_label1.setVisibility(visibility1);
        tv_label2.setVisibility(visibility2);
        tv_label3.setVisibility(visibility3);
        tv_label4.setVisibility(visibility4);

        // Listeners are attached even to hidden labels, but a GONE or INVISIBLE label receives no
        // taps, so hiding a label also removes its choice.
        tv_label0.setOnClickListener(this);
        tv_label1.setOnClickListener(this);
        tv_label2.setOnClickListener(this);
        tv_label3.setOnClickListener(this);
        tv_label4.setOnClickListener(this);

        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(partShareLayout);
        popWindows.windowAlpha(0.5f);
        popWindows.show();
    }

    public PopWindows getPopWindows() {
        return popWindows;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_label_0:
                onSelect("0");
                break;
            case R.id.tv_label_1:
                onSelect("1");
                break;
            case R.id.tv_label_2:
                onSelect("2");
                break;
            // Label 3 only closes the popup; the listener gets no callback for it.
            case R.id.tv_label_3:
                popWindows.dismiss();
                break;
            case R.id.tv_label_4:
                onSelect("4");
                break;
        }
    }

    /**
     * Sends the label number first and then dismisses, so the listener runs while the popup is
     * still open.
     */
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
