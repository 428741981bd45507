/*
 * A fragment that inflates R.layout.fragment_public_photos. newInstance attaches an empty
 * arguments Bundle, and initViewsAndEvents does no setup.
 */
package com.norvarix.candy.diary.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ray.common.ui.fragment.BaseFragment;
import com.norvarix.candy.diary.R;

//个人照片
@SuppressWarnings("all")
@Deprecated
public class PrivatePhotosFragment extends BaseFragment {

    public static PrivatePhotosFragment newInstance() {
        PrivatePhotosFragment fragment = new PrivatePhotosFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_photos;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {

    }

}
