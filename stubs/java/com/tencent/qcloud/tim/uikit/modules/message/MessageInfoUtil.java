/* Small replacement for Tencent TUIKit 4.x (IM chat UI), not served by any registry. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import java.nio.charset.StandardCharsets;

/** Builds unsent messages of each kind. */
public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(new TIMMessage(new TIMTextElem(text)));
    }

    public static MessageInfo buildCustomMessage(String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes(StandardCharsets.UTF_8));
        return new MessageInfo(new TIMMessage(elem));
    }

    /** The image is kept as its uri (file or content); compressed is not needed by this replacement. */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        return new MessageInfo(new TIMMessage(new TIMImageElem(uri.toString())));
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        return new MessageInfo(new TIMMessage(new TIMVideoElem(imgPath, videoPath, width, height, duration)));
    }
}
