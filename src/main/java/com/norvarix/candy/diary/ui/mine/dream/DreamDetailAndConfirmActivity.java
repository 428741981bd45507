/*
 * Shows a shared dream request loaded by id: both partners' names and avatars, the dream name, the
 * clause list and each side's rate. In type 3 it also lets the user accept or reject the request.
 * getBundleExtras reads the id and flags before initViewsAndEvents sets up the list, the title and
 * the bottom bar, and then requests the detail. Accept and reject each ask for confirmation and
 * send a status to the server. On success a CustomMessage announcing the result is either sent
 * directly or posted on the event bus, and the screen closes. The loaded detail is kept in
 * dreamCreate, which the status call needs for the dream name and the participant ids.
 */
package com.norvarix.candy.diary.ui.mine.dream;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractStatusBody;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.ui.mine.terms.ControlScrollLayoutManager;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateAdapter;
import com.norvarix.candy.diary.ui.news.SendMessageUtils;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;

import rx.Subscription;

public class DreamDetailAndConfirmActivity extends BaseActivity {

    @BindView(R.id.title_left_icon) ImageView titleLeftIcon;
    @BindView(R.id.title_left_tv) TextView titleLeftTv;
    @BindView(R.id.title_left_layout) LinearLayout titleLeftLayout;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.title_right_icon) ImageView titleRightIcon;
    @BindView(R.id.title_right_tv) TextView titleRightTv;
    @BindView(R.id.title_right_layout) LinearLayout titleRightLayout;
    @BindView(R.id.tool_bar) Toolbar toolBar;
    @BindView(R.id.tool_bar_layout) LinearLayout toolBarLayout;
    @BindView(R.id.actionbar_bottom_line) View actionbarBottomLine;

    @BindView(R.id.iv_L) RoundedImageView ivL;
    @BindView(R.id.tv_nike_name_l) TextView tvNikeNameL;
    @BindView(R.id.iv_r) RoundedImageView ivR;
    @BindView(R.id.tv_nike_name_r) TextView tvNikeNameR;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.iv_tip) ImageView ivTip;
    @BindView(R.id.recycler_view_mx) RecyclerView recyclerViewMx;
    @BindView(R.id.v_1) View v1;
    @BindView(R.id.et_per_top) EditText etPerTop;
    @BindView(R.id.et_per_bottom) EditText etPerBottom;
    @BindView(R.id.v_2) View v2;
    @BindView(R.id.tv_submit) TextView tvSubmit;

    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.tv_confirm) TextView tvConfirm;
    @BindView(R.id.tv_cancel) TextView tvCancel;

    /**
     * Fills the clause list from the loaded detail's customer clauses.
     */
    private PartnershipTermsCreateAdapter partnershipTermsCreateAdapter;
    /**
     * Falls back to "-1" when the extra is missing, and that value is still sent in both requests.
     */
    private String dreamId;
    private DreamCreateDto dreamCreate;
    /**
     * 3 is the accept/reject mode. -1 (extra missing), 1 and 2 all get the plain request title,
     * and any other value leaves the title unset.
     */
    private int type; // 3：同意/拒绝操作
    /**
     * When true, an accepted request also posts a second message saying the shared dream was
     * created.
     */
    private boolean create; // 创建
    /**
     * Picks how result messages go out: true sends them through SendMessageUtils to the two
     * participant ids, false posts them on ModelEventBus.
     */
    private boolean sendFromMine;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        dreamId = extras.getString("dreamId", "-1");
        type = extras.getInt("type", -1);
        create = extras.getBoolean("create", false);
        sendFromMine = extras.getBoolean("sendFromMine", false);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        recyclerViewMx.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        partnershipTermsCreateAdapter = new PartnershipTermsCreateAdapter(mContext);
        // This replaces the LinearLayoutManager set above, so ControlScrollLayoutManager is the
        // one in effect.
        recyclerViewMx.setLayoutManager(new ControlScrollLayoutManager(mContext, recyclerViewMx));
        recyclerViewMx.setAdapter(partnershipTermsCreateAdapter);

        switch (type){
            case -1:
                setTitle("共同梦想申请");
                break;
            case 1:
                setTitle("共同梦想申请");
                break;
            case 2:
                setTitle("共同梦想申请");
                break;
            case 3:
                setTitle("同意/拒绝共同梦想");
                // Only this mode makes the divider and the confirm/cancel bar visible; other modes
                // leave them as the layout defines them.
                v2.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                break;
        }

        // Requested after the views and adapter are set up, because onNext writes straight into
        // them.
        dreamDetail();
    }

    private void dreamDetail() {
        Subscription subscription = new DiaryManager().dreamDetail(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody().withId(dreamId).build()).subscribe(new SubscribeWrap<DreamCreateDto>() {
            @Override
            public void onNext(DreamCreateDto response) {
                super.onNext(response);
                // Stored for dreamStatus, which ignores taps until this response has arrived.
                dreamCreate = response;
                tvNikeNameL.setText(getString(R.string.formart_string, response.getOriginatorName()));
                tvNikeNameR.setText(getString(R.string.formart_string, response.getPartnerName()));
                GlideUtils.loadImage(mContext, response.getOriginatorHeadimage(), ivL);
                GlideUtils.loadImage(mContext, response.getPartnerHeadimage(), ivR);
                etName.setText(getString(R.string.formart_string, response.getDreamName()));
                // The top field always shows the current user's own rate. If the user is the
                // originator with 60 and the partner has 40, top shows 60 and bottom 40. If the
                // user is the partner, the same data shows 40 over 60.
                if (Server.I.getId().equals(response.getOriginatorId())) {
                    etPerTop.setText(getString(R.string.integer, response.getOriginatorRate()));
                    etPerBottom.setText(getString(R.string.integer, response.getPartnerRate()));
                } else {
                    etPerTop.setText(getString(R.string.integer, response.getPartnerRate()));
                    etPerBottom.setText(getString(R.string.integer, response.getOriginatorRate()));
                }

                partnershipTermsCreateAdapter.setData(response.getCustomerClause());
            }
        });
        subs.add(subscription);
    }


    private void dreamStatus(final String status) {
        // Accept or reject before the detail loads does nothing, because the messages below need
        // the dream name and ids.
        if (dreamCreate == null) {
            return;
        }
        Subscription subscription = new DiaryManager().dreamStatus(
                ContractStatusBody.ContractStatusBodyBuilder.aContractStatusBody()
                        .withId(dreamId).withCustomerId(Server.I.getId())
                        .withStatus(status).build()
        ).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean response) {
                super.onNext(response);

                // The reject button sends "1" and accept sends "3"; any status other than "1"
                // takes the accept branch.
                if ("1".equals(status)) {
                    // 拒绝
                    CustomMessage customMessage = new CustomMessage();
                    customMessage.isDream = true;
                    customMessage.dreamId = dreamId;
                    customMessage.type = 200;
                    customMessage.text = "我拒绝了" + dreamCreate.getDreamName() + "共同梦想申请";

                    if (sendFromMine) {
                        // Both ids go out in the same order whichever side the current user is on.
                        SendMessageUtils.sendMessage(customMessage, dreamCreate.getOriginatorId(), dreamCreate.getPartnerId());
                    } else {
                        ModelEventBus.post(customMessage);
                    }
                } else {
                    CustomMessage customMessage = new CustomMessage();
                    customMessage.isDream = true;
                    customMessage.dreamId = dreamId;
                    customMessage.type = 200;
                    customMessage.text = "我同意了" + dreamCreate.getDreamName() + "共同梦想申请";
                    if (sendFromMine) {
                        SendMessageUtils.sendMessage(customMessage, dreamCreate.getOriginatorId(), dreamCreate.getPartnerId());
                    } else {
                        ModelEventBus.post(customMessage);
                    }
                    // Only an accept with the create flag adds this type 203 message. It always
                    // goes through the event bus, even when sendFromMine is true.
                    if (create) {
                        CustomMessage customMessage2 = new CustomMessage();
                        customMessage2.isDream = true;
                        customMessage2.dreamId = dreamId;
                        customMessage2.type = 203;
                        customMessage2.text = "共同梦想创建完成点击查看";
                        ModelEventBus.post(customMessage2);
                    }
                }
                // Reached only from onNext, so the screen closes after a successful response and
                // stays open if the request fails.
                finish();
            }
        });

        subs.add(subscription);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dream_detail_and_confirm;
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // Accepting takes two steps: the dialog's listener is what sends status "3".
        DialogHelp.getConfirmDialog(mContext, "同意吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dreamStatus("3");
            }
        }).show();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        // Same flow as accept, but the listener sends status "1", which takes the reject branch.
        DialogHelp.getConfirmDialog(mContext, "拒绝吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dreamStatus("1");
            }
        }).show();
    }

    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        // Each tap creates a new tip popup anchored to the icon; no reference to it is kept here.
        new DreamTipPop(this, ivTip);
    }
}
