/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The logged-in user's conversations, read from the IM client's store. */
public class ConversationManagerKit {
    private static final ConversationManagerKit I = new ConversationManagerKit();

    public static ConversationManagerKit getInstance() {
        return I;
    }

    public void addConversation(ConversationInfo conversation) {
        String me = IMStore.get().user();
        if (me != null) IMStore.get().addConversation(me, conversation.getId(), conversation.getTitle());
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        String me = IMStore.get().user();
        if (me != null) IMStore.get().deleteConversation(me, conversation.getId());
    }

    List<ConversationInfo> getConversations() {
        IMStore store = IMStore.get();
        List<ConversationInfo> out = new ArrayList<>();
        String me = store.user();
        if (me == null) return out;
        for (String peer : store.conversations(me)) {
            ConversationInfo c = new ConversationInfo();
            Map<String, Object> profile = store.profile(peer);
            Object nick = profile.get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_NICK), face = profile.get(TIMFriendshipManager.TIM_PROFILE_TYPE_KEY_FACEURL);
            String title = store.title(me, peer);
            c.setId(peer);
            c.setTitle(nick != null && !nick.toString().isEmpty() ? nick.toString() : title != null && !title.isEmpty() ? title : peer);
            c.setIconUrl(face == null ? null : face.toString());
            List<TIMMessage> messages = store.messages(me, peer);
            if (!messages.isEmpty()) {
                TIMMessage last = messages.get(messages.size() - 1);
                c.setLastMessage(last.getElement().toString());
                c.setLastMessageTime(last.timestamp());
            }
            c.setUnRead(store.unread(me, peer));
            out.add(c);
        }
        return out;
    }
}
