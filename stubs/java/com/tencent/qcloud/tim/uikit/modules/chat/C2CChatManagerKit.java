/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** Sends and loads one-to-one chat messages through the IM client's store. */
public class C2CChatManagerKit {
    private static final C2CChatManagerKit I = new C2CChatManagerKit();
    private ChatInfo currentChatInfo;

    public static C2CChatManagerKit getInstance() {
        return I;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        send(currentChatInfo, message, callBack);
    }

    void send(ChatInfo chat, MessageInfo message, IUIKitCallBack callBack) {
        int code = chat == null ? IMStore.ERR_PARAMS : IMStore.get().send(message.getTIMMessage(), chat.getId());
        if (code == IMStore.OK) callBack.onSuccess(message);
        else callBack.onError("C2CChatManagerKit", code, "send message failed");
    }

    /** The conversation's messages, oldest first; they count as read from now on. */
    List<MessageInfo> loadMessages(String peer) {
        IMStore store = IMStore.get();
        List<MessageInfo> out = new ArrayList<>();
        String me = store.user();
        if (me == null || peer == null) return out;
        for (TIMMessage m : store.messages(me, peer)) out.add(new MessageInfo(m));
        store.markRead(me, peer);
        return out;
    }

    public void deleteMessage(MessageInfo message) {
        if (IMStore.get().user() != null) IMStore.get().deleteMessage(IMStore.get().user(), message.getTIMMessage());
    }
}
