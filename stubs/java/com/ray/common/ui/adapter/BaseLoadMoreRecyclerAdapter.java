/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * the adapter of the paged lists (BaseLoadMoreHelper replaces or appends its pages), with item
 * click and long-click listeners.
 */
package com.ray.common.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseLoadMoreRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    private final List<T> data = new ArrayList<>();
    private OnRecyclerItemClickListener onItemClickListener;
    private OnRecyclerItemLongClickListener<RecyclerView.ViewHolder> onItemLongClickListener;

    public BaseLoadMoreRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType);

    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
    }

    protected int getItemViewTypeCustom(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolderCustom(parent, viewType);
    }

    /** Wires the listeners set so far to the row (position read at tap time), then binds it. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> onItemLongClickListener.onItemLongClick(holder, v, holder.getAdapterPosition()));
        }
        onBindViewHolderCustom(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewTypeCustom(position);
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

    /** Replaces the rows with a copy of the list; null empties the adapter. */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener<RecyclerView.ViewHolder> listener) {
        this.onItemLongClickListener = listener;
    }
}
