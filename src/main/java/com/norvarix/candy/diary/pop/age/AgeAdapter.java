/*
 * Lists HeightDto values as single-select rows, each showing the entry's number in one text view.
 * Rows are created from item_height and bound through the generated binding. The base class
 * supplies the data and selection state. Each bind restyles the row as selected or not.
 */
package com.norvarix.candy.diary.pop.age;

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

public class AgeAdapter extends BaseSingleSelectAdapterRV<HeightDto, AgeAdapter.AgeViewHolder> {

    public AgeAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public AgeAdapter.AgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the list's layout params. False leaves adding the
        // row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_height, parent, false);
        return new AgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgeAdapter.AgeViewHolder holder, int position) {
        // The base class's bind work runs before this method sets the row's text and look.
        super.onBindViewHolder(holder, position);
        HeightDto heightDto = getItem(position);
        // The number goes through the integer format resource; for example, the entry holding 17
        // shows that value as text.
        holder.tvHeight.setText(context.getString(R.string.integer, heightDto.getHeight()));
        // Both branches set the text colour and the background because rows are reused. Without
        // the else branch, a recycled row could keep the selected look.
        if (isSelect(position)) {
            holder.tvHeight.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvHeight.setBackgroundResource(R.drawable.bkg_button_rectangle_6_fff);
        } else {
            holder.tvHeight.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvHeight.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    public class AgeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_height)
        TextView tvHeight;

        public AgeViewHolder(View itemView) {
            super(itemView);
            // Fills tvHeight through the generated view binding, so the field is set before any
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
