/*
 * Shows a paged list of shared dreams in which each row puts the originator on the left and the
 * partner on the right. onCreateViewHolderCustom inflates one row layout per item and wraps it in
 * a DreamTogetherHolder, whose constructor has ButterKnife fill its view fields.
 * onBindViewHolderCustom then reads the DreamDto at that position and writes its dream name, coin
 * total, both rates, both names and both head images into those fields.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.DreamDto;
import com.norvarix.candy.diary.utils.GlideUtils;

public class DreamTogetherAdapter extends BaseLoadMoreRecyclerAdapter<DreamDto> {

    public DreamTogetherAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot set to false gives the row layout params that suit the
        // parent without adding the view to it. The RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dream_together, parent, false);
        return new DreamTogetherHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        DreamDto item = getItem(position);
        // The cast holds because onCreateViewHolderCustom returns a DreamTogetherHolder on every
        // path.
        DreamTogetherHolder dreamHolder = (DreamTogetherHolder) holder;
        dreamHolder.tvDreamName.setText(context.getString(R.string.dream_name, item.getDreamName()));
        dreamHolder.tvTotalDreamCoin.setText(context.getString(R.string.total_dream_coin, item.getDiamond()));
        // The left-side fields get the originator's rate and name, and the R-suffixed fields get
        // the partner's. Each value is formatted through a string resource.
        dreamHolder.tvPer.setText(context.getString(R.string.formart_string_per, item.getOriginatorRate()));
        dreamHolder.tvPerR.setText(context.getString(R.string.formart_string_per, item.getPartnerRate()));
        dreamHolder.tvNikeName.setText(context.getString(R.string.formart_string, item.getOriginatorName()));
        dreamHolder.tvNikeNameR.setText(context.getString(R.string.formart_string, item.getPartnerName()));
        GlideUtils.loadImage(context, item.getOriginatorHeadimage(), dreamHolder.ivL);
        GlideUtils.loadImage(context, item.getPartnerHeadimage(), dreamHolder.ivR);
    }

    public static class DreamTogetherHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_per)
        TextView tvPer;
        @BindView(R.id.tv_nike_name)
        TextView tvNikeName;
        @BindView(R.id.iv_L)
        RoundedImageView ivL;
        @BindView(R.id.iv_r)
        RoundedImageView ivR;
        @BindView(R.id.tv_per_r)
        TextView tvPerR;
        @BindView(R.id.tv_nike_name_r)
        TextView tvNikeNameR;
        @BindView(R.id.tv_dream_name)
        TextView tvDreamName;
        @BindView(R.id.tv_TotalDreamCoin)
        TextView tvTotalDreamCoin;

        public DreamTogetherHolder(@NonNull View view) {
            super(view);
            // Binding needs the inflated row, so the annotated fields stay null until this call
            // returns.
            ButterKnife.bind(this, view);
        }
    }
}
