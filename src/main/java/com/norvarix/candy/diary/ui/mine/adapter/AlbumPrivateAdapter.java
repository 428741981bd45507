/*
 * Shows album entries in a RecyclerView, picking a layout and holder per entry from the entry's
 * type number. Type 1 gets the video layout and AlbumVideoHolder, and every other type gets the
 * image layout and AlbumHolder. Each bind loads a picture through GlideUtils and attaches a click
 * handler on the frame that forwards to the listener set with setOnItemClickListener. The base
 * adapter provides getItem and context, which these hooks rely on.
 */
package com.norvarix.candy.diary.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.AlbumListDto;
import com.norvarix.candy.diary.utils.GlideUtils;

public class AlbumPrivateAdapter extends BaseLoadMoreRecyclerAdapter<AlbumListDto> {
    /**
     * Stays null until setOnItemClickListener is called; taps on items are ignored while it is
     * null.
     */
    private OnItemClickListener listener;



    public AlbumPrivateAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemViewTypeCustom(int position) {
        // The entry's type value is passed straight through as the view type that
        // onCreateViewHolderCustom switches on.
        return getItem(position).getType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // Only 1 selects the video layout; 0 or any other value falls through to the image layout.
        // For example, an entry of type 2 is shown as an image.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_private_video, parent, false);
            return new AlbumVideoHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_album_private, parent, false);
            return new AlbumHolder(view);
        }
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first, and the album-specific binding follows.
        super.onBindViewHolderCustom(holder, position);
        AlbumListDto item = getItem(position);
        // The branch tests the holder class rather than the entry type. The two agree because each
        // holder was created from that same type.
        if (holder instanceof AlbumHolder) {
            AlbumHolder albumHolder = (AlbumHolder) holder;
            GlideUtils.loadImage(context, item.getPicUrl(), albumHolder.ivHead);
            // A new handler is set on every bind and replaces the one left on a recycled holder.
            // It captures this bind's position and item.
            albumHolder.flVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onImageClick(position);
                    }
                }
            });
        } else {
            AlbumVideoHolder videoHolder = (AlbumVideoHolder) holder;
            // Video rows show the cover picture, while image rows use the picture URL.
            GlideUtils.loadImage(context, item.getCoverUrl(), videoHolder.ivHead);
            videoHolder.flVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        // The video and cover URLs are handed over with the position, so the
                        // receiver can play the clip without looking up the entry.
                        listener.onVideoClick(position,item.getVideoUrl(),item.getCoverUrl());
                    }
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated AlbumHolder binding when
     * the holder is built.
     */
    public class AlbumHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView ivHead;
        @BindView(R.id.fl_video)
        FrameLayout flVideo;

        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AlbumVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView ivHead;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.fl_video)
        FrameLayout flVideo;

        public AlbumVideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
    /**
     * Callbacks fired from the frame taps: onImageClick for image rows and onVideoClick for video
     * rows.
     */
    public interface OnItemClickListener{
        void onImageClick(int position);
        void onVideoClick(int position,String videoUrl,String coverUrl);
    }

    /**
     * Passing null turns the callbacks off again.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
