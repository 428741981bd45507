/*
 * Shows each province as one row, highlighted when it is the selected item, and feeds the left
 * list of the province popup. Selection is kept by the single-select base class; the popup reads
 * it back with getSelectItem and changes it with setSelect.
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

public class ProvinceAdapter extends BaseSingleSelectAdapterRV<CityListDto, ProvinceAdapter.ProvinceHolder> {
    public ProvinceAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_province, parent, false);
        return new ProvinceHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvinceHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CityListDto item = getItem(position);
        // The name is shown through the formart_string format resource with the area name as its
        // argument.
        holder.province.setText(context.getString(R.string.formart_string, item.getAreaName()));
        // Text color and background are both reset in each branch because recycled holders keep
        // the styling of their last row.
        if (isSelect(position)) {
            holder.province.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.province.setBackgroundResource(R.drawable.bkg_button_rectangle_6_fff);
        } else {
            holder.province.setTextColor(context.getResources().getColor(R.color.white));
            holder.province.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
    }

    public class ProvinceHolder extends RecyclerView.ViewHolder {
        public TextView province;

        public ProvinceHolder(@NonNull View view) {
            super(view);
            // tv_province must be a TextView in item_province, or the cast fails when the holder
            // is created.
            province = (TextView) view.findViewById(R.id.tv_province);
        }
    }
}
