/*
 * Shows an update prompt with a title and body text, an update button that calls the listener, and
 * a cancel button that only dismisses the dialog. Back and outside touches cannot cancel it, and
 * the body can later be replaced with centered progress text.
 */
package com.norvarix.candy.diary.utils.update;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.base.AppBaseDialog;

class UpdateDialog extends AppBaseDialog {

    private Activity mActivity;
    private String title;
    private String content;
    /**
     * Controls only whether the cancel button is visible.
     */
    private boolean force;
    private UpdateListener mListener;

    public UpdateDialog(Activity context, boolean isForce, String title, String content) {
        super(context);
        setContentView(R.layout.dialog_layout_updata_app);
        mActivity = context;
        this.force = isForce;
        this.title = title;
        this.content = content;

        setCancelable(false);
        initViews();
    }

    public void setUpdateListener(UpdateListener listener) {
        mListener = listener;
    }

    private void initViews() {
        final AppBaseDialog _dialog = this;
        TextView tvTitle = (TextView) bindView(R.id.title);
        TextView tvContent = (TextView) bindView(R.id.content);
        tvTitle.setText(title);
        tvContent.setText(content);

        TextView tvUpdate = (TextView) bindView(R.id.update);
        TextView tvCancel = (TextView) bindView(R.id.cancel);
        tvCancel.setOnClickListener(v -> {
            _dialog.dismiss();
        });
        // Cancel is visible only when force is true. When force is false, the update button is the
        // only control left.
        tvCancel.setVisibility(force ? View.VISIBLE : View.GONE);
        tvUpdate.setOnClickListener((v) -> {
            if(mListener != null) {
                // The dialog stays open after doUpdate, so progress text can be written into it.
                mListener.doUpdate();
            }
        });
    }

    /**
     * Reuses the content view and returns this so calls can be chained.
     */
    public UpdateDialog setProgress(String content) {
        TextView tvContent = (TextView) bindView(R.id.content);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setText(content);
        return this;
    }

    public interface UpdateListener {
        void doUpdate();
    }
}
