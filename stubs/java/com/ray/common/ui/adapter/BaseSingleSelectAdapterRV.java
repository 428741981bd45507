/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * a list adapter with at most one selected row; new data clears the selection.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseSingleSelectAdapterRV<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    private int selected = -1;

    public BaseSingleSelectAdapterRV(Context context) {
        super(context);
    }

    @Override
    public void setData(List list) {
        selected = -1;
        super.setData(list);
    }

    public boolean isSelect(int position) {
        return position == selected;
    }

    /** The selected item, or null when none is. */
    public T getSelectItem() {
        return selected >= 0 && selected < data.size() ? data.get(selected) : null;
    }

    /** Selects the row, redraws the list and returns the row's item. */
    public T setSelect(int position) {
        selected = position;
        notifyDataSetChanged();
        return getSelectItem();
    }

    public void setSelect(T item) {
        setSelect(data.indexOf(item));
    }
}
