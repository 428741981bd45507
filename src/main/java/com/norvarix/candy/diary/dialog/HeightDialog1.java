/*
 * Builds the same height list as HeightDialog, but as a dialog fragment. getLayoutID returns
 * pop_height, and the onCreateView hook fills the view it is given by setting up its rv list with
 * the activity as context.
 */
package com.norvarix.candy.diary.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.pop.height.HeightAdapter;
import com.norvarix.candy.diary.utils.CenterLayoutManager;
import com.norvarix.candy.diary.utils.CommonItemDecoration;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HeightDialog1 extends BaseAppCompatDialogFragment {

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // getActivity() supplies every context here, so this must run while the fragment is
        // attached.
        rv.setLayoutManager(new CenterLayoutManager(getActivity()));
        CommonItemDecoration cid = new CommonItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        cid.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_1px));
        rv.addItemDecoration(cid);
        HeightAdapter adapter = new HeightAdapter(getActivity());
        rv.setAdapter(adapter);
        // As in HeightDialog, the list is filled with 100 Object instances that carry no data.
        List<Object> datas = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            datas.add(new Object());
        }
        adapter.setData(datas);
    }

    @Override
    public @LayoutRes
    int getLayoutID() {
        return R.layout.pop_height;
    }

}
