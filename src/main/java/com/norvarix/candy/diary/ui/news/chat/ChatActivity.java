/*
 * Builds a chat screen from a serialized ChatInfo in the launching intent's extras, places a new
 * ChatFragment carrying those same extras, and gives it a handler for the title bar's right
 * button. That handler opens a button dialog. Its report choice asks for confirmation and then
 * sends a report request. Its shielding choice sends a block request, and on success records the
 * block locally and posts a ShieldingBean on EventBus. CustomMessage events from EventBus are
 * passed to the current fragment to send.
 */
package com.norvarix.candy.diary.ui.news.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.BaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.dialog.CommonButtonDialog;
import com.norvarix.candy.diary.dialog.adapter.DialogButtonInfo;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.FollowBody;
import com.norvarix.candy.diary.model.body.ReportCustomerBody;
import com.norvarix.candy.diary.model.domain.ShieldingBean;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.diary.utils.chat.Chat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class ChatActivity extends BaseActivity {

    private static final String TAG = ChatActivity.class.getSimpleName();
    private ChatFragment mChatFragment;
    ChatInfo mChatInfo;

    private DiaryManager diaryManager = new DiaryManager();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_activity;
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        chat(getIntent());

    }

    /**
     * Delivered on the main thread; while no fragment has been created, incoming messages are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCustomerMessageEvent(CustomMessage customMessage) {
        Logger.e("发送来的信息" + customMessage.text);
        if (mChatFragment != null) {
            mChatFragment.sendMessage(customMessage);
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        Logger.t(TAG).i("onNewIntent");
        super.onNewIntent(intent);
        // Rebuilds the chat from the intent that reached this existing instance, the same way
        // initViewsAndEvents handles the first launch.
        chat(intent);
    }

    @Override
    protected void onResume() {
        Logger.t(TAG).i("onResume");
        super.onResume();
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing extras bundle and a bundle without a "chatInfo" entry both end with only a
        // message shown and no fragment created.
        if (bundle == null) {
            startLoginActivity();
            return;
        }
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (mChatInfo == null) {
            startLoginActivity();
            return;
        }

        mChatFragment = new ChatFragment();
        // The whole extras bundle becomes the fragment's arguments, so the fragment reads the same
        // "chatInfo" key on its own.
        mChatFragment.setArguments(bundle);
        // Replacing the container drops any fragment from an earlier intent. The transaction runs
        // asynchronously, so the listener set below is already stored when the fragment applies it
        // in onViewCreated. commitAllowingStateLoss avoids the exception a plain commit throws
        // once state has been saved.
        getFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();

        ChatActivity activity = this;

        // Reached only through the fragment's title bar, which shows this button just for C2C
        // conversations.
        mChatFragment.setOnRightClickListener((view) -> {

            ArrayList<DialogButtonInfo> list = new ArrayList<>();

            list.add(new DialogButtonInfo("举报", "report"));
            list.add(new DialogButtonInfo("拉黑", "shielding"));
            list.add(new DialogButtonInfo("取消", "cancel"));

            CommonButtonDialog commonButtonDialog = new CommonButtonDialog(activity, list);

            // Keys match the second arguments above; any other key, cancel included, just closes
            // the dialog.
            commonButtonDialog.setOnDialogItemSelectedListener(key -> {
                switch (key) {
                    case "report":
                        reportDialog(mChatInfo.getId());
                        break;
                    case "shielding":
                        // The id from Server.I is the customer, and the peer's id from mChatInfo
                        // is the block target.
                        FollowBody followBody = FollowBody.FollowBodyBuilder.aFollowBody()
                                .withCustomerId(Server.I.getId())
                                .withBlackId(mChatInfo.getId())
                                .build();

                        Subscription subscription = diaryManager.black(followBody)
                                .subscribe(new BaseObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        super.onNext(aBoolean);
                                        showMsg("拉黑成功");
                                        // The local block record and the ShieldingBean broadcast
                                        // happen only after the request reports success through
                                        // onNext.
                                        Chat.addBlack(mChatInfo.getId());
                                        EventBus.getDefault().post(new ShieldingBean());
                                    }
                                });
                        subs.add(subscription);
                        break;
                    default:
                        commonButtonDialog.dismiss();
                        break;
                }
            });
            commonButtonDialog.show();

        });

    }

    /**
     * The report is sent only when the positive button of the confirmation dialog is pressed.
     */
    private void reportDialog(String id) {
        DialogHelp.getConfirmDialog(this, "是否举报此用户？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                reportCustomer(id);
            }
        }).show();
    }

    /**
     * The peer's id goes in as the violation id, and the success message appears only when onNext
     * fires.
     */
    private void reportCustomer(String id) {
        ReportCustomerBody body = ReportCustomerBody.ReportCustomerBodyBuilder
                .aReportCustomerBody()
                .withCustomerId(Server.I.getId())
                .withContent("")
                .withViolationId(id)
                .build();

        Subscription subscription = diaryManager.reportCustomer(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("成功");
                    }
                });
        subs.add(subscription);
    }


    private void startLoginActivity() {
        showMsg("无用户信息，请登录");
    }
}
