package com.norvarix.candy.diary.base.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For a list inside a scroll view: the list is measured with all its rows (auto-measure), and it
 * never scrolls vertically itself, leaving the scrolling to its parent.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
