/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * item long-click callback of the library's RecyclerView adapters; true consumes the press.
 */
package com.ray.common.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnRecyclerItemLongClickListener<VH extends RecyclerView.ViewHolder> {
    boolean onItemLongClick(VH holder, View view, int position);
}
