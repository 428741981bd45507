/*
 * Shows a vertical list in a RecyclerView backed by XinZuoAdapter, with a StartSnapHelper attached
 * to the same view. The list is filled with 100 bare Object entries. It also calls
 * DialogHelp.getDialog() with the screen's context.
 */
package com.norvarix.candy.diary.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.StartSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class XinZuoActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_xin_zuo;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        XinZuoAdapter adapter = new XinZuoAdapter(mContext);
        rv.setAdapter(adapter);

        // Attached after the layout manager and adapter are set, and bound to this RecyclerView
        // through attachToRecyclerView().
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        startSnapHelper.attachToRecyclerView(rv);

        // A raw List of 100 plain Objects; the entries carry no data, so the list only sets how
        // many items the adapter is given.
        List list = new ArrayList();
        for (int i = 0; i < 100; i++) {
            list.add(new Object());
        }
        adapter.setData(list);

        DialogHelp.getDialog(mContext);

    }
}
