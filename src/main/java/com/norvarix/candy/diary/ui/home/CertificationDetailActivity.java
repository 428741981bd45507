/*
 * Shows one user's verification details for a single verification type. Extras supply the type
 * code, user id, nickname and avatar; initViewsAndEvents shows the name and a type label, then
 * asks DiaryManager for the access info, sending the current server id, the user id and the type.
 * When the result arrives, the type decides which text is shown and which cover, video and image
 * fields are taken. The result then decides between a video frame and an image banner. The
 * coverUrl and videoUrl fields are shared between that callback and the video click handler, and
 * the banner arrows page through the images that banner() loaded.
 */
package com.norvarix.candy.diary.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.liji.imagezoom.util.ImageZoom;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.domain.AccessInfoDto;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 认证详情
 */
public class CertificationDetailActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.actionbar_bottom_line)
    View actionbar_bottom_line;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_candy)
    ImageView ivCandy;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_name_)
    TextView tvName_;
    @BindView(R.id.tv_name_desc)
    TextView tvNameDesc;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.iv_video1_del)
    ImageView ivVideo1Del;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_banner_left)
    ImageView ivBannerLeft;
    @BindView(R.id.iv_banner_right)
    ImageView ivBannerRight;
    /**
     * Holds a code from ApplyAccessType; the same value sets the label, the request type and the
     * branch taken in onNext.
     */
    private String applyAccessTyp;
    /**
     * Stays null until onNext runs; together with videoUrl it decides whether the video frame or
     * the banner is shown.
     */
    private String coverUrl;
    /**
     * Also read by onFlVideo1Clicked, so a tap before the response arrives does nothing.
     */
    private String videoUrl;
    private String customerId;
    private String nickName;
    private String headimageUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras fall back to the WeChat code, customer id "-1" and "--" for the name and
        // avatar, so later code never sees these fields as null.
        applyAccessTyp = extras.getString("applyAccessTyp", ApplyAccessType.wx);
        customerId = extras.getString("customerId", "-1");
        nickName = extras.getString("nickName", "--");
        headimageUrl = extras.getString("headimageUrl", "--");

    }

    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // Blank or still-null videoUrl means there is no video to open, so the tap is ignored.
        if (!Strings.isBlank(videoUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", videoUrl);
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }


    /**
     * Maps the type code to a display label, for example "3" gives "工作"; any code without a
     * branch, such as "5" or "9", gives "--".
     */
    public String getApplyAccessTyp() {
        if (applyAccessTyp.equals(ApplyAccessType.wx)) {
            return "微信";
        } else if (applyAccessTyp.equals(ApplyAccessType.xl)) {
            return "学历";
        } else if (applyAccessTyp.equals(ApplyAccessType.gz)) {
            return "工作";
        } else if (applyAccessTyp.equals(ApplyAccessType.zc)) {
            return "资产";
        }
        else if (applyAccessTyp.equals(ApplyAccessType.sr)) {
            return "收入";
        } else {
            return "--";
        }
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        actionbar_bottom_line.setVisibility(View.GONE);
        setTitle("");
        // Both text views go through the same single-argument format string resource, filled with
        // the nickname and the type label.
        tvName.setText(getString(R.string.formart_string, nickName));
        GlideUtils.loadImage(mContext, headimageUrl, ivHead);
        tvNameType.setText(getString(R.string.formart_string, getApplyAccessTyp()));

        // The request carries the current server id, the viewed customer id and the type code;
        // onNext receives the resulting AccessInfoDto on the callback the observer is bound to.
        Subscription subscription = new DiaryManager().accessInfo(CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withAccessId(Server.I.getId())
                .withCustomerId(customerId)
                .withType(applyAccessTyp)
                .build()).subscribe(new BaseObserver<AccessInfoDto>() {
            @Override
            public void onNext(AccessInfoDto dto) {
                super.onNext(dto);
                // The WeChat branch shows only the account text; it sets no cover or video, so the
                // check below falls to its banner branch.
                if (applyAccessTyp.equals(ApplyAccessType.wx)) {
                    /**
                     * 微信认证信息wxAccount
                     */
                    banner.setVisibility(View.GONE);
                    tvNameDesc.setVisibility(View.GONE);
                    tvName_.setText(getString(R.string.formart_string, "微信：" + dto.getWxAccount()));

                } else if (applyAccessTyp.equals(ApplyAccessType.xl)) {
                    /**
                     * 学历认证信息academicDegree
                     */
                    tvName_.setVisibility(View.VISIBLE);
                    tvName_.setText(getString(R.string.comment, "学历", dto.getAcademicDegree()));
                    tvNameDesc.setText(getString(R.string.comment, "认证信息", dto.getQualificationsDescribe()));
                    coverUrl=dto.getQualificationsCover();
                    videoUrl = dto.getQualificationsVideo();
                    String qualificationsImage = dto.getQualificationsImage();
                    banner(qualificationsImage);

                } else if (applyAccessTyp.equals(ApplyAccessType.gz)) {
                    /**
                     * 工作认证信息jobDescribe
                     */
                    tvName_.setVisibility(View.GONE);
                    coverUrl=dto.getJobCover();
                    videoUrl = dto.getJobVideo();
                    tvNameDesc.setText(getString(R.string.comment, "认证信息", dto.getJobDescribe()));
                    banner(dto.getJobImage());
                }else if (applyAccessTyp.equals(ApplyAccessType.zc)) {
                    /**
                     * 资产认证信息assetsDescribe
                     */

                    tvName_.setVisibility(View.GONE);
                    tvNameDesc.setText(getString(R.string.comment, "认证信息", dto.getAssetsDescribe()));
                    coverUrl=dto.getAssetsCover();
                    videoUrl = dto.getAssetsVideo();

                    banner(dto.getAssetsImage());
                }else if (applyAccessTyp.equals(ApplyAccessType.sr)) {
                    tvName_.setVisibility(View.GONE);
                    tvNameDesc.setText(getString(R.string.comment, "认证信息", dto.getIncomeDescribe()));
                    banner(dto.getIncomeImage());

                    coverUrl = dto.getIncomeCover();
                    videoUrl = dto.getIncomeVideo();
                }



                // Runs after every branch and sets the final visibility: a cover and a video
                // together show the video frame with its cover and hide the banner and arrows, and
                // any other case shows the banner and arrows.
                if (!Strings.isBlank(coverUrl) && !Strings.isBlank(videoUrl)) {
                    flVideo1.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);

                    GlideUtils.loadRoundImage(mContext, coverUrl, ivVideo1);


                    ivBannerLeft.setVisibility(View.GONE);
                    ivBannerRight.setVisibility(View.GONE);
                } else {
                    flVideo1.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    ivBannerLeft.setVisibility(View.VISIBLE);
                    ivBannerRight.setVisibility(View.VISIBLE);


                }

            }
        });
        // Adds the request's subscription to the activity's subs collection so it is kept with the
        // activity's other subscriptions.
        subs.add(subscription);

    }

    /**
     * Builds one banner page per image URL and opens a zoom view of the same list on tap.
     */
    private void banner(String urls) {
        // For "a.jpg;b.jpg" this gives two pages; String.split drops trailing empty parts, so
        // "a.jpg;" also gives one page.
        final String[] split = urls.split(";");
        final int length = split.length;

        // Auto-play is off so the left and right arrows are the way to move between pages.
        banner.setAutoPlayAble(false);
        List<View> viewList = new ArrayList<>();
        final List<String> imgUrls = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            // With attachToRoot false, inflate returns the item itself, so findViewById searches
            // the item rather than the banner.
            View inflate = getLayoutInflater().inflate(R.layout.item_home_banner_layout, banner, false);
            ImageView iv_pic = (ImageView) inflate.findViewById(R.id.item_iv_pic);
            GlideUtils.loadImage(mContext, split[i], iv_pic);
            viewList.add(inflate);
            // imgUrls keeps the same order as the pages, so a page's position is also its index in
            // this list.
            imgUrls.add(split[i]);
        }
        banner.setData(viewList);

        banner.setDelegate(new BGABanner.Delegate<CardView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, CardView itemView, @Nullable String model, int position) {
                // Opens the zoom viewer at the tapped position over the full URL list.
                ImageZoom.show(mContext, position, imgUrls);
            }
        });
    }

    @OnClick({R.id.iv_candy,R.id.iv_banner_left,R.id.iv_banner_right,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banner_left:
                if (banner != null) {
                    int currentItem = banner.getCurrentItem();
                    // Paging does not wrap: on the first page a message is shown instead of
                    // moving.
                    if (currentItem == 0) {
                        showMsg("已经是第一张图了~~~");
                    } else {
                        banner.setCurrentItem(currentItem - 1);
                    }

                }
                break;
            case R.id.iv_banner_right:
                if (banner != null) {
                    int currentItem = banner.getCurrentItem();
                    // With three images the last index is 2, so from page 2 the message is shown
                    // and the page stays put.
                    if (currentItem == banner.getItemCount() - 1) {
                        showMsg("已经是最后一张图了~~~");
                    } else {
                        banner.setCurrentItem(currentItem + 1);
                    }
                }
                break;
            case R.id.tv_back:
                // The back text view acts like the system back key.
                onBackPressed();
                break;
        }
    }
}
