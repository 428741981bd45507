/*
 * Lists DiamondDto records in a RecyclerView with one layout, item_dream, for every row. Each bind
 * writes the record's source name, its diamond change and its creation time into three text views.
 * All three texts come from string resources formatted with the record's values, so wording lives
 * in resources rather than in the code. The base adapter supplies getItem and context.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.DiamondDto;

public class DreamAdapter extends BaseLoadMoreRecyclerAdapter<DiamondDto> {
    public DreamAdapter(Context context) {
        super(context);
    }


    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // No view type is checked, so every row inflates item_dream and gets a DreamHolder.
        View view= LayoutInflater.from(context).inflate(R.layout.item_dream,parent,false);
        return new DreamHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs before the row's texts are filled.
        super.onBindViewHolderCustom(holder, position);
        // This cast holds because onCreateViewHolderCustom only ever returns a DreamHolder.
        DreamHolder dreamHolder=(DreamHolder)holder;
        DiamondDto item = getItem(position);
        // The source name and the creation time both go through the same formart_string resource.
        // The diamond change is formatted with dreamcoin_num instead.
        dreamHolder.tvType.setText(context.getString(R.string.formart_string,item.getSourceName()));
        dreamHolder.tvContent.setText(context.getString(R.string.dreamcoin_num,item.getChangeDiamond()));
        dreamHolder.tvTime.setText(context.getString(R.string.formart_string,item.getCreateTime()));
    }

    public class DreamHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView  tvTime;
        public DreamHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
