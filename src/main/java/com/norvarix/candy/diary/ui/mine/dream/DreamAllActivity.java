/*
 * Screen for one shared dream, chosen by the dreamId extra. On start it requests the dream's
 * details (members, name, rates, clauses) and the current user's balance log; the two requests are
 * independent. From here the user can deposit, extract, dissolve the dream or open its edit
 * screen. Deposit and extract amounts come from pop-ups and are checked against the user's points
 * or the dream balance before DiaryManager is called, and each success reloads the log. Extraction
 * and dissolution also build a CustomMessage, dispatch it in one of two ways chosen by
 * sendFromMine, and close the screen. dreamCreate and dreamLogDto stay null until their responses
 * arrive.
 */
package com.norvarix.candy.diary.ui.mine.dream;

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
import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.model.domain.DreamLogDto;
import com.norvarix.candy.diary.model.domain.ExtractDreamDto;
import com.norvarix.candy.diary.pop.home.PopCandyNotEnough;
import com.norvarix.candy.diary.ui.mine.activity.DreamDepositActivity;
import com.norvarix.candy.diary.ui.mine.terms.ControlScrollLayoutManager;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateAdapter;
import com.norvarix.candy.diary.ui.news.SendMessageUtils;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class DreamAllActivity extends BaseActivity {
    @BindView(R.id.actionbar_bottom_line)
    View actionbarBottomLine;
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
    @BindView(R.id.tool_bar_layout)
    LinearLayout toolBarLayout;
    @BindView(R.id.iv_L)
    RoundedImageView ivL;
    @BindView(R.id.iv_r)
    RoundedImageView ivR;
    @BindView(R.id.tv_nike_name_l)
    TextView tvNikeNameL;
    @BindView(R.id.tv_nike_name_r)
    TextView tvNikeNameR;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.et_per_top)
    EditText etPerTop;
    @BindView(R.id.et_per_bottom)
    EditText etPerBottom;
    @BindView(R.id.recycler_view_mx)
    RecyclerView recyclerViewMx;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Created in initViewsAndEvents before any detail response can arrive; dreamDetail hands it
     * the dream's clause list.
     */
    private PartnershipTermsCreateAdapter partnershipTermsCreateAdapter;
    /**
     * When true, the deposit, extract and bottom action controls are hidden, so no action can be
     * started from this screen.
     */
    private boolean dreamDisband;
    private int type;
    private String dreamId;
    /**
     * Latest balance log. If it is still null when an extraction is entered, the balance check is
     * skipped.
     */
    private DreamLogDto dreamLogDto;
    /**
     * Latest dream details. extractDream and dreamDismiss refuse to send while this is null,
     * because their success handlers read the name and member ids from it.
     */
    private DreamCreateDto dreamCreate;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.tv_cr)
    TextView tvCr;
    @BindView(R.id.dreamDiamond)
    TextView dreamDiamond;
    @BindView(R.id.customerDeposit)
    TextView customerDeposit;
    @BindView(R.id.customerTakeOut)
    TextView customerTakeOut;
    @BindView(R.id.otherDeposit)
    TextView otherDeposit;
    @BindView(R.id.otherTakeOut)
    TextView otherTakeOut;
    @BindView(R.id.tv_zq)
    TextView tvZq;

    /**
     * Picks how extraction and dissolution messages go out: true sends them to both members
     * through SendMessageUtils, false posts them on ModelEventBus.
     */
    private boolean sendFromMine;




    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Missing extras fall back to defaults: dreamId "-1", both flags false, type -1.
        dreamId = bundle.getString("dreamId", "-1");
        dreamDisband = bundle.getBoolean("dreamDisband", false);
        type = bundle.getInt("type", -1);
        sendFromMine = bundle.getBoolean("sendFromMine", false);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dream_all;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("查看共同梦想");
        if (dreamDisband) {
            tvCr.setVisibility(View.GONE);
            tvZq.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
        } else {
            tvCr.setVisibility(View.VISIBLE);
            tvZq.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }
        recyclerViewMx.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        partnershipTermsCreateAdapter = new PartnershipTermsCreateAdapter(mContext);
        // This ControlScrollLayoutManager receives the RecyclerView itself and is the manager in
        // place when the adapter is attached.
        recyclerViewMx.setLayoutManager(new ControlScrollLayoutManager(mContext, recyclerViewMx));
        recyclerViewMx.setAdapter(partnershipTermsCreateAdapter);

        // The two loads run independently and may finish in either order; each handler touches
        // only its own views and field.
        dreamDetail();
        dreamLog();
    }

    private void dreamDetail() {
        Subscription subscription = new DiaryManager().dreamDetail(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
                .withId(dreamId)
                .build())
                .subscribe(new SubscribeWrap<DreamCreateDto>() {
                    @Override
                    public void onNext(DreamCreateDto dreamCreateDto) {
                        super.onNext(dreamCreateDto);

                        // Kept for the extraction and dissolution messages, which need the dream
                        // name, id and both member ids.
                        dreamCreate = dreamCreateDto;
                        tvNikeNameL.setText(getString(R.string.formart_string, dreamCreateDto.getOriginatorName()));
                        tvNikeNameR.setText(getString(R.string.formart_string, dreamCreateDto.getPartnerName()));
                        GlideUtils.loadImage(mContext, dreamCreateDto.getOriginatorHeadimage(), ivL);
                        GlideUtils.loadImage(mContext, dreamCreateDto.getPartnerHeadimage(), ivR);
                        etName.setText(getString(R.string.formart_string, dreamCreateDto.getDreamName()));
                        // Rates are shown from the viewer's side, with the current user's rate on
                        // top. E.g. originator 60 and partner 40: the originator sees 60 on top
                        // and 40 below, the partner sees 40 on top and 60 below.
                        if (Server.I.getId().equals(dreamCreateDto.getOriginatorId())) {
                            etPerTop.setText(getString(R.string.integer, dreamCreateDto.getOriginatorRate()));
                            etPerBottom.setText(getString(R.string.integer, dreamCreateDto.getPartnerRate()));
                        } else {
                            etPerTop.setText(getString(R.string.integer, dreamCreateDto.getPartnerRate()));
                            etPerBottom.setText(getString(R.string.integer, dreamCreateDto.getOriginatorRate()));
                        }

                        partnershipTermsCreateAdapter.setData(dreamCreateDto.getCustomerClause());
                    }
                });
        subs.add(subscription);
    }

    private void dreamLog() {
        // The log is requested for this dream and the current user. It is called on start and
        // again after every successful deposit or extraction, so the shown amounts follow each
        // change.
        Subscription subscription = new DiaryManager().dreamLog(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
                .withDreamId(dreamId)
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new SubscribeWrap<DreamLogDto>() {
                    @Override
                    public void onNext(DreamLogDto dreamLogDtos) {
                        super.onNext(dreamLogDtos);

                        dreamLogDto = dreamLogDtos;
                        // All five amounts go through the same dream_diamond format string.
                        dreamDiamond.setText(getString(R.string.dream_diamond, dreamLogDtos.getDremDiamond()));
                        customerDeposit.setText(getString(R.string.dream_diamond, dreamLogDtos.getCustomerDeposit()));
                        customerTakeOut.setText(getString(R.string.dream_diamond, dreamLogDtos.getCustomerTakeOut()));
                        otherDeposit.setText(getString(R.string.dream_diamond, dreamLogDtos.getOtherDeposit()));
                        otherTakeOut.setText(getString(R.string.dream_diamond, dreamLogDtos.getOtherTakeOut()));
                    }
                });
        subs.add(subscription);
    }

    @OnClick(R.id.iv_tip)
    public void onIvTipClicked() {
        new DreamTipPop(this, ivTip);

    }

    @OnClick(R.id.tv_cr)
    public void onTvCrClicked() {

        // With zero or negative points there is nothing to deposit. In that case the not-enough
        // pop-up replaces the amount entry, and its buy button opens DreamDepositActivity.
        if (Server.I.getUserPoint() <= 0) {
            new PopCandyNotEnough(this, ivTip, true).setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                @Override
                public void onBuyClick(View view) {
                    readyGo(DreamDepositActivity.class, null);
                }
            });
        } else {
            new DreamDepositPop(DreamAllActivity.this, ivTip).setOnDataListener(new DreamDepositPop.OnDataListener() {
                @Override
                public void onData(String s) {
                    // The entered text is compared as an int with the user's points. An amount
                    // above the points opens the top-up screen instead of depositing.
                    if (Integer.parseInt(s) > Server.I.getUserPoint()) {
                        readyGo(DreamDepositActivity.class, null);
                    } else {
                        // Amounts of 0 or 1 are rejected, so the smallest deposit sent is 2. E.g.
                        // with 10 points: input 12 opens top-up, input 1 shows the message, input
                        // 5 calls depositDream.
                        if (Integer.parseInt(s) <= 1) {
                            showMsg("梦想果数量需大于1");
                            return;
                        }
                        depositDream(s);
                    }
                }
            });
        }

    }

    @OnClick(R.id.tv_zq)
    public void onTvZqClicked() {
        new DreamExtractPop(DreamAllActivity.this, ivTip).setOnDataListener(new DreamExtractPop.OnDataListener() {
            @Override
            public void onData(String s) {

                // The balance check needs the loaded log. Without it, the amount goes straight to
                // extractDream unchecked.
                if (dreamLogDto != null) {
                    String dremDiamond = dreamLogDto.getDremDiamond();
                    int diamondSurplus = Integer.parseInt(s);
                    // E.g. balance "30": entering 31 shows the not-enough pop-up and stops;
                    // entering 30 or less goes on to extractDream.
                    if (diamondSurplus > Integer.parseInt(dremDiamond)) {

                        new PopCandyNotEnough(DreamAllActivity.this, ivTip, true).setOnClickListener(new PopCandyNotEnough.OnClickListener() {
                            @Override
                            public void onBuyClick(View view) {
                                readyGo(DreamDepositActivity.class, null);
                            }
                        });
                        return;

                    }
                }
                extractDream(s);
            }
        });


    }

    /**
     * Runs on the main thread for each CustomMessage posted to the EventBus. It starts both
     * reloads and then calls finish() straight away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerMessageEvent(CustomMessage customMessage) {
        Logger.e("发送来的信息" + customMessage.text);
        dreamDetail();
        dreamLog();
        finish();
    }

    /**
     * Opens DreamUpdateActivity for this dream with type 1 and sendFromMine true. It is started
     * from the application context rather than from this activity.
     */
    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("dreamId", dreamId);
        bundle.putInt("type", 1);
        bundle.putBoolean("sendFromMine",true);
        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamUpdateActivity.class, bundle);
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {

        // Dissolution is sent only from the confirmation pop-up's click callback.
        new DreamDisPop(this, ivTip).setOnDataListener(new DreamDisPop.OnClickListener() {
            @Override
            public void onClick(View view) {
                dreamDismiss();
            }
        });


    }

    /**
     * 共同梦想存入
     */
    private void depositDream(String diamond) {
        // Sends the entered amount as the string the user typed, together with the dream id and
        // the current user's id.
        Subscription subscription = new DiaryManager().depositDream(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
                .withDiamond(diamond)
                .withId(dreamId)
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new BaseActivity.BaseObserver<DreamLogDto>() {
                    @Override
                    public void onNext(DreamLogDto dreamLogDtos) {
                        super.onNext(dreamLogDtos);
                        showMsg("成功");
                        // A successful deposit reloads only the balance log, not the dream
                        // details.
                        dreamLog();
                    }
                });
        subs.add(subscription);
    }

    /**
     * 共同梦想提取
     */
    private void extractDream(String diamond) {
        // The success path reads dreamCreate, so nothing is sent until the detail response has
        // arrived.
        if (dreamCreate == null) {
            // Also starts a fresh detail load, so a later retry can pass this check.
            showMsg("梦想信息加载中，请稍后再试");
            dreamDetail();
            return;
        }
        Subscription subscription = new DiaryManager().extractDream(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
                .withDiamond(diamond)
                .withId(dreamId)
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new BaseActivity.BaseObserver<ExtractDreamDto>() {
                    @Override
                    public void onNext(ExtractDreamDto extractDreamDto) {
                        super.onNext(extractDreamDto);
                        showMsg("申请成功");
                        dreamLog();
                        // The message gets type 201 here (dissolution uses 202). It carries the
                        // log id from the response and the dream's id and name from dreamCreate.
                        CustomMessage customMessage = new CustomMessage();
                        customMessage.isDream = true;
                        customMessage.dreamName = dreamCreate.getDreamName();
                        customMessage.dreamLogid = extractDreamDto.getDreamLogId();
                        customMessage.dreamId = dreamCreate.getId();
                        customMessage.actionCustomerId = Server.I.getId();
                        customMessage.type = 201;
                        // The requested amount is inserted into the text exactly as it was
                        // entered.
                        customMessage.text = "我申请从共同梦想中提取" + diamond + "个梦想果";
                        // With sendFromMine the message goes directly to both the originator and
                        // the partner; otherwise it is posted on ModelEventBus.
                        if (sendFromMine){
                            SendMessageUtils.sendMessage(customMessage,dreamCreate.getOriginatorId(),dreamCreate.getPartnerId());
                        }else {
                            ModelEventBus.post(customMessage);
                        }
                        // The screen closes once the message has been dispatched.
                        finish();


                    }
                });
        subs.add(subscription);
    }

    //解散共同梦想
    private void dreamDismiss() {
        // Same guard as extractDream, because the success path below reads dreamCreate.
        if (dreamCreate == null) {
            showMsg("梦想信息加载中，请稍后再试");
            dreamDetail();
            return;
        }
        Subscription subscription = new DiaryManager().dreamDismiss(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
                .withId(dreamId)
                .withCustomerId(Server.I.getId())
                .build())
                .subscribe(new BaseActivity.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean result is not inspected; any onNext is treated as a
                        // completed dissolution.
                        super.onNext(aBoolean);
                        CustomMessage customMessage = new CustomMessage();
                        customMessage.isDream = true;
                        // Uses the dreamId extra here, whereas the extraction message takes the id
                        // from dreamCreate.
                        customMessage.dreamId = dreamId;
                        customMessage.type = 202;
                        customMessage.text = "我解散了" + dreamCreate.getDreamName() + "共同梦想，梦想果已按比例返还";
                        // Dispatched the same two ways as the extraction message, then the
                        // activity finishes.
                        if (sendFromMine){
                            SendMessageUtils.sendMessage(customMessage,dreamCreate.getOriginatorId(),dreamCreate.getPartnerId());
                        }else {
                            ModelEventBus.post(customMessage);
                        }
                        finish();
                    }
                });
        subs.add(subscription);

    }


}
