/*
 * Shows a centered popup from the visit authority layout, with the given avatar loaded into its
 * head image. The constructor builds and shows the popup at once. The close icon is the only
 * control wired up, so nothing is reported back to the caller.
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

public class PopNotifacation {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private TextView tvConfirm;
    private String wx;
    private String head;

    public PopNotifacation(Activity context, View anchor,String head) {
        this.context = context;
        this.anchor = anchor;
        this.head = head;
        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_visit_authority, null, false);
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        RoundedImageView ivHead = view.findViewById(R.id.iv_head_video);
        // head goes straight to GlideUtils, which decides how a null or empty URL is handled.
        GlideUtils.loadImage(context,head,ivHead);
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
