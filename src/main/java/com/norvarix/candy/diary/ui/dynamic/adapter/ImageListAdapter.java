/*
 * Shows the photos picked so far as rows, plus one trailing slot after them, capped at maxImgCount
 * rows. Rows below data.size() load the photo path through GlideUtils and show a delete icon whose
 * visibility comes from setDelVisibility. The trailing slot shows either an add icon or a
 * transparent background, depending on setAddVisibility. Tapping a delete icon removes that photo
 * from the backing list, refreshes every row and then calls the OnDelChangeListener if one is set.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.ui.adapter.BaseRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.utils.GlideUtils;

public class ImageListAdapter extends BaseRecyclerAdapter<Photo, ImageListAdapter.ImageItemViewHolder> {

    private int maxImgCount;
    private OnDelChangeListener onDelChangeListener;
    private LayoutInflater inflater;
    private RecyclerView recyclerView;
    /**
     * Stays -1 until a global layout reports a row's height, and layout listeners are only added
     * while it is -1.
     */
    private int rlItemHeight = -1;

    /**
     * Unlike setDelVisibility, this does not refresh the list, so the change shows only when rows
     * are next bound.
     */
    public void setAddVisibility(boolean addVisibility) {
        isAddVisibility = addVisibility;
    }

    private boolean isAddVisibility = true;

    public ImageListAdapter(Context context, int maxImgCount) {
        super(context);
        this.maxImgCount = maxImgCount;
        inflater = LayoutInflater.from(context);
    }

    private int delVisibility = View.VISIBLE;
    private int addVisibility = View.VISIBLE;

    public void setDelVisibility(int delVisibility) {
        this.delVisibility = delVisibility;
        notifyDataSetChanged();
    }


    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9, three photos give 4 rows (three photos plus the trailing slot). Nine
        // or more photos give exactly 9 rows, so the trailing slot is dropped once the limit is
        // reached.
        if (data.size() >= maxImgCount) {
            return maxImgCount;
        } else {
            return data.size() + 1;
        }
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image_selected, parent, false);
        return new ImageItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Every row bound before the first layout pass adds its own listener. Each listener stores
        // the height, refreshes the list and removes itself after firing once.
        if (-1 == rlItemHeight) {
            holder.rlItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rlItemHeight = holder.rlItem.getHeight();
                    notifyDataSetChanged();
                    holder.rlItem.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Positions below data.size() are photos. Given getItemCount, the only other position is
        // the trailing slot at data.size().
        if (position < data.size()) {
            Photo photo = data.get(position);
            //加载图片
            GlideUtils.loadImage(context, photo.path, holder.ivImg);

            //删除按钮显示
            holder.ivDel.setVisibility(delVisibility);
        } else {
            //显示添加图片
            if (isAddVisibility) {
                holder.ivImg.setImageResource(R.mipmap.icon_add_image);
            } else {
                holder.ivImg.setImageResource(R.drawable.bkg_button_rectangle_6_trans);
            }
            holder.ivDel.setVisibility(View.GONE);
        }
        //点击删除图标
        holder.ivDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than taken from the bound
                // position, since rows shift after earlier removals. The trailing slot's delete
                // icon is GONE, so pos always indexes a photo.
                int pos = holder.getLayoutPosition();

                getData().remove(pos);
                notifyDataSetChanged();
                if (onDelChangeListener != null) {
                    onDelChangeListener.onDelChangeClick();
                }
            }
        });
    }


    public void setOnDelChangeListener(OnDelChangeListener onDelChangeListener) {
        this.onDelChangeListener = onDelChangeListener;
    }

    public interface OnDelChangeListener {
        void onDelChangeClick();
    }


    public class ImageItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        RoundedImageView ivImg;

        @BindView(R.id.iv_del)
        ImageView ivDel;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
