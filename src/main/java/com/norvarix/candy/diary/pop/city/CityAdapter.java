/*
 * Shows each city of the chosen province as one row, styled as selected or unselected. Selection
 * state is held by the single-select base class, and this adapter only asks it through isSelect.
 */
package com.norvarix.candy.diary.pop.city;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.ui.adapter.BaseSingleSelectAdapterRV;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.CityListDto;

public class CityAdapter extends BaseSingleSelectAdapterRV<CityListDto.ChildrenBean, CityAdapter.CityHolder> {
    public CityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new CityHolder(view);
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CityListDto.ChildrenBean item = getItem(position);
        // The area name goes through the formart_string resource as its format argument instead of
        // being set directly.
        holder.city.setText(context.getString(R.string.formart_string, item.getAreaName()));
        // Both branches set the text color and the background because holders are recycled, so a
        // row that was once selected would otherwise keep its highlight when reused for another
        // city.
        if (isSelect(position)) {
            holder.city.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.city.setBackgroundResource(R.drawable.bkg_button_rectangle_6_fff);
        } else {
            holder.city.setTextColor(context.getResources().getColor(R.color.white));
            holder.city.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    public class CityHolder extends RecyclerView.ViewHolder {
        public TextView city;

        public CityHolder(@NonNull View view) {
            super(view);
            // The view is looked up by tv_city in item_city, so that id must exist in the layout
            // for the cast to succeed.
            city = (TextView) view.findViewById(R.id.tv_city);
        }
    }
}
