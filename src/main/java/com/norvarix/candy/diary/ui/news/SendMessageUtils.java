/*
 * Serializes a CustomMessage with Gson into a UIKit custom message and sends it as a one-to-one
 * chat through the shared C2CChatManagerKit. The peer is whichever of the two ids is not the
 * logged-in user.
 */
package com.norvarix.candy.diary.ui.news;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;

public class SendMessageUtils {

    public static void sendMessage(CustomMessage customMessage, String sendId, String receiveId) {

        String data = new Gson().toJson(customMessage);
        MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(data);
        Logger.e("发送来的信息ChatFragment" + messageInfo.toString());



        // If the current user is "A", a send id of "A" and a receive id of "B" give "B". If
        // neither id matches, the chat id stays empty.
        String chatId ="";
        if (Server.I.getId().equals(receiveId)) {
            chatId = sendId;
        }
        if (Server.I.getId().equals(sendId)) {
            chatId = receiveId;
        }


        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType( TIMConversationType.C2C);
        chatInfo.setId(chatId);

        C2CChatManagerKit c2CChatManagerKit = C2CChatManagerKit.getInstance();
        // Setting the current chat on the singleton kit replaces whatever chat it was pointing at
        // before the send.
        c2CChatManagerKit.setCurrentChatInfo(chatInfo);

        IUIKitCallBack callBack = new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Logger.e("消息发送成功"+data.toString());
            }
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // A failure is only logged, and the caller gets no result either way.
                Logger.e("消息发送成功"+errCode+errMsg+module.toString());

            }
        };


        c2CChatManagerKit.sendMessage(messageInfo, false, callBack);
    }


}
