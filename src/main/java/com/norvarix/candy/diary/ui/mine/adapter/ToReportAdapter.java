/*
 * Shows each ToReportBean in item_report_type_layout as its type name. The bean's selected flag
 * marks the same text view selected, so the chosen report type stands out.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.bean.ToReportBean;

public class ToReportAdapter extends BaseQuickAdapter<ToReportBean, BaseViewHolder> {

    public ToReportAdapter() {
        super(R.layout.item_report_type_layout, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ToReportBean item) {
        // The text and the selected state are applied to one view on every convert, so recycled
        // rows always match their bean.
        helper.setText(R.id.type, item.typeName)
                .getView(R.id.type).setSelected(item.selected);
    }

}
