/*
 * Adapter for the third and last level of the skill picker, holding the children of the selected
 * second-level item. It shows each child's formatted name and highlights the row the single-select
 * base class reports as selected. PopSkill refills it or sets it to null whenever level one or
 * level two changes, and its own taps change only its selection.
 */
package com.norvarix.candy.diary.pop.skill;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ray.common.ui.adapter.BaseSingleSelectAdapterRV;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.SkillListDto;

public class SkillAdapter3 extends BaseSingleSelectAdapterRV<SkillListDto.ChildrenBeanX.ChildrenBean, SkillAdapter3.ProvinceHolder> {
    public SkillAdapter3(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ProvinceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the item_skill layout with the other levels and inflates it without attaching to
        // the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_skill, parent, false);
        return new ProvinceHolder(view);
    }

    @Override
    public void onBindViewHolder(ProvinceHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SkillListDto.ChildrenBeanX.ChildrenBean bo = getItem(position);
        holder.province.setText(context.getString(R.string.formart_string, bo.getName()));
        // The selected row gets dark text on the rounded background and every other row gets white
        // text on a transparent one, so a reused holder is always fully restyled.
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

        public ProvinceHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the same tv_province view as the other two adapters' holders.
            province = (TextView) itemView.findViewById(R.id.tv_province);
        }
    }
}
