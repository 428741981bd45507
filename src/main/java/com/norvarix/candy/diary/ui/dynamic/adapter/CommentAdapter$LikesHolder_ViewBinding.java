/*
 * Fills the thirteen view fields of a CommentAdapter.LikesHolder from a comment row's view, and
 * clears them again on unbind. No listeners are attached here, because the holder sets its own
 * click handlers after binding. unbind() therefore only nulls fields and has no listeners to
 * remove.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class CommentAdapter$LikesHolder_ViewBinding implements Unbinder {
    private CommentAdapter.LikesHolder target;

    @UiThread
    public CommentAdapter$LikesHolder_ViewBinding(CommentAdapter.LikesHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws
        // IllegalStateException naming the quoted field, so the row layout must contain all
        // thirteen ids. ivHead is read from the iv_head_video id.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", RoundedImageView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout, "field 'LinearLayout'", LinearLayout.class);
        // view is found without a class check, so whatever View sits under that id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.LikesHolder target = this.target;
        // Nulling target before clearing the fields makes a second unbind() throw rather than
        // repeat the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.rvImg = null;
        target.tvTime = null;
        target.tvReport = null;
        target.tvDel = null;
        target.tvComment = null;
        target.tvLike = null;
        target.LinearLayout = null;
        target.view = null;
    }
}
