/*
 * Draws custom chat messages: elements that are not custom are skipped, the payload bytes are
 * decoded as JSON into a CustomMessage with Gson, and drawing is handed to a controller chosen by
 * the message's version field.
 */
package com.norvarix.candy.diary.ui.news.chat;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.norvarix.candy.diary.ui.news.help.CustomAVCallUIController;
import com.norvarix.candy.diary.ui.news.help.CustomHelloTIMUIController;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;

public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    private static final String TAG = "CustomMessageDraw";

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        if (!(info.getElement() instanceof TIMCustomElem)) {
            return;
        }
        Logger.e(info.toString());
        TIMCustomElem data = (TIMCustomElem) info.getElement();
        CustomMessage customMessage = null;
        try {
            // The bytes become a String in the platform default charset; malformed JSON is logged
            // and leaves customMessage null, so nothing is drawn.
            customMessage = new Gson().fromJson(new String(data.getData()), CustomMessage.class);
        } catch (Exception e) {
            Logger.t(TAG).e("invalid json: " + new String(data.getData()) + " " + e.getMessage());
        }
        if (customMessage == null) {
            return;
        }
        // Version 1 goes to the hello controller and version 3 to the call controller singleton;
        // any other value, such as 2, draws nothing.
        if (customMessage.version == 1) {
            CustomHelloTIMUIController.onDraw(parent, customMessage, info);
            return;
        } else if (customMessage.version == 3) {
            CustomAVCallUIController.getInstance().onDraw(parent, customMessage);
            return;
        }


    }
}
