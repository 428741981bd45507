/*
 * Vertical linear layout manager that can freeze scrolling while its RecyclerView is settling, so
 * a fling or smooth scroll stops instead of running on. Drag scrolling still passes through,
 * horizontal scrolling is untouched, and setCanAutoScroll(true) lifts the block.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class ControlScrollLayoutManager extends LinearLayoutManager {

    private RecyclerView recyclerView;
    /**
     * Starts false, so settling scrolls are blocked until setCanAutoScroll(true) is called.
     */
    private boolean mCanAutoScroll;

    public ControlScrollLayoutManager(Context context, RecyclerView recyclerView) {
        this(context, VERTICAL, false, recyclerView);
    }


    public ControlScrollLayoutManager(Context context, int orientation, boolean reverseLayout,
            RecyclerView recyclerView) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
    }

    public void setCanAutoScroll(boolean canAutoScroll) {
        mCanAutoScroll = canAutoScroll;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        boolean blockScroll = false;
        if (!mCanAutoScroll) {
            if (recyclerView != null) {
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                    blockScroll = true;
                }
            }
        }
        if (blockScroll) {
            // Returning 0 reports no distance consumed; with a null RecyclerView the block never
            // applies.
            return 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
