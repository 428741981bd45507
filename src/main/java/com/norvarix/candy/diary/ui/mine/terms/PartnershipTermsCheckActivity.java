/*
 * Shows one partnership contract, loaded by the id passed in the extras, and lets the viewing side
 * act on it. contractDetail() fetches the contract, stores it, fills the names, party info, video
 * covers and clause list, and picks the two bottom button labels from the status, the side
 * matching the originator id, and the apply and dissolve flags. The two button handlers repeat
 * that branching on the stored contract to choose a request. Each request's onNext builds a
 * CustomMessage and either sends it over C2C chat through sendMessage, which reloads the contract,
 * or posts it and closes the screen.
 */
package com.norvarix.candy.diary.ui.mine.terms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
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

/**
 * 用户合约
 */

public class PartnershipTermsCheckActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    /**
     * tv_update is bound as tvLeft and tv_cancel as tvRight; their labels are rewritten on each
     * load, and onTvUpdateClicked and onTvCancelClicked repeat the same branching so a click runs
     * the action matching the label shown.
     */
    @BindView(R.id.tv_update)
    TextView tvLeft;
    @BindView(R.id.tv_cancel)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_j)
    TextView tvJ;
    @BindView(R.id.tv_y)
    TextView tvY;
    /**
     * llBottom holds the two buttons and is always shown or hidden together with the divider v1.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Each video frame is visible only when its party's video URL is not blank; the rounded image
     * shows that video's cover.
     */
    @BindView(R.id.iv_video1)
    RoundedImageView ivVideo1;
    @BindView(R.id.fl_video1)
    FrameLayout flVideo1;
    @BindView(R.id.iv_video2)
    RoundedImageView ivVideo2;
    @BindView(R.id.fl_video2)
    FrameLayout flVideo2;
    /**
     * Clause list adapter; setData is called with the contract's customer clauses after every
     * load.
     */
    private PartnershipTermsCreateAdapter partnershipTermsCheckAdapter;
    /**
     * Contract id from the extras, or "-1" when none was passed; it is sent with every request and
     * put into each message as dreamId.
     */
    private String id;
    @BindView(R.id.v_1)
    View v1;
    /**
     * Last contract returned by contractDetail(); null until the first response arrives, which is
     * why both button handlers return early while it is unset.
     */
    private ContractCreateDto contractDetail;
    /**
     * Copied from each load and read by the two video click handlers.
     */
    private String originatorVideoUrl;
    private String partnerVideoUrl;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = extras.getString("id","-1");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_partnership_terms_check;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        Logger.e("-------");
        setTitle("查看合约");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        partnershipTermsCheckAdapter = new PartnershipTermsCreateAdapter(mContext);
        recyclerView.setAdapter(partnershipTermsCheckAdapter);
        // The first load starts once the views are bound; later loads are triggered from
        // sendMessage.
        contractDetail();
    }

    private void contractDetail() {
        DiaryManager diaryManager = new DiaryManager();
        // The loading indicator is turned on before the request, whose body carries only the
        // contract id.
        showLoading(true);
        Subscription subscription = diaryManager.contractDetail(ContractBody.ContractBodyBuilder.aContractBody().withId(id).build()).subscribe(new BaseObserver<ContractCreateDto>() {
            @Override
            public void onNext(ContractCreateDto o) {
                super.onNext(o);
                // The response is stored first, so the click handlers and sendMessage act on the
                // same contract that decides the labels below.
                contractDetail = o;
                int status = o.getStatus();
                String originatorId = o.getOriginatorId();

                // isJ is true when the id from Server.I equals the originator id; any other id is
                // treated as the other side.
                boolean isJ = Server.I.getId().equals(originatorId);

                //等待接收
                final int STATE_WAIT_START= 2;
                //合约中
                final int STATE_START= 3;
                //合约终止
                final int STATE_END= 4;



                // Statuses 0 and 1 leave the divider and buttons at whatever visibility they
                // already had; only the text, videos and clauses below are refreshed.
                if(status==0||status==1){

                }else if(status==STATE_WAIT_START){
                    // Under status 2 the side that matches applyParty sees no buttons: an
                    // originator with applyParty 0, or the other side with applyParty 1, gets the
                    // bar hidden, and the opposite side gets 同意 and 拒绝.
                    int applyParty = o.getApplyParty();

                    if(isJ){
                        Logger.e("甲方");
                        if(applyParty==0){
                            v1.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                        }else {
                            v1.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            tvLeft.setText("同意");
                            tvRight.setText("拒绝");
                        }

                    }else {
                        Logger.e("乙方");
                        if(applyParty==1){
                            v1.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);
                        }else {
                            v1.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            tvLeft.setText("同意");
                            tvRight.setText("拒绝");
                        }
                    }
                }else if(status==STATE_START){
                    // Under status 3 the originator's bar is hidden when disOriginator is 1;
                    // otherwise disPartner 1 gives 同意/拒绝 and both flags 0 give 修改/解散.
                    if(isJ){
//                        甲方
                        int disOriginator = o.getDisOriginator();
                        int disPartner = o.getDisPartner();
                        // disOriginator is tested first, so with both flags 1 the originator sees
                        // no buttons.
                        if(disOriginator==1){
                            Logger.e("散伙意向甲方");
                            v1.setVisibility(View.GONE);
                            llBottom.setVisibility(View.GONE);

                        }else{
                            if(disPartner==1){
                                v1.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvLeft.setText("同意");
                                tvRight.setText("拒绝");
                            }else {
                                v1.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvLeft.setText("修改");
                                tvRight.setText("解散");
                            }
                        }
                    }else {
//                        乙方
                        int disOriginator = o.getDisOriginator();
                        int disPartner = o.getDisPartner();
                        Logger.e("散伙意向乙方"+ disPartner);

                        // On this side disOriginator is also tested first, so with both flags 1
                        // the buttons read 同意/拒绝; disPartner 1 alone hides the bar.
                        if(disOriginator==1){
                            v1.setVisibility(View.VISIBLE);
                            llBottom.setVisibility(View.VISIBLE);
                            tvLeft.setText("同意");
                            tvRight.setText("拒绝");
                        }else{
                            if(disPartner==1){

                                v1.setVisibility(View.GONE);
                                llBottom.setVisibility(View.GONE);
                            }else {

                                v1.setVisibility(View.VISIBLE);
                                llBottom.setVisibility(View.VISIBLE);
                                tvLeft.setText("修改");
                                tvRight.setText("解散");
                            }
                        }
                    }

                }
                else if(status==STATE_END){
                    // Status 4 and any status not listed above hide the bar and divider.
                    v1.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }
                else {
                    v1.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }

                // The text fields, videos and clauses are filled for every status, including 0 and
                // 1.
                tvName.setText(getString(R.string.formart_contract_name,o.getContractName()));
                tvJ.setText(getString(R.string.formart_originator_info,o.getOriginatorInfo()));
                tvY.setText(getString(R.string.formart_partner_info,o.getPartnerInfo()));

                // Both URLs are stored even when blank; the frames below are then GONE, so their
                // click handlers cannot be reached.
                partnerVideoUrl = o.getPartnerVideoUrl();
                originatorVideoUrl = o.getOriginatorVideoUrl();

                // Only the cover image is loaded here; the URL itself is handed to
                // VideoPlayerActivity on click.
                if (Strings.isBlank(originatorVideoUrl)) {
                    flVideo1.setVisibility(View.GONE);
                } else {
                    flVideo1.setVisibility(View.VISIBLE);
                    String originatorVideoCover = o.getOriginatorVideoCover();
                    GlideUtils.loadImage(mContext,originatorVideoCover,ivVideo1);
                }

                if (Strings.isBlank(partnerVideoUrl)) {
                    flVideo2.setVisibility(View.GONE);
                } else {
                    flVideo2.setVisibility(View.VISIBLE);
                    String partnerVideoCover = o.getPartnerVideoCover();
                    GlideUtils.loadImage(mContext,partnerVideoCover,ivVideo2);
                }
                partnershipTermsCheckAdapter.setData(o.getCustomerClause());
            }
        });
        // The subscription is kept in subs together with every other request this screen makes.
        subs.add(subscription);

    }

    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        // The pop is built with this activity and the tip icon; no reference to it is kept.
        PartnershipTermsCheckPop partnershipTermsCheckPop = new PartnershipTermsCheckPop(this, ivTip);
    }

    @OnClick(R.id.fl_video1)
    public void onFlVideo1Clicked() {
        // Only null is checked here; a blank URL never gets this far because the frame is hidden.
        if(originatorVideoUrl!=null){
            Bundle extras = new Bundle();
            extras.putString("videoUrl",originatorVideoUrl);
            readyGo(VideoPlayerActivity.class,extras);
        }
    }

    @OnClick(R.id.fl_video2)
    public void onFlVideo2Clicked() {
        if(partnerVideoUrl!=null){
            Bundle extras = new Bundle();
            extras.putString("videoUrl",partnerVideoUrl);
            readyGo(VideoPlayerActivity.class,extras);
        }
    }


    /**
     * CustomMessage events are handled on the main thread and forwarded to sendMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessage msg) {
        sendMessage(msg);
    }

    /**
     * Reads the stored contract to find the recipient, so it relies on a contract already loaded
     * by contractDetail().
     */
    private void sendMessage(CustomMessage msg) {
        // The message is serialised with Gson and wrapped as a custom chat message.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(msg));
        Logger.e("发送来的信息ChatFragment" + info.toString());
        String partnerId = contractDetail.getPartnerId();
        String originatorId = contractDetail.getOriginatorId();
        // The recipient is the other party: with id A, originator A and partner B, the first test
        // fails and leaves "", then the second sets B; with id B the first sets A and the second
        // does not match; an id matching neither leaves "".
        String str = "";
        if (Server.I.getId().equals(partnerId)) {
            str = originatorId;
        }else{
            str = "";
        }
        if (Server.I.getId().equals(originatorId)) {
            str = partnerId;
        }
        String userId = str;
        // A C2C ChatInfo for that user is set as the current chat before sending, because the send
        // call below is given only the message, a flag and a callback.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(userId);
        C2CChatManagerKit c2CChatManagerKit = C2CChatManagerKit.getInstance();
        c2CChatManagerKit.setCurrentChatInfo(chatInfo);
        // Both callbacks only log; the outcome of the send does not change the screen.
        c2CChatManagerKit.sendMessage(info, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Logger.e("消息发送成功" + data.toString());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.e("消息发送成功" + errCode + errMsg + module.toString());
            }
        });
        // The reload is started right after the send, not in its callback, so the labels pick up
        // the server state left by the request that produced this message.
        contractDetail();
    }




    @OnClick(R.id.tv_update)
    public void onTvUpdateClicked() {
        if (contractDetail == null) {
            return;
        }
        // The branches follow the same order as the label logic in contractDetail(), so each case
        // runs the action for the left label shown.
        int status = contractDetail.getStatus();
        String originatorId = contractDetail.getOriginatorId();
        boolean isJ = Server.I.getId().equals(originatorId);

        //等待接收
        final int STATE_WAIT_START= 2;
        //合约中
        final int STATE_START= 3;
        //合约终止
        final int STATE_END= 4;



        if(status==0||status==1){

        }else if(status==STATE_WAIT_START){
            // Left button under status 2 reads 同意; after confirming, contractStatus("3") is sent.
            DialogHelp.getConfirmDialog(mContext,"同意吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    contractStatus("3");

                }
            }).show();
        }else if(status==STATE_START){
            if(isJ){
//                        甲方
                int disOriginator = contractDetail.getDisOriginator();
                int disPartner = contractDetail.getDisPartner();
                // With disOriginator 1 the bar is hidden, so this branch only logs.
                if(disOriginator==1){
                    Logger.e("散伙意向甲方");

                }else{
                    // disPartner 1 means the left label is 同意, so the click allows the
                    // dissolution; with both flags 0 the label is 修改 and the update screen opens.
                    if(disPartner==1){
                        allowContractDismiss();

                    }else {
                        // Extras: id is the originator id, contractId this contract, partnerId the
                        // partner and isJ is recomputed from the ids; navigation uses the
                        // application context from App rather than this activity.
                        Bundle extras = new Bundle();
                        extras.putString("id", contractDetail.getOriginatorId());
                        extras.putString("contractId", id);
                        extras.putString("partnerId", contractDetail.getPartnerId());
                        extras.putBoolean("isJ", contractDetail.getOriginatorId().equals(Server.I.getId()));
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), PartnershipTermsUpdateActivity.class, extras);
                    }
                }
            }else {
//                        乙方
                int disOriginator = contractDetail.getDisOriginator();
                int disPartner = contractDetail.getDisPartner();
                Logger.e("散伙意向乙方"+ disPartner);

                // disOriginator 1 takes priority here, matching the 同意 label; disPartner 1 alone
                // does nothing because the bar is hidden.
                if(disOriginator==1){
                    allowContractDismiss();
                }else{
                    if(disPartner==1){

                    }else {
                        Bundle extras = new Bundle();
                        extras.putString("id", contractDetail.getOriginatorId());
                        extras.putString("contractId", id);
                        extras.putString("partnerId", contractDetail.getPartnerId());
                        extras.putBoolean("isJ", contractDetail.getOriginatorId().equals(Server.I.getId()));
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), PartnershipTermsUpdateActivity.class, extras);
                    }
                }
            }

        }
        else if(status==STATE_END){
            v1.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
        else {
            v1.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }




    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        if (contractDetail == null) {
            return;
        }
        int status = contractDetail.getStatus();
        String originatorId = contractDetail.getOriginatorId();
        boolean isJ = Server.I.getId().equals(originatorId);

        //等待接收
        final int STATE_WAIT_START= 2;
        //合约中
        final int STATE_START= 3;



        /*右边*/
        if(status==STATE_WAIT_START){
            DialogHelp.getConfirmDialog(mContext,"拒绝吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    contractStatus("1");

                }
            }).show();
        }

        // Under STATE_START a right click refuses the other side's pending dissolve request, or
        // otherwise asks to dissolve.
        if(status==STATE_START){
            // Example: an originator with disOriginator 0 and disPartner 1 gives true; an
            // originator with disOriginator 1 gives false; the other side with disOriginator 1
            // gives true whatever disPartner is.
            boolean otherRequested = isJ ? (contractDetail.getDisOriginator()!=1 && contractDetail.getDisPartner()==1) : contractDetail.getDisOriginator()==1;
            if(otherRequested){
                DialogHelp.getConfirmDialog(mContext,"拒绝吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        refuseContractDismiss();
                    }
                }).show();
                // Returning here keeps the dissolve dialog below from also opening.
                return;
            }

            // Otherwise the right label is 解散, and confirming requests the dissolution.
            DialogHelp.getConfirmDialog(mContext,"解约吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    contractDismiss();

                }
            }).show();





        }
    }

    private void contractDismiss(){
        DiaryManager manager = new DiaryManager();
        // The body carries the contract id and the Server.I id as customer id.
        Subscription subscription = manager.contractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(id)
                .withCustomerId(Server.I.getId())
                .build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                if(aBoolean){

                }
                // The type 200 message is built and sent for either Boolean value, so the other
                // party is notified and the contract reloaded.
                CustomMessage message=new CustomMessage();
                message.isDream=false;
                message.dreamId=id;
                message.type= 200;
                message.text="我申请解散"+contractDetail.getContractName()+"合伙条约";
                sendMessage(message);


            }
        });
        subs.add(subscription);

    }

    private void allowContractDismiss(){
        DiaryManager manager = new DiaryManager();
        // Same body as contractDismiss; the reply goes out as a type 202 message through
        // sendMessage.
        Subscription subscription = manager.allowContractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(id)
                .withCustomerId(Server.I.getId())
                .build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                CustomMessage message=new CustomMessage();
                message.isDream=false;
                message.dreamId=id;
                message.type= 202;
                message.text="我同意了"+contractDetail.getContractName()+"合伙条约解散";
                sendMessage(message);


            }
        });
        subs.add(subscription);

    }

    private void refuseContractDismiss(){
        DiaryManager manager = new DiaryManager();
        // Same body as the other dissolve requests; its reply is handled differently below.
        Subscription subscription = manager.refuseContractDismiss(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(id)
                .withCustomerId(Server.I.getId())
                .build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                CustomMessage message=new CustomMessage();
                message.isDream=false;
                message.dreamId=id;
                message.type= 202;
                message.text="我拒绝了"+contractDetail.getContractName()+"合伙条约解散";


                // Unlike the other requests, the refusal is posted on ModelEventBus and the screen
                // is closed instead of calling sendMessage, so no reload follows here.
                ModelEventBus.post(message);
                finish();


            }
        });
        subs.add(subscription);

    }

    private void contractStatus(final String status){
        DiaryManager manager = new DiaryManager();
        // status is "3" from the left button's confirm and "1" from the right one; the same
        // Server.I id is sent as both customer id and partner id.
        Subscription subscription = manager.contractStatus(ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                .withId(id)
                .withCustomerId(Server.I.getId())
                .withPartnerId(Server.I.getId())
                .withStatus(status)

                .build()).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The reply text depends only on status: "1" builds the refusal text and any other
                // value the approval text; both are type 200 and go through sendMessage.
                if("1".equals(status)){
                    CustomMessage message=new CustomMessage();
                    message.isDream=false;
                    message.dreamId=id;
                    message.type= 200;
                    message.text="我拒绝了你的"+contractDetail.getContractName()+"合约修改申请";
                    sendMessage(message);

                }else {
                    CustomMessage message=new CustomMessage();
                    message.isDream=false;
                    message.dreamId=id;
                    message.type= 200;
                    CustomMessage customMessage=new CustomMessage();
                    message.text="我同意了你的"+contractDetail.getContractName()+"合约修改申请";

                    sendMessage(message);
                }

            }
        });
        subs.add(subscription);

    }


}
