/*
 * Dialog with a buy button and a close icon. Tapping buy dismisses the dialog and then passes the
 * tapped view to an optional OnClickListener set by the caller.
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

/**
 * 糖果不足弹窗
 * <pre>
 */
@Deprecated
public class InsufficientCandyDialog extends BaseDialog {

    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_buy)
    TextView tvBuy;

    /**
     * Optional. When it is null, the buy button only dismisses.
     */
    private OnClickListener listener;

    public InsufficientCandyDialog(Context context) {
        super(context);
    }

    @Override
    protected View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_insufficient_candy, parent, false);
        return view;
    }

    @Override
    protected void bindView(View view) {
        // Must run before the listeners are attached, because it fills tvBuy and ivDismiss.
        ButterKnife.bind(this, view);
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back, so the callback runs after the dialog has been
                // asked to close.
                dismiss();
                if(listener!=null){
                    listener.onBuyClick(view);
                }
            }
        });

        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Can be set before or after the dialog is shown, because the buy handler reads the field at
     * tap time.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onBuyClick(View view);
    }

}
