/*
 * Load-more RecyclerView adapter whose row type is each item's getItemType, used directly as an
 * index into LAYOUTS. Binding fills the shared text, counters and avatar, and then, only when a
 * listener is set, wires the taps. Video rows also load a cover, and image rows build a nested
 * three-column grid from comma-separated urls.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.base.utils.ViewHolder;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Diary list of the legacy diary square and of a homepage's diary tab: the same rows as
 * DynamicListAdapter (image 0, video 1, text 2), with every tap handed to the listener.
 */
public class DynamicAdapter extends BaseLoadMoreRecyclerAdapter<DynamicListDto> {

    /**
     * Indexed by view type, so getItemType must return 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException in onCreateViewHolderCustom.
     */
    private static final int[] LAYOUTS = {R.layout.item_dynamic_image, R.layout.item_dynamic_viedo, R.layout.item_dynamic_text};
    private static final String[] LABELS = {"恋爱", "创业", "学业", "技能", "其他"};

    private OnItemClickListener listener;

    public DynamicAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemViewTypeCustom(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract; all view access goes
        // through the ViewHolder helper instead.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(LAYOUTS[viewType], parent, false)) {
        };
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        DynamicListDto item = getItem(position);
        int label = item.getDynamicLabel();
        // Example: a dynamicLabel of 3 shows LABELS[3], while 5 or -1 falls outside the range and
        // shows an empty string.
        ViewHolder views = ViewHolder.getHolder(holder.itemView)
                .setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_time, item.getIntervalTime())
                .setText(R.id.tv_content, item.getDynamicContent())
                .setText(R.id.tv_type, label >= 0 && label < LABELS.length ? LABELS[label] : "")
                .setText(R.id.tv_comment, String.valueOf(item.getDynamicCommentCount()))
                .setText(R.id.tv_like, String.valueOf(item.getLikes()))
                .loadImage(R.id.iv_head_image, item.getHeadimageUrl(), R.drawable.default_head);
        // With no listener the method returns here, which also skips the video cover and the image
        // grid below, so those rows show no media.
        if (listener == null) {
            return;
        }
        // Each handler reads getAdapterPosition at tap time instead of capturing position, so it
        // stays correct after rows above it shift.
        holder.itemView.setOnClickListener(v -> listener.onDetailsClick(holder.getAdapterPosition()));
        views.setClickListener(R.id.tv_comment, v -> listener.onDetailsClick(holder.getAdapterPosition()))
                .setClickListener(R.id.iv_detail_image, v -> listener.onRightClick(holder.getAdapterPosition()))
                .setClickListener(R.id.tv_like, v -> listener.onLikeClick(holder.getAdapterPosition()))
                .setClickListener(R.id.top_view, v -> listener.onHeadClick(holder.getAdapterPosition()));
        // 1 is the video layout and 0 the image layout; text rows of type 2 get nothing more.
        if (holder.getItemViewType() == 1) {
            views.loadImage(R.id.iv_video, item.getCoverUrl())
                    .setClickListener(R.id.fl_video, v -> listener.onVideoClick(holder.getAdapterPosition(), item.getVideoUrl(), item.getCoverUrl()));
        } else if (holder.getItemViewType() == 0) {
            // Example: "a,b" gives two urls, while an empty imageUrl still yields one entry, an
            // empty string.
            ArrayList<String> urls = new ArrayList<>(Arrays.asList(item.getImageUrl().split(",")));
            // A new grid adapter and layout manager are created on every bind, so a recycled row
            // never keeps the previous item's images.
            DynamicImageListAdapter adapter = new DynamicImageListAdapter(context, urls.size());
            RecyclerView rvImg = views.get(R.id.rv_img);
            rvImg.setLayoutManager(new GridLayoutManager(context, 3));
            rvImg.setAdapter(adapter);
            ArrayList<Photo> photos = new ArrayList<>();
            for (String url : urls) {
                // Each Photo only carries its path; the other constructor arguments are nulls and
                // zeros.
                Photo photo = new Photo(null, null, 0L, 0, 0, 0L, 0L, null);
                photo.path = url;
                photos.add(photo);
            }
            adapter.addData(photos);
            // index is the position inside the image grid, not the row position, and urls is the
            // same list the grid was built from.
            adapter.setOnItemClickListener((view, index) -> listener.onImageClick(index, urls));
        }
    }

    public interface OnItemClickListener {
        void onDetailsClick(int position);

        void onRightClick(int position);

        void onLikeClick(int position);

        void onHeadClick(int position);

        void onVideoClick(int position, String videoUrl, String coverUrl);

        void onImageClick(int position, ArrayList<String> mediaUrls);
    }
}
