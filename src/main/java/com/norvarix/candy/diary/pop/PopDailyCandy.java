/*
 * Shows a centered popup with the current user's avatar and nickname, read from Server.I, plus a
 * candy count passed in by the caller. It marks VIP status by showing or removing two images.
 * Everything is built and shown from the constructor. Tapping the close image dismisses the popup
 * and then tells the listener with an empty string.
 */
package com.norvarix.candy.diary.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;

public class PopDailyCandy implements View.OnClickListener {

    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;
    private boolean isVip;
    private int candyNum;
    private String name;
    private String headUrl;

    /**
     * breadNum is stored as candyNum and is the only count the popup shows; isVip decides whether
     * the VIP decorations appear.
     */
    public PopDailyCandy(Activity context, View anchor,boolean isVip,int breadNum) {
        this.context = context;
        this.anchor = anchor;
        this.isVip=isVip;
        this.candyNum=breadNum;
        init();
    }


    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        View partShareLayout = LayoutInflater.from(context).inflate(R.layout.dialog_layout_daily_candy, null, false);
        RoundedImageView iv_head=partShareLayout.findViewById(R.id.iv_head_video);
        ImageView iv_vip_head=partShareLayout.findViewById(R.id.iv_vip_head);
        TextView tv_name=partShareLayout.findViewById(R.id.tv_name);
        ImageView iv_vip_lable=partShareLayout.findViewById(R.id.iv_vip_label);
        TextView tv_bread_num=partShareLayout.findViewById(R.id.tv_candy_num);
        TextView tv_num_tip=partShareLayout.findViewById(R.id.tv_num_tip);
        ImageView iv_dismiss=partShareLayout.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(this);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Glide loads the avatar as a bitmap with automatic disk caching, asynchronously, into
        // iv_head.
        Glide.with(context).asBitmap().apply(options).load(Server.I.getHeadimageUrl()).into(iv_head);
        tv_name.setText(context.getString(R.string.formart_string, Server.I.getNickName()));
        // The same count feeds two format strings. For example, a candyNum of 5 fills both the
        // count text and the daily tip with 5.
        tv_bread_num.setText(context.getString(R.string.presentation_p, candyNum));
        tv_num_tip.setText(context.getString(R.string.presentation_everyday,candyNum));
        // GONE, unlike INVISIBLE, also removes the space the two VIP images would take, so the
        // layout closes up for non-VIP users.
        if (isVip){
            iv_vip_head.setVisibility(View.VISIBLE);
            iv_vip_lable.setVisibility(View.VISIBLE);
        }else{
            iv_vip_head.setVisibility(View.GONE);
            iv_vip_lable.setVisibility(View.GONE);
        }
        popWindows.contentView(partShareLayout);
        popWindows.show();
    }

    public PopWindows getPopWindows() {
        return popWindows;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_dismiss) {   // 关闭
            popWindows.dismiss();
            // Dismissal comes first, so the listener is told only after the popup has closed. The
            // empty string carries no data beyond the fact of closing.
            if (onDataListener != null) {
                onDataListener.onData("");
            }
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
