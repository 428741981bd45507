package com.norvarix.candy.diary.ui.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.base.utils.ViewHolder;
import com.norvarix.candy.diary.model.domain.MsgListDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

/**
 * System messages. A type 2 message is somebody's access request, so its row offers agree and
 * refuse; tapping a row opens what the message is about.
 */
public class MsgAdapter extends BaseLoadMoreRecyclerAdapter<MsgListDto> {

    private OnItemClickListener listener;

    public MsgAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_msg, parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        MsgListDto item = getItem(position);
        ViewHolder views = ViewHolder.getHolder(holder.itemView)
                .setText(R.id.tv_content, item.getContent())
                .setVisible(R.id.ll_access, item.getType() == 2);
        if (listener != null) {
            views.setClickListener(R.id.tv_ok, v -> listener.onOkClick(holder.getAdapterPosition()))
                    .setClickListener(R.id.tv_no, v -> listener.onNoClick(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(v -> listener.onViewClick(holder.getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onOkClick(int position);

        void onNoClick(int position);

        void onViewClick(int position);
    }
}
