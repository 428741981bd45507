/*
 * Turns custom chat messages into views inside the message view group and routes taps on them to
 * server-backed screens. onDraw picks a layout from the isDream flag and the numeric type (200 to
 * 203, with a fallback) and sets the text. It then wires click listeners to dreamDetail,
 * contractDetail or allowExtractDream. The two detail methods fetch the record's current status
 * through DiaryManager and choose an activity and Bundle extras from that status, from whether
 * Server.I.getId() equals the originator id, and from applyParty. allowExtractDream sends an
 * accept or reject status and, on success, posts a follow-up CustomMessage on ModelEventBus.
 * Nothing is stored in fields: all methods are static and read App.instance() and Server.I.getId()
 * on each call.
 */
package com.norvarix.candy.diary.ui.news.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ray.common.storage.PrefsProxy;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.ContractBody;
import com.norvarix.candy.diary.model.body.CreateDreamBody;
import com.norvarix.candy.diary.model.domain.AllowExtractDreamDto;
import com.norvarix.candy.diary.model.domain.ContractCreateDto;
import com.norvarix.candy.diary.model.domain.DreamCreateDto;
import com.norvarix.candy.diary.ui.mine.dream.DreamAllActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamCreateActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamDetailAndConfirmActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamUpdateActivity;
import com.norvarix.candy.diary.ui.mine.terms.HY1LookActivity;
import com.norvarix.candy.diary.ui.mine.terms.HY2ConfirmActivity;
import com.norvarix.candy.diary.ui.mine.terms.HY2ConfirmActivity1;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateActivity;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.SubscribeWrap;

/**
 * Description: 自定义消息控制器
 */
public class CustomHelloTIMUIController {
    private static final String TAG = "CustomHelloTIMUIController";

    /**
     * Only builds the view and listeners; no request runs until a tap. Each branch inflates with a
     * null root and attachToRoot false, so the view is attached only through
     * parent.addMessageContentView. The listeners capture data and info, so a tap acts on the
     * message passed to this call. A type outside 200 to 203 reaches the last else of its family,
     * where the view gets no click handling.
     */
    public static void onDraw(ICustomMessageViewGroup parent, final CustomMessage data, final MessageInfo info) {
        // isDream splits the two families: true uses the c_mx_* layouts and dreamDetail, false
        // uses the c_hy_* layouts and contractDetail.
        if (data.isDream) {
            // Type 200 in the dream family shows the text, and only the text_detail view opens the
            // dream detail; the root has no listener.
            if (data.type == 200) {
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_mx_all_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);

                TextView textViewDetail = view.findViewById(R.id.text_detail);
                // The shown text is data.text passed as the format argument of
                // R.string.formart_string, the same pattern every branch with text uses.
                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);

                textViewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dreamDetail(data, info);
                    }
                });

            } else if (data.type == 201) {
                // Type 201 is the only layout with actions: confirm and cancel call
                // allowExtractDream with status "1" or "3", and tv_detail opens the dream detail.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_mx_confirm_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                TextView textViewConfirm = view.findViewById(R.id.tv_confirm);
                TextView textViewCancel = view.findViewById(R.id.tv_cancel);
                TextView textViewDetail = view.findViewById(R.id.tv_detail);
                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);


                //确定: status 1 同意
                textViewConfirm.setOnClickListener(new View.OnClickListener() {
                    // The check compares actionCustomerId on the message with Server.I.getId(). On
                    // a match the tap only shows a toast asking the user to wait for the other
                    // side, so no request is sent. actionCustomerId must be non-null here because
                    // equals is called on it.
                    @Override
                    public void onClick(View view) {
                        if (data.actionCustomerId.equals(Server.I.getId())) {
                            ToastUtil.toastShortMessage("请等待对方操作");
                        } else {
                            // "1" is the accept status. allowExtractDream treats every value other
                            // than "1" as a rejection when it builds the follow-up text.
                            allowExtractDream(data, info, "1");
                        }
                    }
                });


                //取消: status 3 拒绝
                textViewCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (data.actionCustomerId.equals(Server.I.getId())) {
                            ToastUtil.toastShortMessage("请等待对方操作");
                        } else {
                            // "3" is the reject status, behind the same actionCustomerId check as
                            // the confirm button.
                            allowExtractDream(data, info, "3");
                        }

                    }
                });


                textViewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dreamDetail(data, info);
                    }
                });

            } else if (data.type == 202) {
                // Types 202 and 203 make the whole ll_root clickable instead of a separate detail
                // view. Both open dreamDetail and differ only in the layout they inflate.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_mx_no_bottom_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
                // Tapping anywhere on the root opens the dream detail.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dreamDetail(data, info);
                    }
                });

            } else if (data.type == 203) {
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_mx_finish_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dreamDetail(data, info);
                    }
                });
            } else {
                // Fallback for any other dream type: the layout is added without setting text or a
                // listener, so it shows whatever the layout itself holds.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_mx_all_info, null, false);
                parent.addMessageContentView(view);
            }
        } else {
            // Contract family. Types 200 and 201 share c_hy_all_info with a detail link, 202 and
            // 203 use a clickable root, and any other type shows the text with no tap action.
            if (data.type == 200) {
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_hy_all_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                TextView textDetail = view.findViewById(R.id.text_detail);
                // The detail listener is set before setText and attach, which is equivalent
                // because nothing reads it until a click.
                textDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contractDetail(data, info);
                    }
                });

                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
            } else if (data.type == 201) {
                // Contract type 201 reuses the 200 layout, and its detail link opens the
                // contract detail.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_hy_all_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                TextView textViewDetail = view.findViewById(R.id.text_detail);
                textViewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contractDetail(data, info);
                    }
                });

                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
            } else if (data.type == 202) {
                // Same pattern as dream type 202 but routed to contractDetail.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_hy_no_bottom_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);

                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
                // The root listener routes to contractDetail, which looks up the contract using
                // data.dreamId as its id.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contractDetail(data, info);
                    }
                });
            } else if (data.type == 203) {
                // Type 203 differs from 202 only in the finish layout it inflates.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_hy_finish_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contractDetail(data, info);
                    }
                });
            } else {
                // Contract fallback sets the text but attaches no listener, unlike the dream
                // fallback, which leaves the text unset.
                View view = LayoutInflater.from(App.instance()).inflate(R.layout.c_hy_all_info, null, false);
                LinearLayout linearLayout = view.findViewById(R.id.ll_root);
                TextView textView = view.findViewById(R.id.text);
                textView.setText(App.instance().getString(R.string.formart_string, data.text));
                parent.addMessageContentView(view);
            }
        }


    }

    /**
     * Sends the accept or reject decision through DiaryManager.allowExtractDream. The body carries
     * Server.I.getId() as customerId, data.dreamId as id, data.dreamLogid and the given status.
     * Only onNext is overridden, so a failed request posts no follow-up message and shows nothing
     * from this method. status is captured by the anonymous subscriber, so it must stay
     * effectively final.
     */
    private static void allowExtractDream(CustomMessage data, MessageInfo info, String status) {
        //梦想提取
        new DiaryManager().allowExtractDream(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody()
                .withCustomerId(Server.I.getId())
                .withId(data.dreamId)
                .withDreamLogid(data.dreamLogid)
                .withStatus(status)
                .build()).subscribe(new SubscribeWrap<AllowExtractDreamDto>() {
            // Runs once the server returns an AllowExtractDreamDto; the follow-up message is built
            // only from data and this response.
            @Override
            public void onNext(AllowExtractDreamDto allowExtractDreamDto) {
                super.onNext(allowExtractDreamDto);

                // The string comparison puts "1" first, so a null status falls into the reject
                // branch instead of throwing. Example: status "1" and dreamName "Trip" produce the
                // text "我同意了 Trip 提取申请", and status "3" gives "我拒绝了 Trip 提取申请".
                if ("1".equals(status)) {
                    CustomMessage customMessage = new CustomMessage();
                    customMessage.isDream = true;
                    customMessage.dreamName = data.dreamName;
                    // dreamLogid is taken from the response rather than copied from the incoming
                    // message, so the posted message carries the log id the server returned.
                    customMessage.dreamLogid = allowExtractDreamDto.getDreamLogId();
                    customMessage.dreamId = data.dreamId;
                    // actionCustomerId is set to Server.I.getId(). When the posted message is
                    // drawn as type 201, the same check in onDraw blocks the confirm and cancel
                    // buttons for this id.
                    customMessage.actionCustomerId= Server.I.getId();
                    // Both outcomes post type 200, which onDraw renders as the plain dream info
                    // card with a detail link and no action buttons.
                    customMessage.type = 200;
                    customMessage.text = "我同意了 " + data.dreamName + " 提取申请";
                    ModelEventBus.post(customMessage);


                } else {
                    CustomMessage customMessage = new CustomMessage();
                    customMessage.isDream = true;
                    customMessage.dreamName = data.dreamName;
                    customMessage.dreamLogid = allowExtractDreamDto.getDreamLogId();
                    customMessage.dreamId = data.dreamId;
                    customMessage.actionCustomerId= Server.I.getId();
                    customMessage.type = 200;
                    customMessage.text = "我拒绝了 " + data.dreamName + " 提取申请";
                    ModelEventBus.post(customMessage);

                }

                // Logs the incoming message, not the posted one, at error level through Logger.
                Logger.e(data.toString());
            }
        });
    }

    /**
     * 梦想详情
     */

    private static void dreamDetail(final CustomMessage data, final MessageInfo info) {
        // Fetches the dream by data.dreamId and opens a screen chosen from the returned status (0
        // to 4), whether Server.I.getId() equals originatorId, and, for status 2, applyParty. Any
        // other status opens nothing. Screens start from the application context through
        // ActivityNavigationUtils.readyGo, with the dream id always passed as "dreamId", except
        // for status 1 with a matching originator.
        new DiaryManager().dreamDetail(CreateDreamBody.CreateDreamBodyBuilder.aCreateDreamBody().withId(data.dreamId).build())
                .subscribe(new SubscribeWrap<DreamCreateDto>() {
                               @Override
                               public void onNext(DreamCreateDto dreamDeatil) {
                                   super.onNext(dreamDeatil);
                                   // The status comes from the fresh server response, so the
                                   // screen reflects the dream's current state, not the state when
                                   // the message was sent.
                                   int status = dreamDeatil.getStatus();
                                   String originatorId = dreamDeatil.getOriginatorId();
                                   // Server.I.getId() is the receiver of equals, so a null
                                   // originatorId gives false and takes the non-originator branch.
                                   boolean equals = Server.I.getId().equals(originatorId);

                                   // Status 0: both sides open DreamDetailAndConfirmActivity. A
                                   // matching originator gets type 1, and the other side gets type
                                   // 3 plus create=true.
                                   if (status == 0) { //待创建
                                       if (equals) {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           bundle.putInt("type", 1);
                                           //确认
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class, bundle);
                                       } else {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           bundle.putInt("type", 3);
                                           bundle.putBoolean("create", true);
                                           //修改
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class, bundle);
                                       }
                                   } else if (status == 1) {  //待确定
                                       // With status 1 the originator opens DreamCreateActivity.
                                       // It receives Server.I.getId() as "id" and the dream id
                                       // under the key "contractId", not "dreamId". The other side
                                       // opens the confirm screen with type 1.
                                       if (equals) {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("id", Server.I.getId());
                                           bundle.putString("contractId", data.dreamId);
                                           bundle.putInt("type", 1);
                                           //修改
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamCreateActivity.class, bundle);
                                       } else {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           bundle.putInt("type", 1);
                                           //确认
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class, bundle);
                                       }
                                   } else if (status == 2) { //待执行
                                       // With status 2, applyParty decides who edits. For
                                       // applyParty 0 the originator opens DreamUpdateActivity and
                                       // the other side opens DreamDetailAndConfirmActivity. For
                                       // any other applyParty the roles swap. Every one of these
                                       // four screens gets type 3.
                                       if (dreamDeatil.getApplyParty() == 0) {
                                           if (equals) {
                                               Bundle bundle = new Bundle();
                                               bundle.putString("dreamId", data.dreamId);
                                               bundle.putInt("type", 3);
                                               //编辑
                                               ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamUpdateActivity.class, bundle);
                                           } else {
                                               Bundle bundle = new Bundle();
                                               bundle.putString("dreamId", data.dreamId);
                                               bundle.putInt("type", 3);
                                               //确认
                                               ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class, bundle);
                                           }
                                       } else {
                                           if (equals) {
                                               Bundle bundle = new Bundle();
                                               bundle.putString("dreamId", data.dreamId);
                                               bundle.putInt("type", 3);
                                               //确认
                                               ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamDetailAndConfirmActivity.class, bundle);
                                           } else {
                                               Bundle bundle = new Bundle();
                                               bundle.putString("dreamId", data.dreamId);
                                               bundle.putInt("type", 3);
                                               //修改
                                               ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamUpdateActivity.class, bundle);
                                           }
                                       }
                                   } else if (status == 3) {  //已完成

                                       // Status 3 opens DreamAllActivity with only "dreamId"; the
                                       // originator check leads to the same screen and extras on
                                       // both sides.
                                       if (equals) {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class, bundle);
                                       } else {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class, bundle);
                                       }


                                   } else if (status == 4) { //已解散

                                       // Status 4 opens DreamAllActivity like status 3 but adds
                                       // dreamDisband=true for both sides.
                                       if (equals) {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           bundle.putBoolean("dreamDisband", true);

                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class, bundle);
                                       } else {
                                           Bundle bundle = new Bundle();
                                           bundle.putString("dreamId", data.dreamId);
                                           bundle.putBoolean("dreamDisband", true);
                                           ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), DreamAllActivity.class, bundle);
                                       }
                                   }

                               }
                           }
                );
    }

    //梦想合同详情
    private static void contractDetail(final CustomMessage data, final MessageInfo info) {
        // Fetches the contract with data.dreamId as its id and opens one of the HY1LookActivity,
        // HY2ConfirmActivity, HY2ConfirmActivity1 or PartnershipTermsCreateActivity screens. The
        // choice depends on status, originator match, applyParty and the disPartner/disOriginator
        // flags. Every branch passes Server.I.getId() as "id" and data.dreamId as "contractId". A
        // status outside 0 to 4 opens nothing.
        new DiaryManager().contractDetail(ContractBody.ContractBodyBuilder.aContractBody().withId(data.dreamId).build()).subscribe(new SubscribeWrap<ContractCreateDto>() {
            @Override
            public void onNext(ContractCreateDto dreamChildDeatil) {
                super.onNext(dreamChildDeatil);
                int status = dreamChildDeatil.getStatus();
                String originatorId = dreamChildDeatil.getOriginatorId();
                // As in dreamDetail, a null originatorId counts as a non-originator.
                boolean equals = Server.I.getId().equals(originatorId);
                // Status 0: a matching originator views the contract in HY1LookActivity with
                // status 9. The other side opens HY2ConfirmActivity with status 90 and the yEdit,
                // create, video2Visible and v2DelVisibility flags set.
                if (status == 0) { //待创建
                    if (equals) {
                        Logger.e("自己查看");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        bundle.putInt("status", 9);
                        //已创建 查看
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);
                    } else {
                        Logger.e("别人查看");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        bundle.putInt("status", 90);
                        bundle.putBoolean("yEdit", true);
                        bundle.putBoolean("create", true);
                        bundle.putBoolean("video2Visible", true);
                        bundle.putBoolean("v2DelVisibility", true);
                        //确认 J编辑 Y修改
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY2ConfirmActivity.class, bundle);
                    }
                } else if (status == 1) { //待确定
                    // Logs info.isSelf() only; the route is decided by the originator check, not
                    // by isSelf.
                    Logger.e("修改页面" + info.isSelf());
                    // Bundle keys are case-sensitive, so "JEdit" and "YEdit" here are separate
                    // keys from the "jEdit" and "yEdit" written in other branches. The receiving
                    // screen sees only the exact spelling used.
                    if (equals) { //告知我修改页面
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        // Reads the preferences store named "ChatInfo_id". Only its "id" entry
                        // goes into the bundle, under "partnerId"; the name and faceUrl values
                        // read here are not put into the bundle.
                        PrefsProxy preferences = SPrefsManager.getPreferences(App.instance().getApplicationContext(), "ChatInfo_id");
                        String name = preferences.getString("name");
                        String faceUrl = preferences.getString("faceUrl");
                        String id = preferences.getString("id");
                        bundle.putString("partnerId", id);
                        bundle.putInt("type", 1);
                        //修改
                        bundle.putBoolean("JEdit", true);
                        bundle.putBoolean("YEdit", false);
                        bundle.putBoolean("v1DelVisibility", true); //删除
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), PartnershipTermsCreateActivity.class, bundle);
                    } else {
                        // The non-originator side of status 1 only views the contract, with status
                        // 9.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        bundle.putInt("status", 9);

                        //已创建 查看
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);
                    }

                } else if (status == 2) { //等待执行
                    // Status 2 mirrors the dream rule. With applyParty 0 the originator views
                    // (HY1LookActivity, status 9) and the other side edits in HY2ConfirmActivity1
                    // with isJ=false. With any other applyParty the originator edits with isJ=true
                    // and the other side views.
                    if (dreamChildDeatil.getApplyParty() == 0) {
                        if (equals) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", Server.I.getId());
                            bundle.putString("contractId", data.dreamId);
                            bundle.putInt("status", 9);
                            //已创建 查看
                            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", Server.I.getId());
                            bundle.putString("contractId", data.dreamId);
                            bundle.putInt("status", 9);
                            bundle.putBoolean("yEdit", true);
                            bundle.putBoolean("video2Visible", true);
                            bundle.putBoolean("v2DelVisibility", true);
                            // isJ=false goes with the yEdit/video2/v2Del flags, while the
                            // originator branch below pairs isJ=true with the jEdit/video1/v1Del
                            // flags.
                            bundle.putBoolean("isJ", false);
                            //Y的 修改
                            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY2ConfirmActivity1.class, bundle);
                        }
                    } else {
                        if (equals) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", Server.I.getId());
                            bundle.putString("contractId", data.dreamId);
                            bundle.putInt("status", 9);
                            bundle.putBoolean("jEdit", true);
                            bundle.putBoolean("video1Visible", true);
                            bundle.putBoolean("v1DelVisibility", true);
                            bundle.putBoolean("isJ", true);
                            //J的 修改
                            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY2ConfirmActivity1.class, bundle);

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", Server.I.getId());
                            bundle.putString("contractId", data.dreamId);
                            bundle.putInt("status", 9);
                            //已创建 查看
                            ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);

                        }
                    }

                } else if (status == 3) { //待取消
                    // Status 3: the status extra depends on which side's flag is 1, with
                    // disPartner checked before disOriginator. For the originator, disPartner==1
                    // gives 3, else disOriginator==1 gives 9, else 1. For example, disPartner 0
                    // and disOriginator 1 give 9.
                    if (equals) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        if (dreamChildDeatil.getDisPartner() == 1) {  //伴侣的
                            bundle.putInt("status", 3);
                        } else if (dreamChildDeatil.getDisOriginator() == 1) {  //自己的
                            bundle.putInt("status", 9);
                        } else {
                            bundle.putInt("status", 1);
                        }

                        //查看
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        // The non-originator side swaps the two values: disPartner==1 gives 9,
                        // disOriginator==1 gives 3, and neither gives 1. So each side sees 9 for
                        // its own flag and 3 for the other side's.
                        if (dreamChildDeatil.getDisPartner() == 1) {
                            bundle.putInt("status", 9);
                        } else if (dreamChildDeatil.getDisOriginator() == 1) {
                            bundle.putInt("status", 3);
                        } else {
                            bundle.putInt("status", 1);
                        }
                        //查看
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);
                    }
                } else if (status == 4) { //已解除
                    // Status 4 sends status 19 to HY1LookActivity on both sides, so the originator
                    // check does not change the result here.
                    if (equals) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        bundle.putInt("status", 19);
                        //查看
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", Server.I.getId());
                        bundle.putString("contractId", data.dreamId);
                        bundle.putInt("status", 19);
                        //查看
                        ActivityNavigationUtils.readyGo(App.instance().getApplicationContext(), HY1LookActivity.class, bundle);
                    }
                }
            }
        });
    }


}
