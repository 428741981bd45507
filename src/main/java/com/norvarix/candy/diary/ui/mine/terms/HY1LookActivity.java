/*
 * Shows one partnership contract read-only and lets the user act on it according to the status
 * passed in the launch extras. getBundleExtras reads contractId and status, and initViewsAndEvents
 * picks the title and bottom buttons from status. initView then fetches the contract detail and
 * fills the text fields, video covers and clause list. The loaded detail is kept in
 * contractDetail, and the button click handlers do nothing until it arrives. Terminate, allow and
 * refuse requests each post a CustomMessage on the event bus and close the screen when the server
 * call succeeds.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.ContractStatusBody;
import com.norvarix.candy.diary.model.domain.ContractCreateDto;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.tomtaw.model.base.event.ModelEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

// 看合约
public class HY1LookActivity extends BaseActivity {

    @BindView(R.id.title_left_icon)
    ImageView titleLeftIcon;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.title_left_layout)
    LinearLayout titleLeftLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_icon)
    ImageView titleRightIcon;
    @BindView(R.id.title_right_layout)
    LinearLayout titleRightLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.actionbar_bottom_line)
    View actionbarBottomLine;
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_j)
    TextView tvJ;
    @BindView(R.id.et_j)
    EditText etJ;
    @BindView(R.id.et_y)
    EditText etY;
    @BindView(R.id.recycler_view_video)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_video2)
    RoundedImageView ivVideo2;
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.recycler_view_hy)
    RecyclerView recyclerView;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String id;
    /**
     * Drives both the button layout and the click behaviour: 1, 2 and 3 show two buttons, while 19
     * and any other value hide the bottom bar.
     */
    private int status;
    /**
     * Null until the detail request delivers; the click handlers return early while it is null,
     * which is what lets the onNext callbacks below dereference it.
     */
    private ContractCreateDto contractDetail;
    /**
     * Sent as the id in every detail and status request; it is "-1" when the extra is absent.
     */
    private String contractId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras fall back to "-1" and -1; a status of -1 lands in the default branch of
        // initViewsAndEvents.
        id = extras.getString("id", "-1");
        contractId = extras.getString("contractId", "-1");
        status = extras.getInt("status", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_h_y1_look;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Status 1 labels cancel as terminate (解约) and confirm as modify (修改); statuses 2 and 3
        // label them agree (同意) and refuse (拒绝). Each of these branches hides tvSubmit and forces
        // v1 and llBottom visible.
        if (status == 1) {
            setTitle("合约申请");
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setText("解约");
            tvConfirm.setText("修改");
            tvSubmit.setVisibility(View.GONE);
        } else if (status == 2) {
            setTitle("合约申请");
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setText("同意");
            tvConfirm.setText("拒绝");
            tvSubmit.setVisibility(View.GONE);
        } else if (status == 3) {
            setTitle("合约申请");
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvCancel.setText("同意");
            tvConfirm.setText("拒绝");
            tvSubmit.setVisibility(View.GONE);
        } else if (status == 19) {
            setTitle("解散合约");
            v1.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            v1.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            setTitle("合约申请");
        }
        // The request started in initView fills the fields later and asynchronously, after the
        // bottom bar has already been set up.
        initView();
    }

    private void initView() {
        // The adapter starts empty and stays so until onNext calls setData.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        PartnershipTermsCreateAdapter partnershipTermsCheckAdapter = new PartnershipTermsCreateAdapter(mContext);
        recyclerView.setAdapter(partnershipTermsCheckAdapter);
        // Only contractId is sent; the subscription is added to subs like the others started in
        // this class.
        Subscription subscription = new DiaryManager()
                .contractDetail(ContractBody.ContractBodyBuilder.aContractBody()
                        .withId(contractId)
                        .build())
                .subscribe(new BaseObserver<ContractCreateDto>() {
                    @Override
                    public void onNext(ContractCreateDto contractCreateDto) {
                        super.onNext(contractCreateDto);
                        contractDetail = contractCreateDto;
                        // Each field is filled through a format string resource; blank partner
                        // info is replaced with an empty string before formatting.
                        etName.setText(getString(R.string.formart_contract_name, contractDetail.getContractName()));
                        etJ.setText(getString(R.string.formart_originator_info, contractDetail.getOriginatorInfo()));
                        etY.setText(getString(R.string.formart_partner_info, Strings.isBlank(contractDetail.getPartnerInfo()) ? "" : contractDetail.getPartnerInfo()));
                        String partnerVideoUrl = contractCreateDto.getPartnerVideoUrl();
                        // A video frame is shown only when its video URL is non-blank, but the
                        // image loaded into it is the separate cover URL; the player later
                        // receives the video URL, not the cover.
                        if (Strings.isBlank(contractDetail.getOriginatorVideoUrl())) {
                            flVideo1.setVisibility(View.GONE);
                        } else {
                            flVideo1.setVisibility(View.VISIBLE);
                            String originatorVideoCover = contractCreateDto.getOriginatorVideoCover();
                            GlideUtils.loadImage(mContext, originatorVideoCover, ivVideo1);
                        }
                        if (Strings.isBlank(partnerVideoUrl)) {
                            flVideo2.setVisibility(View.GONE);
                        } else {
                            flVideo2.setVisibility(View.VISIBLE);
                            // ivVideo2 is made visible explicitly here, which the originator
                            // branch does not do for ivVideo1.
                            ivVideo2.setVisibility(View.VISIBLE);
                            String partnerVideoCover = contractCreateDto.getPartnerVideoCover();
                            GlideUtils.loadImage(mContext, partnerVideoCover, ivVideo2);
                        }

                        // The clause list is replaced with the contract's customer clauses on each
                        // successful load.
                        partnershipTermsCheckAdapter.setData(contractCreateDto.getCustomerClause());
                    }
                });
        subs.add(subscription);
    }

    @OnClick(R.id.fl_video1)
    public void onVideo1Clicked() {
        // Taps made before the detail has loaded are ignored.
        if (contractDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", contractDetail.getOriginatorVideoUrl());
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }

    @OnClick(R.id.fl_video2)
    public void onVideo2Clicked() {
        if (contractDetail != null) {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", contractDetail.getPartnerVideoUrl());
            readyGo(VideoPlayerActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmViewClicked(View view) {
        if (contractDetail == null) {
            return;
        }
        // Status 1 opens the update screen with both party ids and isJ, which is true when the
        // originator id equals Server.I.getId(); status 3 refuses the dissolution. Any other
        // status, including 2, does nothing here.
        if (status == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("id", contractDetail.getOriginatorId());
            bundle.putString("contractId", contractId);
            bundle.putString("partnerId", contractDetail.getPartnerId());
            bundle.putBoolean("isJ", contractDetail.getOriginatorId().equals(Server.I.getId()));
            // Navigation uses the application context rather than this activity.
            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), PartnershipTermsUpdateActivity.class, bundle);
        } else if (status == 3) {
            refuseContractDismiss();
        }
    }

    /**
     * Runs on the main thread for every CustomMessage delivered to this activity, whatever its
     * type, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessage message) {
        finish();
    }


    @OnClick(R.id.tv_cancel)
    public void onCancelViewClicked(View view) {
        if (contractDetail == null) {
            return;
        }
        // Status 1 asks for confirmation before terminating, while status 3 agrees to the
        // dissolution at once with no dialog. Any other status is ignored.
        if (status == 1) {
            DialogHelp.getConfirmDialog(mContext, "解约吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    contractDismiss();
                }
            }).show();
        } else if (status == 3) {
            allowContractDismiss();
        }
    }

    /**
     * Sends the terminate request for contractId with Server.I.getId() as the customer id. On
     * success it posts a type 200 message naming the contract, then finishes. contractDetail is
     * non-null here because the only caller is reached after the null check in
     * onCancelViewClicked.
     */
    private void contractDismiss() {
        Subscription subscription = new DiaryManager()
                .contractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                        .withId(contractId)
                        .withCustomerId(Server.I.getId())
                        .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        CustomMessage message = new CustomMessage();
                        message.isDream = false;
                        message.dreamId = contractId;
                        message.type = 200;
                        message.text = "我" + "申请解散" + contractDetail.getContractName() + "合伙条约";
                        ModelEventBus.post(message);
                        finish();
                    }
                });
        subs.add(subscription);
    }

    /**
     * Same request shape as contractDismiss but on the allow call; on success it posts a type 202
     * message with the agreed wording and closes the screen.
     */
    private void allowContractDismiss() {
        Subscription subscription = new DiaryManager()
                .allowContractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                        .withId(contractId)
                        .withCustomerId(Server.I.getId())
                        .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        CustomMessage message = new CustomMessage();
                        message.isDream = false;
                        message.dreamId = contractId;
                        message.type = 202;
                        message.text = "我" + "同意了" + contractDetail.getContractName() + "合伙条约解散";
                        ModelEventBus.post(message);
                        finish();
                    }
                });
        subs.add(subscription);
    }

    /**
     * Counterpart of allowContractDismiss for refusal: it also posts type 202, and its message
     * differs from the allow case only in the wording.
     */
    private void refuseContractDismiss() {
        Subscription subscription = new DiaryManager()
                .refuseContractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                        .withId(contractId)
                        .withCustomerId(Server.I.getId())
                        .build())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        CustomMessage message = new CustomMessage();
                        message.isDream = false;
                        message.dreamId = contractId;
                        message.type = 202;
                        message.text = "我" + "拒绝了" + contractDetail.getContractName() + "合伙条约解散";
                        ModelEventBus.post(message);
                        finish();
                    }
                });
        subs.add(subscription);
    }

    /**
     * Creates a PartnershipTermsCheckPop with this activity and ivTip; no reference to it is kept.
     */
    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        new PartnershipTermsCheckPop(this, ivTip);
    }
}
