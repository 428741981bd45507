/*
 * Shows a centered popup inflated from pop_au as soon as the object is constructed, and dismisses
 * it when its confirm image is tapped. The confirm path dismisses without calling the registered
 * data listener.
 */
package com.norvarix.candy.diary.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;

public class PopAu implements View.OnClickListener {

    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;

    /**
     * init() runs here, so the popup is already showing when the constructor returns; a listener
     * set afterwards is attached to a popup that is already visible.
     */
    public PopAu(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        init();
    }


    private void init() {
        popWindows = PopWindows.build(context, anchor);
        View partShareLayout = LayoutInflater.from(context).inflate(R.layout.pop_au, null, false);
        ImageView iv_confirm = partShareLayout.findViewById(R.id.iv_confirm);

        iv_confirm.setOnClickListener(this);

        popWindows.showPostion(PopWindows.Postion.center);
        popWindows.contentView(partShareLayout);
        popWindows.show();
    }

    public PopWindows getPopWindows() {
        return popWindows;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_confirm) {   // 确认
            popWindows.dismiss();
        }
    }

    /**
     * Notifies the listener, if one is set, before dismissing, so the listener runs while the
     * popup is still open.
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
