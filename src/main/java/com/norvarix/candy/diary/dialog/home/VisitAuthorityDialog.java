/*
 * Dialog showing a rounded avatar image and a close icon that dismisses it. ButterKnife fills both
 * views in bindView.
 */
package com.norvarix.candy.diary.dialog.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.dialogs.BaseDialog;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

/**
 * 访问权限弹窗
 * <pre>
 */
@Deprecated
public class VisitAuthorityDialog extends BaseDialog {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.iv_head_video)
    ImageView ivHead;

    public VisitAuthorityDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_visit_authority, parent, false);
        return view;
    }

    @Override
    protected void bindView(View view) {
        // Binding comes first because both the image load and the listener use the injected
        // fields.
        ButterKnife.bind(this, view);
        GlideUtils.loadRoundedCornersImage(context, "", ivHead, 12);

        // The close icon is the only control wired here.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
