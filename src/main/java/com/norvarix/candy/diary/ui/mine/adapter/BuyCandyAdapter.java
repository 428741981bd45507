/*
 * Shows each CandyInfoBean in item_candy_info as its count and its price prefixed with a yuan
 * sign, so a price of 6 reads "¥6". When the bean's selected flag is set, the root view and the
 * price view are both marked selected, and both are unmarked when it is cleared.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.bean.CandyInfoBean;

public class BuyCandyAdapter extends BaseQuickAdapter<CandyInfoBean, BaseViewHolder> {

    public BuyCandyAdapter() {
        super(R.layout.item_candy_info, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CandyInfoBean item) {
        // The selected state is set on every convert, so a recycled row never keeps the previous
        // bean's highlight.
        helper.setText(R.id.count, item.count)
                .setText(R.id.price, "¥" + item.price)
                .getView(R.id.root).setSelected(item.selected);
        helper.getView(R.id.price).setSelected(item.selected);
    }

}
