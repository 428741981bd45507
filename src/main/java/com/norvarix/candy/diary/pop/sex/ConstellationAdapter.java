/*
 * Binds ConstellationDto items to text chips in a single-select RecyclerView, relying on the
 * selection tracking of BaseSingleSelectAdapterRV. Each bind writes the item's name into the chip
 * and styles it as selected or unselected. changeBkg picks which of two drawable pairs is used for
 * both states.
 */
package com.norvarix.candy.diary.pop.sex;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.ui.adapter.BaseSingleSelectAdapterRV;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.ConstellationDto;

public class ConstellationAdapter extends BaseSingleSelectAdapterRV<ConstellationDto, ConstellationAdapter.ConstellationHolder> {
    /**
     * Defaults to true, which uses the 609eee and 6_fff drawables, while false switches to the 333
     * and fff_3333 ones. Rows already shown keep their style until they are bound again.
     */
    private boolean changeBkg = true;

    public void setChangeBkg(boolean changeBkg) {
        this.changeBkg = changeBkg;
    }

    public ConstellationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ConstellationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_constellation, parent, false);
        return new ConstellationHolder(view);
    }

    @Override
    public void onBindViewHolder(ConstellationHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ConstellationDto item = getItem(position);
        holder.chip.setText(context.getString(R.string.formart_string, item.getName()));
        // A chip is highlighted when either the adapter's selection or the item's own isSelected
        // flag marks it. A row preselected in the data therefore stays highlighted even after the
        // adapter selects another position.
        if (isSelect(position) || item.isSelected) {
            holder.chip.setTextColor(context.getResources().getColor(R.color.white));
            holder.chip.setBackgroundResource(changeBkg ? R.drawable.bkg_button_rectangle_609eee : R.drawable.bkg_button_rectangle_333);
        } else {
            holder.chip.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.chip.setBackgroundResource(changeBkg ? R.drawable.bkg_button_rectangle_6_fff : R.drawable.bkg_button_rectangle_fff_3333);
        }
    }

    public class ConstellationHolder extends RecyclerView.ViewHolder {
        public TextView chip;

        public ConstellationHolder(@NonNull View view) {
            super(view);
            chip = view.findViewById(R.id.chip_affective_0);
        }
    }
}
