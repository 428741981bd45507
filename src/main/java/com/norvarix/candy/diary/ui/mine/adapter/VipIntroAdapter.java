/*
 * Lists VIP products from VipDataDto in a RecyclerView, inflating item_vip_intro for every row.
 * Each row's text comes from the vip_intro string resource formatted with the product name and the
 * price. The base adapter supplies getItem and context.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.VipDataDto;

public class VipIntroAdapter extends BaseLoadMoreRecyclerAdapter<VipDataDto.VipListBean> {
    public VipIntroAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and a VipHolder, and the bind cast depends on that.
        View view= LayoutInflater.from(context).inflate(R.layout.item_vip_intro,parent,false);
        return new VipHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs before the row text is set.
        super.onBindViewHolderCustom(holder, position);
        VipHolder vipHolder=(VipHolder)holder;
        VipDataDto.VipListBean item = getItem(position);
        // The product name and the price are passed in that order as the two format arguments of
        // vip_intro, so the resource's placeholders must follow the same order.
        vipHolder.tvVip.setText(context.getString(R.string.vip_intro,item.getProductName(),item.getPrice()));
    }

    /**
     * ButterKnife.bind fills tvVip through the generated VipHolder binding when the holder is
     * built.
     */
    public class VipHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vip)
        TextView tvVip;

        public VipHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
