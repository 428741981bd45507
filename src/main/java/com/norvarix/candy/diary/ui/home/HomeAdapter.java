/*
 * Binds HomeCandyDto items into rows inflated from item_home and forwards row taps to a single
 * OnItemClickListener by adapter position. Three adapter-wide settings are applied to every row on
 * bind: report visibility, WeChat visibility and the HomeAdapterType mode. Each setter calls
 * notifyDataSetChanged so rows already on screen are rebound. The mode picks which name and image
 * getters fill the row, letting one layout serve three lists, while the remaining badges come from
 * status codes on the item.
 */
package com.norvarix.candy.diary.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ray.common.ui.adapter.BaseLoadMoreRecyclerAdapter;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.utils.GlideUtils;

public class HomeAdapter extends BaseLoadMoreRecyclerAdapter<HomeCandyDto> {

    /**
     * Read by the inner HomeHolder on each tap; while null, taps are ignored.
     */
    private OnItemClickListener listener;

    /**
     * Defaults until a setter changes them: report button hidden, WeChat button shown, home mode.
     */
    private int reportVisibility = View.GONE;
    private int weChatVisibility = View.VISIBLE;
    @HomeAdapterType
    private int type = HomeAdapterType.home;

    public HomeAdapter(Context context) {
        super(context);
    }


    public void setReportVisibility(int reportVisibility) {
        this.reportVisibility = reportVisibility;
        notifyDataSetChanged();
    }

    public void setWeChatVisibility(int weChatVisibility) {
        this.weChatVisibility = weChatVisibility;
        notifyDataSetChanged();
    }

    public void setType(@HomeAdapterType int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        return new HomeHolder(view);
    }

    @Override
    protected void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolderCustom(holder, position);
        HomeHolder homeHolder = (HomeHolder) holder;
        HomeCandyDto item = getItem(position);
        // Visibility is set on every bind, not only on creation, because recycled holders would
        // otherwise keep a value from an earlier setting.
        homeHolder.tvReport.setVisibility(reportVisibility);
        homeHolder.tvWechat.setVisibility(weChatVisibility);

        // Only the three declared types set the avatar and name, each from its own pair of item
        // fields; for example, follow mode shows getFollowerNickName.
        if (type == HomeAdapterType.home) {
            GlideUtils.loadImage(context, item.getHeadimageUrl(), homeHolder.ivHead);
            homeHolder.tvName.setText(context.getString(R.string.formart_string, item.getNickName()));
        } else if (type == HomeAdapterType.follow) {
            GlideUtils.loadImage(context, item.getFollowerHeadimageUrl(), homeHolder.ivHead);
            homeHolder.tvName.setText(context.getString(R.string.formart_string, item.getFollowerNickName()));
        } else if (type == HomeAdapterType.black) {
            GlideUtils.loadImage(context, item.getBlackHeadimageUrl(), homeHolder.ivHead);
            homeHolder.tvName.setText(context.getString(R.string.formart_string, item.getBlackNickName()));
        }
        homeHolder.tvAge.setText(context.getString(R.string.formart_string, String.valueOf(item.getAge())));
        homeHolder.tvIntroduction.setText(item.getProfile());
        // The WeChat text view shows the item's distance. Its top drawable reflects wxStatus: 1
        // selects ic_wechat_select, and any other value selects ic_wechat_normal.
        homeHolder.tvWechat.setText(context.getString(R.string.formart_string, item.getDistance()));
        // Gender 1 selects bkg_age_1; every other value, including 0, gets bkg_age.
        homeHolder.tvAge.setBackgroundResource(item.getGender() == 1 ? R.mipmap.bkg_age_1 : R.mipmap.bkg_age);
        homeHolder.tvWechat.setCompoundDrawablesWithIntrinsicBounds(null,
                context.getResources().getDrawable(item.getWxStatus() == 1 ? R.mipmap.ic_wechat_select : R.mipmap.ic_wechat_normal),
                null,
                null);

        // When spendStatus is 0, zhima shows ic_zhima_n. Any nonzero value shows a gender-specific
        // icon: ic_home_y2 for gender 1 and ic_home_y1 otherwise.
        if (item.getGender() == 1) {
            homeHolder.zhima.setImageResource(item.getSpendStatus() != 0 ? R.mipmap.ic_home_y2 : R.mipmap.ic_zhima_n);
        } else {
            homeHolder.zhima.setImageResource(item.getSpendStatus() != 0 ? R.mipmap.ic_home_y1 : R.mipmap.ic_zhima_n);
        }
        //学历
        boolean existQualificationsStatus = item.isExistQualificationsStatus();
        // Statuses 0 and 1 decide directly, and any other code falls back to the exist flag. For
        // example, status 2 with the flag true shows ic_xueli_1, and with it false shows
        // ic_xueli_n. The three blocks below follow the same rule.
        if (item.getQualificationsStatus() == 0) {
            homeHolder.xueli.setImageResource(R.mipmap.ic_xueli_n);
        } else if (item.getQualificationsStatus() == 1) {
            homeHolder.xueli.setImageResource(R.mipmap.ic_xueli_1);
        } else if (existQualificationsStatus) {
            homeHolder.xueli.setImageResource(R.mipmap.ic_xueli_1);
        } else {
            homeHolder.xueli.setImageResource(R.mipmap.ic_xueli_n);
        }
        //工作
        boolean existJobStatus = item.isExistJobStatus();
        if (item.getJobStatus() == 0) {
            homeHolder.gongzuo.setImageResource(R.mipmap.ic_gongzuo_n);
        } else if (item.getJobStatus() == 1) {
            homeHolder.gongzuo.setImageResource(R.mipmap.ic_gongzuo);
        } else if (existJobStatus) {
            homeHolder.gongzuo.setImageResource(R.mipmap.ic_gongzuo);
        } else {
            homeHolder.gongzuo.setImageResource(R.mipmap.ic_gongzuo_n);
        }
        //资产
        boolean existAssetsStatus = item.isExistAssetsStatus();
        if (item.getAssetsStatus() == 0) {
            homeHolder.zichan.setImageResource(R.mipmap.ic_zichan_n);
        } else if (item.getAssetsStatus() == 1) {
            homeHolder.zichan.setImageResource(R.mipmap.ic_zichan);
        } else if (existAssetsStatus) {
            homeHolder.zichan.setImageResource(R.mipmap.ic_zichan);
        } else {
            homeHolder.zichan.setImageResource(R.mipmap.ic_zichan_n);
        }
        //收入
        boolean existIncomeStatus = item.isExistIncomeStatus();
        if (item.getIncomeStatus() == 0) {
            homeHolder.shouru.setImageResource(R.mipmap.ic_shouru_n);
        } else if (item.getIncomeStatus() == 1) {
            homeHolder.shouru.setImageResource(R.mipmap.ic_shouru);
        } else if (existIncomeStatus) {
            homeHolder.shouru.setImageResource(R.mipmap.ic_shouru);
        } else {
            homeHolder.shouru.setImageResource(R.mipmap.ic_shouru_n);
        }

        // VIP items get ic_xing, all others ic_xing_n.
        homeHolder.ivX.setImageResource(item.isVip() ? R.mipmap.ic_xing : R.mipmap.ic_xing_n);
    }


    /**
     * Inner, not static, so its click handlers read the adapter's current listener.
     */
    public class HomeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_sfz)
        ImageView xueli;
        @BindView(R.id.iv_hz)
        ImageView gongzuo;
        @BindView(R.id.iv_rz)
        ImageView zhima;
        @BindView(R.id.iv_pie)
        ImageView zichan;
        @BindView(R.id.iv_cc)
        ImageView shouru;
        @BindView(R.id.iv_x)
        ImageView ivX;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.iv_head_video)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.tv_report)
        TextView tvReport;

        public HomeHolder(@NonNull View view) {
            super(view);
            // ButterKnife creates the generated HomeAdapter$HomeHolder_ViewBinding here, which
            // fills these fields and hooks the three @OnClick methods.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_left)
        public void onLeftClicked() {
            // Position is read at tap time so it matches the current data. It can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed, and it is passed on
            // unchanged.
            int adapterPosition = getAdapterPosition();
            if (listener != null) {
                listener.onDetailsClick(adapterPosition);
            }
        }

        @OnClick(R.id.tv_wechat)
        public void onWeChatClicked() {
            int adapterPosition = getAdapterPosition();
            if (listener != null) {
                listener.onWeChatClick(adapterPosition);
            }
        }

        @OnClick(R.id.tv_report)
        public void onReportClicked() {
            int adapterPosition = getAdapterPosition();
            if (listener != null) {
                listener.onReportClick(adapterPosition);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off all three callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the tapped row's adapter position, suitable for getItem.
     */
    public interface OnItemClickListener {
        void onReportClick(int position);

        void onWeChatClick(int position);

        void onDetailsClick(int position);
    }
}
