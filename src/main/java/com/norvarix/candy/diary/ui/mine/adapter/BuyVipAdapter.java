/*
 * Shows each CandyInfoBean in item_vip_info as its count and its price prefixed with a yuan sign,
 * so a price of 30 reads "¥30". The bean's selected flag is copied to both the root and the price
 * view.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.bean.CandyInfoBean;

public class BuyVipAdapter extends BaseQuickAdapter<CandyInfoBean, BaseViewHolder> {

    public BuyVipAdapter() {
        super(R.layout.item_vip_info, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CandyInfoBean item) {
        // Selection is reapplied on every convert, so the highlight of a recycled row always
        // matches its current bean.
        helper.setText(R.id.count, item.count)
                .setText(R.id.price, "¥" + item.price)
                .getView(R.id.root).setSelected(item.selected);
        helper.getView(R.id.price).setSelected(item.selected);
    }

}
