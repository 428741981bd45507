/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * a RecyclerView adapter over a list, with item click and long-click listeners.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> data = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;
    private OnRecyclerItemLongClickListener<VH> onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** Wires the listeners set so far to the row; the position is read at tap time. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> onItemLongClickListener.onItemLongClick(holder, v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    /** Replaces the rows with a copy of the list (raw, as callers pass any list); null empties the adapter. */
    @SuppressWarnings("unchecked")
    public void setData(List list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener<VH> listener) {
        this.onItemLongClickListener = listener;
    }
}
