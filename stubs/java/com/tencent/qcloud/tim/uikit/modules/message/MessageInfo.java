/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/** A message as the chat views show it; wraps the IM message. */
public class MessageInfo {
    private final TIMMessage message;

    public MessageInfo(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getTIMMessage() {
        return message;
    }

    public TIMElem getElement() {
        return message.getElement();
    }

    public String getFromUser() {
        return message.getSender();
    }

    /** True for messages the logged-in user sent (and for ones not sent yet). */
    public boolean isSelf() {
        return message.getSender() == null || message.getSender().equals(IMStore.get().user());
    }

    @Override
    public String toString() {
        return "MessageInfo{" + message + "}";
    }
}
