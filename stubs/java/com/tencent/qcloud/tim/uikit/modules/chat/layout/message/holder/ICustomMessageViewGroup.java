/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** The content area of one message row, where custom messages put their views. */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
