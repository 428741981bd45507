/*
 * Binds one HomeCandyDto to a home list row: avatar, name, age with a gender symbol, profile and
 * distance, plus badge icons chosen from status codes. When the item is null, the row is left as
 * it was. Clicks on the left block, the WeChat text and the report text are registered, so the
 * quick adapter's item-child click listener receives them.
 */
package com.norvarix.candy.diary.ui.home.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvarix.candy.diary.R
import com.norvarix.candy.diary.base.utils.ViewHolder
import com.norvarix.candy.diary.model.domain.HomeCandyDto

class AppHomeAdapter : BaseQuickAdapter<HomeCandyDto?, BaseViewHolder>(R.layout.item_home, null) {
    override fun convert(helper: BaseViewHolder, item: HomeCandyDto?) {
        item?.apply {
            val holder = ViewHolder.getHolder(helper.itemView)
            holder.loadImage(R.id.iv_head_video, item.headimageUrl, R.drawable.default_head)
            helper.setText(R.id.tv_name, item.nickName)
            // A gender of 1 appends ♂ and any other value appends ♀. For example, age 25 with
            // gender 1 shows "25♂".
            helper.setText(R.id.tv_age, "$age${if (gender == 1) "♂" else "♀"}")
            helper.setText(R.id.tv_introduction, item.profile)
            // The distance text goes into tv_wechat, whose top drawable shows wxStatus (1 means
            // selected).
            helper.setText(R.id.tv_wechat, item.distance)
            helper.getView<TextView>(R.id.tv_age).setBackgroundResource(if (gender == 1) R.mipmap.bkg_age_1 else R.mipmap.bkg_age)
            helper.getView<TextView>(R.id.tv_wechat).setCompoundDrawablesWithIntrinsicBounds(null,
                    mContext.resources.getDrawable(
                            if (item.wxStatus == 1) R.mipmap.ic_wechat_select else R.mipmap.ic_wechat_normal), null, null)

            // With spendStatus 0, both genders get ic_zhima_n. Otherwise gender 1 gets ic_home_y2
            // and any other gender gets ic_home_y1.
            helper.getView<ImageView>(R.id.iv_rz).setImageResource(
                    if (gender == 1) if (spendStatus == 0) R.mipmap.ic_zhima_n else R.mipmap.ic_home_y2
                    else if (spendStatus == 0) R.mipmap.ic_zhima_n else R.mipmap.ic_home_y1)

            // Statuses 0 and 1 map directly. Any other value falls back to the isExist flag, so
            // status 2 with the flag true shows the active icon. The three badges below follow the
            // same pattern.
            helper.getView<ImageView>(R.id.iv_sfz).setImageResource(when (qualificationsStatus) {
                0 -> R.mipmap.ic_xueli_n
                1 -> R.mipmap.ic_xueli_1
                else -> if (!isExistQualificationsStatus) R.mipmap.ic_xueli_n else R.mipmap.ic_xueli_1
            })

            helper.getView<ImageView>(R.id.iv_hz).setImageResource(when (jobStatus) {
                0 -> R.mipmap.ic_gongzuo_n
                1 -> R.mipmap.ic_gongzuo
                else -> if (!isExistJobStatus) R.mipmap.ic_gongzuo_n else R.mipmap.ic_gongzuo
            })

            helper.getView<ImageView>(R.id.iv_pie).setImageResource(when (assetsStatus) {
                0 -> R.mipmap.ic_zichan_n
                1 -> R.mipmap.ic_zichan
                else -> if (!isExistAssetsStatus) R.mipmap.ic_zichan_n else R.mipmap.ic_zichan
            })

            helper.getView<ImageView>(R.id.iv_cc).setImageResource(when (incomeStatus) {
                0 -> R.mipmap.ic_shouru_n
                1 -> R.mipmap.ic_shouru
                else -> if (!isExistIncomeStatus) R.mipmap.ic_shouru_n else R.mipmap.ic_shouru
            })
            // isVip alone picks the filled or empty star icon.
            helper.getView<ImageView>(R.id.iv_x).setImageResource(if (isVip) R.mipmap.ic_xing else R.mipmap.ic_xing_n)
            helper.addOnClickListener(R.id.ll_left)
            helper.addOnClickListener(R.id.tv_wechat)
            helper.addOnClickListener(R.id.tv_report)
        }
    }
}
