/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IChatLayout {
    ChatInfo getChatInfo();

    void sendMessage(MessageInfo msg, boolean retry);
}
