/*
 * Dialog showing a rounded avatar, a name, and one of two prompt texts chosen by islLimit, with
 * confirm and cancel buttons. ButterKnife fills the seven view fields in bindView, and the texts
 * and listeners are set after that.
 */
package com.norvarix.candy.diary.dialog.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.dialogs.BaseDialog;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

/**
 * 微信申请弹窗
 * <pre>
 */
@Deprecated
public class WeChatDialog extends BaseDialog {

    @BindView(R.id.iv_head_video)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_vip_label)
    ImageView ivVipLabel;
    @BindView(R.id.tv_candy_num)
    TextView tvCandyNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Read only in bindView, so it picks the prompt at bind time; changing it later does not
     * update the text.
     */
    private boolean islLimit = false;

    public WeChatDialog(Context context) {
        // Passes the transparent dialog theme to the base dialog.
        super(context, R.style.DialogTheme_transparent);
    }

    @Override
    protected View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_we_chat, parent, false);
        return view;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        GlideUtils.loadRoundedCornersImage(context, "", ivHead, 12);
        tvName.setText(context.getString(R.string.formart_string, "张三"));
        // Chooses between the two prompt strings. Each one goes through the formart_string
        // resource format.
        if(islLimit){
            tvContent.setText(context.getString(R.string.formart_string, "对方已开启访问限制，是否申请解锁微信？"));
        }else{
            tvContent.setText(context.getString(R.string.formart_string, "是否赠送5个糖果解锁微信？"));
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // fires before it closes.
                cancel();
            }
        });

    }

}
