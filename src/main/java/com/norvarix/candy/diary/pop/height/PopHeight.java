/*
 * Shows a centered popup listing heights from 150 to 250 with the first one preselected, and
 * passes the confirmed HeightDto to OnDataListener before dismissing. Taps only move the
 * highlight. Unlike the province popup, nothing is saved, so each new popup starts again at 150.
 */
package com.norvarix.candy.diary.pop.height;

import android.app.Activity;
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

public class PopHeight implements View.OnClickListener {
    private Activity context;
    private View anchor;
    private PopWindows popWindows;
    private TextView tvConfirm;
    private HeightAdapter heightAdapter;

    private OnDataListener onDataListener;

    /**
     * The popup is built and shown here, so a listener must be set on the returned object before
     * the user confirms.
     */
    public PopHeight(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;

        init();
    }

    private void init() {
        popWindows = PopWindows.build(context, anchor);
        popWindows.showPostion(PopWindows.Postion.center);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_height, null, false);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        RecyclerView rv = view.findViewById(R.id.rv);
        heightAdapter = new HeightAdapter(context);
        rv.setAdapter(heightAdapter);
        rv.setLayoutManager(new CenterLayoutManager(context));
        CommonItemDecoration decoration = new CommonItemDecoration(context, 1);
        decoration.setDrawable(context.getResources().getDrawable(R.drawable.divider_1px));
        rv.addItemDecoration(decoration);
        List<HeightDto> list = new ArrayList<>();
        // The bound is exclusive, so this makes 101 entries, 150 through 250.
        for (int i = 150; i < 251; i++) {
            HeightDto dto = new HeightDto();
            dto.setHeight(i);
            list.add(dto);
        }
        heightAdapter.setData(list);
        // Index 0 is height 150, so confirming without a tap reports 150.
        heightAdapter.setSelect(0);
        heightAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HeightDto item = heightAdapter.getItem(position);
                heightAdapter.setSelect(item);
            }
        });

        popWindows.contentView(view);
        popWindows.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // The listener gets the adapter's selected item as it is, and only when a listener is set.
        HeightDto selectItem = heightAdapter.getSelectItem();
        if (onDataListener != null) {
            onDataListener.onData(selectItem);
        }
        popWindows.dismiss();
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        this.onDataListener = onDataListener;
    }

    public interface OnDataListener {
        void onData(HeightDto dto);
    }
}
