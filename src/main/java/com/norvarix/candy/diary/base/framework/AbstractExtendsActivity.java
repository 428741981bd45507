package com.norvarix.candy.diary.base.framework;

import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvarix.candy.diary.base.utils.NavigationUtils;
import com.norvarix.candy.diary.base.utils.ViewHolder;

public class AbstractExtendsActivity extends AbstractPresenterActivity {


    private ViewHolder viewHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }


    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Runs after every view creation, so the navigation bar is black regardless of theme.
        NavigationUtils.setNavigationBaColor(getWindow(), Color.BLACK);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is created lazily, so it is null if getViewHolder was never called.
        if (viewHolder != null) {
            viewHolder.clear();
        }
    }


    public ViewHolder getViewHolder() {
        // Rebuilt when it was never made or its itemView has been cleared.
        if (viewHolder == null || viewHolder.itemView == null) {
            viewHolder = ViewHolder.getHolder(this);
        }
        return viewHolder;
    }
}
