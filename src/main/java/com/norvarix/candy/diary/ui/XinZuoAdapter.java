/*
 * Adapts a list of plain Objects for a RecyclerView, inflating item_xinzuo for each row and
 * wrapping it in a holder that runs ButterKnife binding. Data storage and the context field come
 * from BaseRecyclerAdapter.
 */
package com.norvarix.candy.diary.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.norvarix.candy.diary.R;

public class XinZuoAdapter extends BaseRecyclerAdapter<Object, XinZuoAdapter.XinZuoViewHolder> {

    public XinZuoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public XinZuoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_xinzuo, viewGroup, false);
        return new XinZuoViewHolder(view);
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class XinZuoViewHolder extends RecyclerView.ViewHolder{

        public XinZuoViewHolder(View itemView) {
            super(itemView);
            // Binds any ButterKnife-annotated members of this holder to views inside the row.
            ButterKnife.bind(this,itemView);
        }
    }
}
