/*
 * Shows a centered confirmation popup with the given avatar and name, a candy count and a message
 * that names typeName. The constructor stores every argument and then builds and shows the popup
 * at once. Confirm closes the popup and then calls the OnDataListener if one is set, while cancel
 * only closes it, so the caller hears about confirmation and nothing else.
 */
package com.norvarix.candy.diary.pop.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

/**
 * 获取绑定的微信号
 */
public class PopWeChat {
    Activity context;
    View anchor;
    private PopWindows popWindows;
    private OnDataListener onDataListener;
    private int candyNum;
    private String name;
    private String head;
    private boolean islLimit = false;
    private String typeName;

    public PopWeChat(Activity context, View anchor, String name, String head, int candyNum, boolean islLimit, String typeName) {
        this.context = context;
        this.anchor = anchor;
        this.name = name;
        this.head = head;
        this.candyNum = candyNum;
        this.islLimit = islLimit;
        this.typeName = typeName;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_we_chat, null, false);
        RoundedImageView ivHead = view.findViewById(R.id.iv_head_video);
        ImageView ivVip = view.findViewById(R.id.iv_vip_label);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvCandyNum = view.findViewById(R.id.tv_candy_num);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        GlideUtils.loadImage(context,head,ivHead);
        tvName.setText(context.getString(R.string.formart_string, name));
        // Picks the message template: when islLimit is true, presentation3 takes only typeName,
        // otherwise presentation2 takes candyNum and then typeName.
        if(islLimit){
            tvContent.setText(context.getString(R.string.presentation3, typeName));
            // Both branches fill the count line with presentation1 and candyNum, so only the
            // content message differs.
            tvCandyNum.setText(context.getString(R.string.presentation1, candyNum));
        }else{
            tvContent.setText(context.getString(R.string.presentation2, candyNum, typeName));
            tvCandyNum.setText(context.getString(R.string.presentation1, candyNum));
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback runs. Although the callback is named
                // onDismiss, in this class it is called only from the confirm button.
                popWindows.dismiss();
                if (onDataListener != null)
                    onDataListener.onDismiss();

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
            }
        });

        popWindows.contentView(view);
        popWindows.show();
    }

    /**
     * Set this after construction, because the popup is already showing by then and the field is
     * read only when confirm is pressed.
     */
    public interface OnDataListener {
        void onDismiss();
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }
}
