/*
 * Shows a centred popup listing the ages 17 to 100, lets the user pick one, and on confirm passes
 * the picked HeightDto to a listener and closes. All setup and showing happen inside the
 * constructor, so the popup is visible as soon as it is built. The adapter holds the selection,
 * which is shared between item clicks and confirm.
 */
package com.norvarix.candy.diary.pop.age;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ray.common.ui.adapter.OnRecyclerItemClickListener;
import com.ray.common.ui.pop.PopWindows;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.HeightDto;
import com.norvarix.candy.diary.utils.CenterLayoutManager;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PopAge implements View.OnClickListener {
    private Activity context;
    private View anchor;

    private PopWindows popWindows;
    private TextView tvConfirm;

    private AgeAdapter ageAdapter;

    private OnDataListener onDataListener;

    public PopAge(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;

        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_age, null, false);

        tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);

        RecyclerView rv = contentView.findViewById(R.id.rv);

        ageAdapter = new AgeAdapter(context);
        rv.setAdapter(ageAdapter);
        rv.setLayoutManager(new CenterLayoutManager(context));

        CommonItemDecoration decoration = new CommonItemDecoration(context, 1);
        Drawable dividerDrawable = context.getResources().getDrawable(R.drawable.divider_1px);
        decoration.setDrawable(dividerDrawable);
        rv.addItemDecoration(decoration);

        // ages 17 to 100
        List<HeightDto> dtos = new ArrayList();
        // Makes 84 entries; the entry at position p holds age p + 17, so position 0 is 17 and
        // position 83 is 100.
        for (int i = 17; i < 101; i++) {
            HeightDto heightDto = new HeightDto();
            heightDto.setHeight(i);
            dtos.add(heightDto);
        }

        ageAdapter.setData(dtos);
        // Position 0 starts selected, so confirming without a tap returns the entry for 17.
        ageAdapter.setSelect(0);

        ageAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HeightDto heightDto = ageAdapter.getItem(position);
                // The selection is set by item, not by position, so confirm later reads back this
                // clicked entry.
                ageAdapter.setSelect(heightDto);
            }
        });

        // The content is attached before show so the popup opens with the list already in place.
        popWindows.contentView(contentView);
        popWindows.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    private void confirm() {
        HeightDto demo = ageAdapter.getSelectItem();

        // With no listener the choice is dropped, but the popup still closes.
        if (onDataListener != null) {
            onDataListener.onData(demo);
        }
        popWindows.dismiss();
    }

    /**
     * The popup is already showing when this is called. A confirm that happens before the listener
     * is set delivers nothing.
     */
    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onData(HeightDto data);
    }
}
