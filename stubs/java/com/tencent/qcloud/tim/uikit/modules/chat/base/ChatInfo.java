/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

/** The chat being shown: peer (or group) id, type and name. */
public class ChatInfo implements Serializable {
    private TIMConversationType type = TIMConversationType.C2C;
    private String id, chatName;

    public TIMConversationType getType() {
        return type;
    }

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    @Override
    public String toString() {
        return "ChatInfo{" + type + " " + id + " " + chatName + "}";
    }
}
