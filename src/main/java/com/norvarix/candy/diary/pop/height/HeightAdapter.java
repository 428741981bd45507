/*
 * Shows one row per height value and highlights the selected row, using the single-select base
 * class for selection state. Each holder's text view is bound by ButterKnife instead of
 * findViewById.
 */
package com.norvarix.candy.diary.pop.height;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.ui.adapter.BaseSingleSelectAdapterRV;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.HeightDto;

public class HeightAdapter extends BaseSingleSelectAdapterRV<HeightDto, HeightAdapter.HeightViewHolder> {
    public HeightAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HeightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_height, parent, false);
        return new HeightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HeightViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HeightDto item = getItem(position);
        // The int height goes through the integer format resource, so a HeightDto with height 170
        // shows as that number formatted.
        holder.tvHeight.setText(context.getString(R.string.integer, item.getHeight()));
        // Each branch sets both color and background so a recycled holder does not keep a former
        // row's highlight.
        if (isSelect(position)) {
            holder.tvHeight.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvHeight.setBackgroundResource(R.drawable.bkg_button_rectangle_6_fff);
        } else {
            holder.tvHeight.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvHeight.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

    }

    public class HeightViewHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife can only assign fields that are not private; this one is filled by the
         * binding class for the holder.
         */
        @BindView(R.id.tv_height)
        TextView tvHeight;

        public HeightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
