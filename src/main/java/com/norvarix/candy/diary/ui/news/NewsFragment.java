/*
 * Hosts the chat conversation list from the Tencent IM UIKit ConversationLayout, with a
 * system-message row above it. The dot and preview on that row come from the "Config_JG"
 * preferences keys newMsg, newMsgContent and newMsgTitle. Tapping the row opens MsgActivity, which
 * clears newMsg. A conversation tap opens ChatActivity, an avatar tap opens the user's homepage,
 * and delete removes the conversation. onResume refreshes the preview, adds up unread counts for
 * the UnRead event, and jumps to the mine tab when the withdrawal-failed flag is set. The views
 * found in initViewsAndEvents must exist before onNewMsgEvent or onResume run.
 */
package com.norvarix.candy.diary.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.ray.common.storage.SPrefsManager;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.QMUIStatusBarHelper;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.jpush.NewMsgEvent;
import com.norvarix.candy.diary.model.event.UnRead;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.news.chat.ChatActivity;
import com.tomtaw.model.base.event.ModelEventBus;

import java.util.Objects;

public class NewsFragment extends BaseFragment {

    private ConversationLayout mConversationLayout;

    private ImageView ivNotification;

    private TextView tvSystem;

    private TextView tvContent;

    /**
     * Attaches an empty arguments bundle, so the fragment takes no parameters.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    /**
     * Handling a NewMsgEvent re-reads the stored flags and text the same way onResume does.
     */
    public void onNewMsg(NewMsgEvent event) {
        onNewMsgEvent();
    }

    /**
     * Defaults apply when nothing is stored: the dot is hidden, the content reads "no system
     * messages yet" and the title reads "system messages". Both texts pass through the
     * formart_string resource.
     */
    private void onNewMsgEvent() {
        final boolean newMsg = SPrefsManager.getPreferences(mActivity, "Config_JG").getBoolean("newMsg", false);

        ivNotification.setVisibility(newMsg ? View.VISIBLE : View.GONE);
        Logger.e("NewMsgEvent" + newMsg);

        String newMsgContent = SPrefsManager.getPreferences(mActivity, "Config_JG").getString("newMsgContent", "暂无系统消息");
        String newMsgTitle = SPrefsManager.getPreferences(mActivity, "Config_JG").getString("newMsgTitle", "系统消息");

        tvContent.setText(getString(R.string.formart_string, newMsgContent));
        tvSystem.setText(getString(R.string.formart_string, newMsgTitle));
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        final boolean newMsg = SPrefsManager.getPreferences(mActivity, "Config_JG").getBoolean("newMsg", false);

        mConversationLayout = view.findViewById(R.id.conversation_layout);
        // The system-message views are part of the conversation layout, so they are looked up
        // inside it rather than in the fragment's root view.
        ivNotification = mConversationLayout.findViewById(R.id.iv_notification);
        tvSystem = mConversationLayout.findViewById(R.id.tv_system);
        tvContent = mConversationLayout.findViewById(R.id.tv_content);

        ivNotification.setVisibility(newMsg ? View.VISIBLE : View.GONE);

        mConversationLayout.initDefault();

        TitleBarLayout barLayout = mConversationLayout.findViewById(R.id.conversation_title);
        LinearLayout ll_msg = mConversationLayout.findViewById(R.id.ll_msg);
        barLayout.setBackgroundResource(R.drawable.bkg_button_gradient_rectangle_news);
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Padding the title bar's top by the status bar height pushes the title below the status
        // bar.
        barLayout.setPadding(0, statusBarHeight, 0, 0);
        barLayout.getMiddleTitle().setTextColor(getResources().getColor(R.color.color_333333));
        barLayout.setTitle(getResources().getString(R.string.news), ITitleBarLayout.POSITION.MIDDLE);
        // Both side groups are hidden, so the right icon set just below is not shown.
        barLayout.getLeftGroup().setVisibility(View.GONE);
        barLayout.setRightIcon(R.drawable.conversation_more);
        barLayout.getRightGroup().setVisibility(View.GONE);

        ConversationListLayout listLayout = mConversationLayout.getConversationList();
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        // Passing false keeps the unread dots on conversation items.
        listLayout.disableItemUnreadDot(false);

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                Logger.e(conversation.toString());
                startChatActivity(conversation);
            }
            @Override
            public void onItemHeadClick(View view, int position, ConversationInfo conversation) {
                // Avatar clicks ignore a null conversation, while onItemClick uses the
                // conversation without such a check.
                if (conversation == null) {
                    return;
                }
                String id = conversation.getId();
                Logger.e(conversation.toString());

                goHomepage(id);

            }

            @Override
            public void onItemDelClick(View view, int position, ConversationInfo conversation) {
                mConversationLayout.deleteConversation(position, conversation);
            }
        });


        ll_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 系统消息
                msgActivity();
            }
        });


    }

    private void goHomepage(String id) {

        // Uses the same "currentId" string key as MsgActivity when opening a homepage.
        Bundle bundle=new Bundle();
        bundle.putString("currentId",id);

        Intent intent = new Intent(getActivity(), HomepageActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void msgActivity(){
        readyGo(MsgActivity.class);
    }
    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as group chats and all others as one-to-one chats. The
        // conversation id and title become the chat id and name.
        chatInfo.setType(conversationInfo.isGroup()?TIMConversationType.Group:TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());

        Intent intent = new Intent(mActivity, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        onNewMsgEvent();
        // Adds up the unread counts of the loaded conversations. For example, three items with 2,
        // 0 and 5 unread post 7. An empty or not-yet-loaded list posts 0.
        int count = mConversationLayout.getConversationList().getAdapter().getItemCount();
        int unread = 0;

        for (int i = 0; i < count; i++) {
            unread += mConversationLayout.getConversationList().getAdapter().getItem(i).getUnRead();
        }

        UnRead unRead = new UnRead();
        unRead.setUnRead(unread);
        ModelEventBus.post(unRead);



        // MsgActivity sets this flag when a rejected-withdrawal message is tapped, and it is not
        // cleared here. The cast requires the host to be MainActivity, and requireNonNull throws
        // if the fragment is detached.
        boolean withdrawalFailed = SPrefsManager.getPreferences(mActivity, "config").getBoolean("Withdrawal_failed", false);
        if (withdrawalFailed){
            ((MainActivity) Objects.requireNonNull(getActivity())).change4MineFragment();
        }


    }
}
