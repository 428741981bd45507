/*
 * Binds DialogButtonInfo items into a list, one row per item, showing each item's name and a
 * divider between rows.
 */
package com.norvarix.candy.diary.dialog.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvarix.candy.diary.R;

public class CommonButtonAdapter extends BaseQuickAdapter<DialogButtonInfo, BaseViewHolder> {

    public CommonButtonAdapter() {
        super(R.layout.item_commonbutton_layout, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DialogButtonInfo item) {
        // The divider is visible on every row except the last. With three items, positions 0 and 1
        // show it and position 2 hides it.
        helper.setText(R.id.title, item.name)
                .setGone(R.id.divider, helper.getAdapterPosition() != getItemCount() - 1);
    }
}
