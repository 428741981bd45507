/*
 * Shows a paged list of comments in a RecyclerView, one row layout per comment.
 * onBindViewHolderCustom copies a DynamicCommentListDto into the row: avatar and optional picture
 * through GlideUtils, then name, body, like count and time through a shared format string. It also
 * shows an optional quoted parent comment whose leading name is colored. Each LikesHolder attaches
 * its click handlers once when created, forwarding taps on avatar, delete, report, reply and like
 * to the adapter's single OnClickListener along with the row's current position.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.DynamicCommentListDto;
import com.norvarix.candy.diary.utils.GlideUtils;

public class CommentAdapter extends BaseLoadMoreRecyclerAdapter<DynamicCommentListDto> {
    /**
     * Shared by every holder and read at tap time, so setting it after rows exist still takes
     * effect; while null, taps are ignored.
     */
    private OnClickListener onClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_comment, parent, false);
        return new CommentAdapter.LikesHolder(view);




    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's own binding runs first, before the row's fields are filled.
        super.onBindViewHolderCustom(holder, position);
        CommentAdapter.LikesHolder viewHolder = (CommentAdapter.LikesHolder) holder;
        DynamicCommentListDto itemData = getItem(position);
        GlideUtils.loadImage(context, itemData.getHeadimageUrl(), viewHolder.ivHead);
        viewHolder.tvName.setText(context.getString(R.string.formart_string,itemData.getNickName()));
        String parentNickName = itemData.getParentNickName();
        String parentComment = itemData.getParentComment();
        // A blank parent comment hides the quote line. Rows are recycled, so both branches set
        // visibility explicitly and a reused row does not keep the previous comment's state.
        if(Strings.isBlank(parentComment)){
            viewHolder.tvContent1.setVisibility(View.GONE);
        }else {
            viewHolder.tvContent1.setVisibility(View.VISIBLE);
            SpannableString span = new SpannableString(context.getString(R.string.comment,parentNickName,parentComment));
            // The color span covers the first parentNickName.length() + 1 characters of the
            // formatted text; with a parent name "Amy" that is characters 0 through 3.
            // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the color, but not
            // text inserted at its end.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF697D")), 0, parentNickName.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//第二个参数是截取的字符串的开始位置，第三个参数是截取字符串的结束位置。
            viewHolder.tvContent1.setText(span);
        }
        String imageUrl = itemData.getImageUrl();
        String parentImageUrl = itemData.getParentImageUrl();
        // The parent comment's image takes priority over the comment's own: with both set only the
        // parent's is shown, and with neither the image view is hidden.
        if (!Strings.isBlank(parentImageUrl)){
            viewHolder.ivImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, parentImageUrl, viewHolder.ivImg,true);
        }else if(!Strings.isBlank(imageUrl)){
            viewHolder.ivImg.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, imageUrl, viewHolder.ivImg,true);
        }else{
            viewHolder.ivImg.setVisibility(View.GONE);
        }
        viewHolder.tvContent2.setText(context.getString(R.string.formart_string,itemData.getComment()));
        viewHolder.tvLike.setText(context.getString(R.string.formart_string,itemData.getLikes()));
        viewHolder.tvTime.setText(context.getString(R.string.formart_string,itemData.getModifiedTime()));
        // When the id from Server.I equals the comment's customer id, the row offers delete
        // instead of report, otherwise report instead of delete; each row shows exactly one of the
        // two.
        if (Server.I.getId().equals(itemData.getCustomerId())){
            viewHolder.tvReport.setVisibility(View.GONE);
            viewHolder.tvDel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvReport.setVisibility(View.VISIBLE);
            viewHolder.tvDel.setVisibility(View.GONE);
        }
    }

   /**
    * A non-static inner class, so its handlers reach the adapter's onClickListener field directly.
    */
   public class LikesHolder extends RecyclerView.ViewHolder{

        @BindView( R.id.iv_head_video)
       RoundedImageView ivHead;
        @BindView( R.id.iv_img)
       ImageView ivImg;
        @BindView( R.id.tv_name)
       TextView tvName;
        @BindView( R.id.tv_content1)
       TextView tvContent1;
        @BindView( R.id.tv_content2)
       TextView tvContent2;
        @BindView( R.id.rv_img)
       RecyclerView rvImg;
        @BindView( R.id.tv_time)
       TextView tvTime;
        @BindView( R.id.tv_report)
       TextView tvReport;
        @BindView( R.id.tv_del)
       TextView tvDel;
        @BindView( R.id.tv_comment)
       TextView tvComment;
        @BindView( R.id.tv_like)
       TextView tvLike;
        @BindView( R.id.LinearLayout)
       LinearLayout LinearLayout;
        @BindView( R.id.view)
       View view;

        public LikesHolder(@NonNull View itemView) {
           super(itemView);

           ButterKnife.bind(this, itemView);
           // Listeners are attached once per holder, not on every bind. Each reads
           // getAdapterPosition() at tap time, so a recycled or shifted row reports where it is
           // now; while the row is being removed, that value can be RecyclerView.NO_POSITION.
           ivHead.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   int position = getAdapterPosition();
                   if (onClickListener != null){
                       onClickListener.onHeadClick(view, position);
                   }
               }
           });
           tvDel.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   int position = getAdapterPosition();
                   if (onClickListener != null){
                       onClickListener.onDelClick(view, position);
                   }
               }
           });
           tvReport.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   int position = getAdapterPosition();
                   if (onClickListener != null){
                       onClickListener.onReportClick(view, position);
                   }
               }
           });
           tvComment.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   int position = getAdapterPosition();
                   if (onClickListener != null){
                       // Reply also passes tvComment's bottom edge in pixels, relative to its
                       // parent, measured at the moment of the tap.
                       onClickListener.onReplyClick(view, position,tvComment.getBottom());
                   }
               }
           });

           tvLike.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   int position = getAdapterPosition();
                   if (onClickListener != null){
                       onClickListener.onLikeClick(view, position);
                   }
               }
           });

       }
   }


    /**
     * Row tap callbacks; each receives the tapped view and the row's adapter position read at tap
     * time.
     */
    public interface OnClickListener{
        void onHeadClick(View view,int position);
        void onDelClick(View view,int position);
        void onReportClick(View view,int position);
        void onReplyClick(View view,int position,int bottom);
        void onLikeClick(View view,int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
