/*
 * Shows the pop_height layout as a dialog whose vertical RecyclerView uses CenterLayoutManager, a
 * 1px divider decoration and HeightAdapter.
 */
package com.norvarix.candy.diary.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ray.common.dialogs.BaseDialog;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.pop.height.HeightAdapter;
import com.norvarix.candy.diary.utils.CenterLayoutManager;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HeightDialog extends BaseDialog {

    public HeightDialog(Context context) {
        super(context, R.style.DialogTheme_transparent);
    }

    @Override
    protected View getContentView(ViewGroup decorView) {
        return LayoutInflater.from(context).inflate(R.layout.pop_height, decorView, false);
    }

    @Override
    protected void bindView(View view) {
        // Expects the layout to contain a RecyclerView with id rv; without it the cast yields null
        // and the next line fails.
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new CenterLayoutManager(context));
        CommonItemDecoration cid = new CommonItemDecoration(context, LinearLayoutManager.VERTICAL);
        cid.setDrawable(context.getResources().getDrawable(R.drawable.divider_1px));
        rv.addItemDecoration(cid);
        HeightAdapter adapter = new HeightAdapter(context);
        rv.setAdapter(adapter);
        // The adapter receives 100 new Object instances that carry no data, so the items differ
        // only by position.
        List<Object> datas = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            datas.add(new Object());
        }
        adapter.setData(datas);
    }
}
