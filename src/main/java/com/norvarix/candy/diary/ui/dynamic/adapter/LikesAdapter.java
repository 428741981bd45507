/*
 * Lists the users who gave a like as avatars, on top of BaseLoadMoreRecyclerAdapter, which calls
 * the two Custom hooks to create and fill rows. Each row inflates item_likes and loads the entry's
 * head image URL into a rounded image through GlideUtils.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.LikesListDto;
import com.norvarix.candy.diary.utils.GlideUtils;

public class LikesAdapter extends BaseLoadMoreRecyclerAdapter<LikesListDto> {

    public LikesAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        return new LikesHolder(LayoutInflater.from(context).inflate(R.layout.item_likes, parent, false));
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        // The cast relies on rows reaching this hook having been created by
        // onCreateViewHolderCustom, which only returns LikesHolder.
        LikesHolder itemViewHolder = (LikesHolder) holder;
        LikesListDto dto = getItem(position);
        GlideUtils.loadImage(context, dto.getHeadimageUrl(), itemViewHolder.ivHead);

    }

    public class LikesHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head_video)
        RoundedImageView ivHead;
        public LikesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
