/*
 * Shows each CandyInfoBean in item_dream_deposit_info as its count and its price prefixed with a
 * yuan sign, so a price of 12 reads "¥12". The selected flag is copied to both the root and the
 * price view, so the chosen deposit option is highlighted.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.bean.CandyInfoBean;

public class DreamDepositAdapter extends BaseQuickAdapter<CandyInfoBean, BaseViewHolder> {

    public DreamDepositAdapter() {
        super(R.layout.item_dream_deposit_info, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CandyInfoBean item) {
        // Setting selection on each convert clears the highlight that a recycled row may still
        // carry.
        helper.setText(R.id.count, item.count)
                .setText(R.id.price, "¥" + item.price)
                .getView(R.id.root).setSelected(item.selected);
        helper.getView(R.id.price).setSelected(item.selected);
    }

}
