/*
 * Shows a non-cancelable, 300 dp wide list of buttons built from the DialogButtonInfo list passed
 * to the constructor. Tapping any row sends that row's action string to the registered
 * DialogItemSelectedListener when the string is non-empty, and then always dismisses the dialog,
 * so a tap is the only way out. CANCEL, REPORT and SHIELDING are action values callers can use.
 */
package com.norvarix.candy.diary.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ray.common.dialogs.BaseDialog;
import com.ray.common.ui.utils.DensityUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.dialog.adapter.CommonButtonAdapter;
import com.norvarix.candy.diary.dialog.adapter.DialogButtonInfo;

import java.util.ArrayList;

public class CommonButtonDialog extends BaseDialog {

    private ArrayList<DialogButtonInfo> mButtonList = new ArrayList<>();
    private DialogItemSelectedListener listener;

    public CommonButtonDialog(Context context, ArrayList<DialogButtonInfo> mButtonList) {
        super(context, R.style.DialogTheme_transparent);
        // Back presses and outside touches do not close the dialog; only a row tap does.
        setCancelable(false);
        this.mButtonList = mButtonList;
    }


    @Override
    protected View getContentView(ViewGroup decorView) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_layout_common_button, decorView, false);
    }

    @Override
    protected void bindView(final View view) {
        // The value 300 is converted from dp to pixels for the current screen density.
        setWidth(DensityUtil.dip2px(getContext(), 300));
        CommonButtonAdapter adapter = new CommonButtonAdapter();

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setNewData(mButtonList);

        final CommonButtonDialog dialog = this;
        adapter.setOnItemClickListener((baseQuickAdapter, view1, position) -> {
            DialogButtonInfo info = (DialogButtonInfo) baseQuickAdapter.getData().get(position);
            // An empty or null action just closes the dialog without calling the listener.
            if (!TextUtils.isEmpty(info.action)) {
                if (dialog.listener != null) dialog.listener.doAction(info.action);
            }
            dialog.dismiss();
        });

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CommonButtonDialog setOnDialogItemSelectedListener(DialogItemSelectedListener listener){
        this.listener = listener;
        return this;
    }

    public interface DialogItemSelectedListener {
        void doAction(String action);
    }

    public static final String CANCEL = "cancel";
    public static final String REPORT = "report";
    public static final String SHIELDING = "shielding";
}
