/*
 * Binds feed entries into one of three row layouts by item type and fills in the name, time, text,
 * label, counts and avatar for every row. Comment taps open the detail screen only after a login
 * check. Video rows open a player with the entry's URL. Image rows build a nested three-column
 * grid from a comma-separated URL list, and tapping a picture opens a zoom viewer. Like, header
 * and detail-image taps are reported to the owner as child clicks.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.liji.imagezoom.util.ImageZoom
import com.ray.common.ui.adapter.OnRecyclerItemClickListener
import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.utils.ViewHolder
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper
import com.norvarix.candy.diary.model.domain.DynamicListDto
import com.norvarix.candy.diary.ui.dynamic.activity.DiaryDetailActivity
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity
import com.norvarix.candy.diary.utils.isLogin

/**
 * 动态列表Adapter
 *
 */
class DynamicListAdapter(data: ArrayList<DynamicListDto>? = arrayListOf()) : BaseMultiItemQuickAdapter<DynamicListDto, BaseViewHolder>(data) {

    /**
     * The keys registered here are the view types that convert later switches on through
     * helper.itemViewType.
     */
    init {
        // 0: 图片, 1: 视频, 2: 文字
        addItemType(0, R.layout.item_dynamic_image)
        addItemType(1, R.layout.item_dynamic_viedo)
        addItemType(2, R.layout.item_dynamic_text)
    }

    override fun convert(helper: BaseViewHolder, item: DynamicListDto?) {
        val holder = ViewHolder.getHolder(helper.itemView)
        item?.run {
            helper.setText(R.id.tv_name, nickName)
                .setText(R.id.tv_time, intervalTime)
                .setText(R.id.tv_content, dynamicContent)

            //标签纠正
            val label = when (dynamicLabel) {
                0 -> "恋爱"
                1 -> "创业"
                2 -> "学业"
                3 -> "技能"
                4 -> "其他"
                else -> ""
            }
            // Any dynamicLabel outside 0 to 4 leaves the type tag blank.
            helper.setText(R.id.tv_type, label)
            helper.setText(R.id.tv_comment, "${dynamicCommentCount}")
                .setText(R.id.tv_like, "${likes}")

            helper.getView<TextView>(R.id.tv_comment).setOnClickListener {
                // When isLogin(true) returns false the tap ends here, so the detail screen does
                // not open for a logged-out user.
                if (!isLogin(true)) {
                    return@setOnClickListener
                }
                val bundle = Bundle().apply {
                    // The whole entry is passed as a Parcelable under this key for the detail
                    // screen.
                    putParcelable("DynamicListDto", item)
                }
                LauncherHelper.from(mContext).startActivity(DiaryDetailActivity::class.java, bundle)
            }

            holder.loadImage(R.id.iv_head_image, headimageUrl, R.drawable.default_head)
            // These views only report clicks through the adapter's child-click listener, which is
            // set by the adapter's owner.
            helper.addOnClickListener(R.id.tv_like, R.id.top_view, R.id.iv_detail_image)
        }
        if (item != null) {
            // Type 2 rows need nothing beyond the shared fields bound above.
            when (helper.itemViewType) {
                1 -> {
                    holder.loadImage(R.id.iv_video, item.coverUrl)
                    helper.getView<FrameLayout>(R.id.fl_video).setOnClickListener {
                        val bundle = Bundle().apply {
                            putString("videoUrl", item.videoUrl)
                        }
                        LauncherHelper.from(mContext).startActivity(VideoPlayerActivity::class.java, bundle)
                    }
                }
                2 -> {
                }
                0 -> {
                    //处理图片列表
                    val imageList = item.imageUrl.split(",").toTypedArray()
                    // The URL string is split on commas, so "a.jpg,b.jpg" gives two entries and an
                    // empty string gives one empty entry; a new grid adapter is built on every
                    // bind.
                    val adapter = DynamicImageListAdapter(mContext, imageList.size)
                    val rv_img = helper.getView<RecyclerView>(R.id.rv_img)
                    rv_img.visibility = View.VISIBLE
                    // Vertical scrolling is turned off so the grid does not scroll inside the
                    // outer list.
                    rv_img.layoutManager = object : GridLayoutManager(mContext, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    rv_img.setHasFixedSize(true)
                    rv_img.adapter = adapter
                    val lists: MutableList<Photo> = arrayListOf()
                    for (imageUrl in imageList) {
                        // Only path is filled in; the other Photo fields get nulls and zeros.
                        val photo = Photo(null, null, 0L, 0, 0, 0L, 0L, null)
                        photo.path = imageUrl
                        lists.add(photo)
                    }
                    adapter.addData(lists)
                    adapter.setOnItemClickListener(OnRecyclerItemClickListener { _, position ->
                        val imageList: MutableList<String> = arrayListOf()
                        // The path list is rebuilt from the adapter's current data at tap time,
                        // and the tapped position indexes into it for the zoom viewer.
                        for (photo in adapter.data) {
                            imageList.add(photo.path)
                        }
                        ImageZoom.show(mContext, position, imageList)
                    })
                }
            }
        }
    }
}
