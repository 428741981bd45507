/*
 * Runs the chat panel. Once the view exists, it reads ChatInfo from the arguments, configures the
 * ChatLayout and its title bar, and stores the peer's id, name and face URL in shared preferences.
 * It also hooks up message clicks, custom input and custom message drawing. The right-button
 * listener must arrive through setOnRightClickListener before the view is created, because
 * initView is the only place it reaches the title bar. If the arguments lack chat info, nothing is
 * set up and mChatLayout stays null, which sendMessage and onDestroy check for.
 */
package com.norvarix.candy.diary.ui.news.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ray.common.storage.PrefsProxy;
import com.ray.common.storage.SPrefsManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.news.help.ChatLayoutHelper;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天面板，用于显示具体的聊天消息
 */
public class ChatFragment extends BaseFragment {
    private TitleBarLayout mTitleBar;
    private View mBaseView;
    private ChatLayout mChatLayout;
    private ChatInfo mChatInfo;
    /**
     * Stored by the host before the view exists; if it is null, the title bar's right button gets
     * no handler.
     */
    private View.OnClickListener rightListen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return mBaseView;
    }

    private void initView() {
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        mChatLayout.initDefault();

        mChatLayout.setChatInfo(mChatInfo);
        mTitleBar = mChatLayout.getTitleBar();
        mTitleBar.setLeftIcon(R.drawable.ic_toolbar_back_candy);

        mTitleBar.setBackgroundResource(R.drawable.bkg_button_gradient_rectangle_news);

        // Hidden by default; only a C2C conversation shows it again below, so other conversation
        // types get no right button.
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden before finishing, so it does not stay up over the
                // previous screen.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mChatLayout.getWindowToken(), 0);
                getActivity().finish();
            }
        });

        if (mChatInfo.getType() == TIMConversationType.C2C) {
            mTitleBar.getRightGroup().setVisibility(View.VISIBLE);
            mTitleBar.setRightIcon(R.drawable.ic_more_action);
            mTitleBar.setTitle("更多", TitleBarLayout.POSITION.RIGHT);

            // The listener is applied only here, so a later setOnRightClickListener call never
            // reaches the title bar.
            if (rightListen != null) {
                mTitleBar.setOnRightClickListener(rightListen);
            }
        }

        Logger.e(mChatInfo.toString());
        // The "ChatInfo_id" preferences hold the currently opened peer. Each chat overwrites id
        // and name, and clears faceUrl.
        PrefsProxy preferences = SPrefsManager.getPreferences(App.instance().getApplicationContext(), "ChatInfo_id");
        preferences.putString("id", mChatInfo.getId());
        preferences.putString("name", mChatInfo.getChatName());
        preferences.putString("faceUrl", "");

        List<String> list = new ArrayList<>();
        list.add(mChatInfo.getId());
        // Requests the profile of the single peer id; the callback writes into the same
        // preferences object captured above.
        TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("getUsersProfile failed: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                Logger.e("getUsersProfile succ");
                // If several profiles come back, the last one's values win; if none do, the values
                // written above remain.
                for (TIMUserProfile timUserProfile : timUserProfiles) {
                    Logger.e("identifier: " + timUserProfile.getIdentifier() + " nickName: " + timUserProfile.getNickName()
                            + " faceUrl: " + timUserProfile.getFaceUrl());
                    // This replaces the name stored above with the profile nickname. faceUrl is
                    // set only here, so after a failed fetch it stays empty.
                    preferences.putString("name", timUserProfile.getNickName());
                    preferences.putString("faceUrl", timUserProfile.getFaceUrl());
                }
            }
        });


        // The extra-input panel is replaced by a CustomInputFragment that is handed the layout it
        // works on.
        mChatLayout.getInputLayout().replaceMoreInput(new CustomInputFragment().setChatLayout(mChatLayout));

        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //因为adapter中第一条为加载条目，位置需减1
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Clicks without message data are ignored; otherwise the sender's id opens that
                // user's homepage.
                if (null == messageInfo) return;
                String mStringId = messageInfo.getFromUser();
                Logger.e(messageInfo.toString());
                goHomepage(mStringId);
            }
        });
        CustomMessageDraw messageDraw = new CustomMessageDraw();
        // Registered on the message list so that custom-type messages are drawn by
        // CustomMessageDraw.
        mChatLayout.getMessageLayout().setOnCustomMessageDrawListener(messageDraw);

    }

    public void sendMessage(CustomMessage customMessage) {
        // Gson turns the CustomMessage into JSON, which becomes the payload of a custom-type
        // MessageInfo.
        String s = new Gson().toJson(customMessage);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(s);
        Logger.e("发送来的信息ChatFragment info:" + info.toString());
        Logger.e("发送来的信息ChatFragment data:" + s);

        // Null until initView has run, or when the arguments held no chat info; the message is
        // then dropped without error.
        if (mChatLayout != null) {
            mChatLayout.sendMessage(info, false);
        }
    }

    private void goHomepage(String stringId) {
        Bundle bundle = new Bundle();
        // The user id travels to HomepageActivity under the "currentId" extra.
        bundle.putString("currentId", stringId);
        Intent intent = new Intent(getActivity(), HomepageActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same "chatInfo" key the activity read, taken from the bundle it set as arguments.
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (mChatInfo == null) {
            return;
        }
        // initView must run first, because the helper customizes the mChatLayout that initView
        // assigns.
        initView();

        ChatLayoutHelper helper = new ChatLayoutHelper(getActivity());
        helper.customizeChatLayout(mChatLayout);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing once the chat leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a layout that initView set up is told to exit the chat.
        if (mChatLayout != null)
            mChatLayout.exitChat();
    }

    /**
     * Package-private and meant for the hosting activity; it must be called before the view is
     * created to take effect.
     */
    void setOnRightClickListener(View.OnClickListener listener) {
        rightListen = listener;
    }
}
