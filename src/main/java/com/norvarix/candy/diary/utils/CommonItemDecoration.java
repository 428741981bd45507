package com.norvarix.candy.diary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the drawable between items (none after the last): below each item for 1 (vertical), to the
 * right of it for 0 (horizontal). In a grid it goes between columns and between rows.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable divider;

    public CommonItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (divider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int span = ((GridLayoutManager) lm).getSpanCount();
            if (position % span != span - 1) {
                outRect.right = divider.getIntrinsicWidth();
            }
            if (position / span != (count - 1) / span) {
                outRect.bottom = divider.getIntrinsicHeight();
            }
        } else if (position < count - 1) {
            if (orientation == 1) {
                outRect.bottom = divider.getIntrinsicHeight();
            } else {
                outRect.right = divider.getIntrinsicWidth();
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            offsets.setEmpty();
            getItemOffsets(offsets, child, parent, state);
            int right = child.getRight() + (int) child.getTranslationX();
            int bottom = child.getBottom() + (int) child.getTranslationY();
            if (offsets.bottom > 0) {
                divider.setBounds(child.getLeft(), bottom, right, bottom + offsets.bottom);
                divider.draw(c);
            }
            if (offsets.right > 0) {
                divider.setBounds(right, child.getTop(), right + offsets.right, bottom);
                divider.draw(c);
            }
        }
    }
}
