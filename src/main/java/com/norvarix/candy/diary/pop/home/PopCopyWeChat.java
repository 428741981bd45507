/*
 * Shows a centered popup with an avatar and a WeChat account string, letting the user copy that
 * string to the clipboard. The constructor saves the values, then builds and shows the popup at
 * once. The avatar URL goes to GlideUtils and the account is put into the number label through the
 * formart_string resource. Copying closes the popup, puts the account on the clipboard as plain
 * text and shows a short toast.
 */
package com.norvarix.candy.diary.pop.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

/**
 * 获取绑定的微信号
 */
public class PopCopyWeChat {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private TextView tvConfirm;
    private String wx;
    private String head;

    public PopCopyWeChat(Activity context, View anchor,String wx, String head) {
        this.context = context;
        this.anchor = anchor;
        this.wx = wx;
        this.head = head;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_copy_wechat_num, null, false);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvCopy = view.findViewById(R.id.tv_copy);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        RoundedImageView ivHead = view.findViewById(R.id.iv_head_video);
        GlideUtils.loadImage(context,head,ivHead);
        tvNum.setText(context.getString(R.string.formart_string, wx));
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
                // The clip has a null label and carries only the wx text, and the toast appears
                // after the popup has already closed.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, wx));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

        // The close icon only dismisses, and nothing is copied.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindows.dismiss();
            }
        });

        popWindows.contentView(view);
        popWindows.show();
    }

}
