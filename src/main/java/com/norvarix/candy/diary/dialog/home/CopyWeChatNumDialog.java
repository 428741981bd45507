/*
 * Shows a dialog with an avatar image and a number, and copies that number to the system clipboard
 * when the copy button is tapped. ButterKnife injects the views in bindView, which has to run
 * before any listener is attached. Both buttons dismiss the dialog.
 */
package com.norvarix.candy.diary.dialog.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.dialogs.BaseDialog;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

/**
 * 复制好友微信号弹窗
 * <pre>
 */
@Deprecated
public class CopyWeChatNumDialog extends BaseDialog {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.iv_head_video)
    ImageView ivHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    public CopyWeChatNumDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_copy_wechat_num, parent, false);
        return view;
    }

    @Override
    protected void bindView(View view) {
        // Fills the annotated fields from the inflated view. Without it, the listener setup below
        // would hit null fields.
        ButterKnife.bind(this, view);
        GlideUtils.loadRoundedCornersImage(context, "", ivHead, 12);
        // The displayed number and the copied number are separate literals, so both must be
        // changed together.
        tvNum.setText(context.getString(R.string.formart_string, "12121212"));
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ClipboardManager clipboardManager=(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData=ClipData.newPlainText(null, "12121212");
                // 将ClipData内容放到系统剪贴板里。
                clipboardManager.setPrimaryClip(mClipData);
                Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
            }
        });

        // The close icon only dismisses; nothing is copied.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
