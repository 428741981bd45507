/*
 * Lists chosen Photo entries as image tiles in a RecyclerView, loading each photo's path into a
 * rounded image through GlideUtils. The row holder binds its two views once, at creation, so
 * binding a position only loads the image. maxImgCount is stored from the constructor, and a
 * delete-change listener can be registered through its setter.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

public class DynamicImageListAdapter extends BaseRecyclerAdapter<Photo,DynamicImageListAdapter.ImageItemViewHolder>{
    private int maxImgCount;
    private RecyclerView recyclerView;
    /**
     * Starts at -1 before any height is set.
     */
    private int rlItemHeight=-1;
    private LayoutInflater inflater;
    private OnDelChangeListener onDelChangeListener;

    public DynamicImageListAdapter(Context context,int maxImgCount) {
        super(context);
        this.maxImgCount = maxImgCount;
        // The inflater is created once from the constructor's context and reused for every holder.
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_dynamic, parent, false);
        return new ImageItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ImageItemViewHolder holder, int position) {
        // The base adapter's bind runs first; the photo is then read from the inherited data list
        // at the same position and its path loaded into ivImg.
        super.onBindViewHolder(holder, position);
        Photo photo = data.get(position);
        GlideUtils.loadImage(context, photo.path, holder.ivImg);
    }


    public class ImageItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_img)
        RoundedImageView ivImg;

        public ImageItemViewHolder(View view) {
            super(view);
            // Binding here fills rlItem and ivImg for the holder's whole lifetime, across every
            // position it is reused for.
            ButterKnife.bind(this, view);
        }


    }


    public interface OnDelChangeListener{
        void onDelChangeClick();
    }

    public void setOnDelChangeListener(OnDelChangeListener onDelChangeListener) {
        this.onDelChangeListener = onDelChangeListener;
    }
}
