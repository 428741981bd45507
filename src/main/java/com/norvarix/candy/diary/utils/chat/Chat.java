/*
 * Wraps the IM SDK and its chat UI kit for the app's chat features: login, profile updates, friend
 * and blacklist requests, and opening a one-to-one chat screen. Every SDK call is asynchronous, so
 * each method returns before its callback runs, and most failures are only logged or toasted.
 * login feeds into the rest: on success it saves an auto-login flag and pushes the user's avatar
 * and nickname through updateProfile. addFriend opens the chat through startChat when the friend
 * is added or already exists. Two helpers measure string length in bytes, one exactly and one by
 * estimate.
 */
package com.norvarix.candy.diary.utils.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.news.chat.ChatActivity;
import com.norvarix.candy.diary.utils.sign.GenerateTestUserSig;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Chat {


    /**
     * Charset name for getLength; getBytes with a charset name throws the checked
     * UnsupportedEncodingException, hence the catch there.
     */
    private static final String ENCODE_UTF = "UTF-8";

    /**
     * 修改个人信息
     * @param headimgurl 头像
     * @param nickname 昵称
     * @param description 描述
     */
    private void updateProfile(String headimgurl, String nickname, String description) {
        // The avatar key is left out when the URL is empty, so no image value is sent; nickname
        // and signature are always put, even if null, and location and allow-type get fixed
        // values.
        HashMap<String, Object> profileMap = new HashMap<>();
        if(!TextUtils.isEmpty(headimgurl)){
            profileMap.put("Tag_Profile_IM_Image", headimgurl);
        }
        profileMap.put("Tag_Profile_IM_Nick", nickname);
        profileMap.put("Tag_Profile_IM_SelfSignature", description);
        profileMap.put("Tag_Profile_IM_Location", "sz");
        profileMap.put("Tag_Profile_IM_AllowType", "0");


        // Errors are logged and toasted, while success is only logged.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("modifySelfProfile err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Logger.i("modifySelfProfile success");
            }
        });

    }

    /**
     * Opens a one-to-one chat with the given user; an empty or null title falls back to the id, so
     * startChat("u1", "") names the chat "u1".
     */
    public static void startChat(String id, String title) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(id);
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(title)) {
            chatInfo.setChatName(id);
        } else {
            chatInfo.setChatName(title);
        }
        Intent intent = new Intent(App.instance(), ChatActivity.class);
        // Extra key is the same string as Constants.CHAT_INFO.
        intent.putExtra("chatInfo", chatInfo);
        // The activity is started from the application context rather than an Activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance().startActivity(intent);
    }


    /**
     * An empty or null userId returns without any request; nick is used only as the title of the
     * new conversation and chat.
     */
    public static void addFriend(String userId, String nick) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        TIMFriendRequest request = new TIMFriendRequest(userId);
        request.setAddWording("");
        request.setAddSource("android");

        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                Logger.i("addFriend success result = " + result.toString());
                // A successful call can still carry a refusal, so each result code gets its own
                // toast, and only some codes lead to a chat.
                switch (result.getResultCode()) {
                    // On code 0 a conversation entry is added to the list before the chat opens,
                    // so it appears even if the user leaves the chat at once.
                    case 0:
                        ToastUtil.toastShortMessage("成功");
                        // 在会话列表添加会话
                        ConversationInfo conversationInfo = new ConversationInfo();
                        conversationInfo.setGroup(false);
                        conversationInfo.setId(userId);
                        conversationInfo.setTitle(nick);
                        ConversationManagerKit.getInstance().addConversation(conversationInfo);
                        startChat(userId, nick);
                        break;
                    case 30539:
                        ToastUtil.toastShortMessage("等待好友审核同意");
                        break;
                    case 30515:
                        ToastUtil.toastShortMessage("被加好友在自己的黑名单中");
                        break;
                    case 30525:
                        ToastUtil.toastShortMessage("您已被被对方设置为黑名单");
                        break;
                    case 30516:
                        ToastUtil.toastShortMessage("对方已禁止加好友");
                        break;
                    case 30014:
                        ToastUtil.toastShortMessage("对方的好友数已达系统上限");
                        break;
                    case 30001:
                        // Code 30001 is split by its result info: that one info string opens the
                        // chat just as success does, and any other shows the same toast as 30010.
                        if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            startChat(userId, nick);
                        } else {
                            ToastUtil.toastShortMessage("您的好友数已达系统上限");
                        }
                        break;
                    case 30010:
                        ToastUtil.toastShortMessage("您的好友数已达系统上限");
                        break;
                    default:
                        // Codes not listed show the raw code and info in a long toast.
                        ToastUtil.toastLongMessage(result.getResultCode() + " " + result.getResultInfo());
                        break;
                }
            }
        });
    }


    /**
     * userId is a non-null, comma-separated list: "a,b" blacklists ["a","b"]; split drops trailing
     * empty parts, so "a,b," also gives two ids.
     */
    public static void addBlack(String userId) {
        String[] userids = userId.split(",");
        List<String> userIDList = new ArrayList<>();
        for (String str : userids) {
            userIDList.add(str);
        }
        TIMFriendshipManager.getInstance().addBlackList(userIDList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                Logger.e("addBlackList err code = " + i + ", desc = " + s);
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // The per-user results are not checked; any success is only logged.
                Logger.i("addBlackList success");
            }
        });
    }

    /**
     * Splits ids the same way as addBlack and handles the callback the same way, but removes the
     * ids from the blacklist.
     */
    public static void deleteBlack(String userId) {
        String[] userids = userId.split(",");
        List<String> userIDList = new ArrayList<>();
        for (String str : userids) {
            userIDList.add(str);
        }
        TIMFriendshipManager.getInstance().deleteBlackList(userIDList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                Logger.e("deleteBlackList err code = " + i + ", desc = " + s);
                ToastUtil.toastShortMessage("Error code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                Logger.i("deleteBlackList success");
            }
        });


    }

    public static void login(LoginDto loginDto) {
        // Public entry always allows one retry.
        login(loginDto, true);
    }

    private static void login(LoginDto loginDto, boolean retryOnError) {
        // The signature is generated again from the id on each attempt.
        String UserSig = GenerateTestUserSig.genTestUserSig(loginDto.getId());
        Logger.e("loginDto.getId()：" + loginDto.getId());
        TUIKit.login(loginDto.getId(), UserSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.e("Tiger 聊天 登录失败 errorCode = " + errCode + ", errorInfo = " + errMsg);
                // The retry passes false, so there are at most two login attempts and a second
                // failure is only logged.
                if (retryOnError) {
                    login(loginDto, false);
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Sets AUTO_LOGIN in the USERINFO preferences; apply writes asynchronously.
                SharedPreferences.Editor editor = TUIKit.getAppContext().getSharedPreferences(Constants.USERINFO, Context.MODE_PRIVATE).edit();
                editor.putBoolean(Constants.AUTO_LOGIN, true);
                editor.apply();

                // After logging, the login's avatar and nickname are pushed through the public
                // two-argument updateProfile.
                Logger.e("Tiger 聊天登录成功" + loginDto.toString());
                //修改资料
                updateProfile(loginDto.getHeadimageUrl(), loginDto.getNickName());
            }
        });
    }

    /**
     * Nickname is always sent and the avatar only when non-empty; failures are logged with no
     * toast.
     */
    public static void updateProfile(String headimgurl, String nickName) {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", nickName);
        if (!TextUtils.isEmpty(headimgurl)) {
            profileMap.put("Tag_Profile_IM_Image", headimgurl);
        }

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.e("modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                Logger.e("modifySelfProfile success");
            }
        });


    }

    /**
     * 方法说明：计算中英文字符串的字节长度 <br>
     *
     * @param value 字符串 <br>
     * @return UTF-8 编码下的字节长度
     */
    public static int getLength(String value) {

        int valueLength = 0;
        // Null or empty input returns 0 before any encoding.
        if (value == null || value.length() == 0) {
            return 0;
        }
        try {
            // Exact UTF-8 byte count: "a中" gives 1 + 3 = 4; if the encoding fails, the logged
            // exception leaves 0.
            valueLength = value.getBytes(ENCODE_UTF).length;
        } catch (UnsupportedEncodingException e) {
            Logger.e(e, "计算中英文字符串的字节长度失败，");
        }

        return valueLength;
    }

    /**
     * 方法说明：估算字符串的字节长度，码值大于 255 的字符按 3 字节计 <br>
     *
     * @param value 字符串 <br>
     * @return 估算的字节长度
     */
    public static int getStrLength(String value) {

        // Null or empty input returns 0.
        int valueLength = 0;
        if (value == null || value.length() == 0) {
            return 0;
        }
        int len = value.length();
        // Counts per UTF-16 char: above 255 adds 3, else 1, so "a中" gives 4 like getLength, but
        // "é" (233) gives 1 against 2 in UTF-8, and a surrogate-pair emoji gives 6 against 4.
        for (int i = 0; i < len; i++) {
            char c = value.charAt(i);
            if (c > 255)
                valueLength += 3;
            else
                valueLength += 1;
        }
        return valueLength;
    }
}
