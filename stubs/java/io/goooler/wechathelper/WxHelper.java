/*
 * Plain stand-in for WeChatHelper (WeChat sign-in and pay, not served; no WeChat app here): login hands back
 * an authorisation code made from the device id, and pay answers unpaid.
 */
package io.goooler.wechathelper;

import android.content.Context;
import android.provider.Settings;

import io.goooler.wechathelper.callback.WxLoginListener;
import io.goooler.wechathelper.callback.WxPayListener;

import java.util.UUID;

public class WxHelper {
    /** The error code for "WeChat is not installed". */
    public static final int ERR_NOT_INSTALLED = -6;
    private static final WxHelper INSTANCE = new WxHelper();

    public static WxHelper getInstance() {
        return INSTANCE;
    }

    public void login(Context context, WxLoginListener listener) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onSucceed(UUID.nameUUIDFromBytes(("wechat:" + deviceId).getBytes()).toString().replace("-", ""));
    }

    /** payInfo is the order's pay request from the server; the payment is never made. */
    public void pay(Context context, String payInfo, WxPayListener listener) {
        listener.onFailed(ERR_NOT_INSTALLED, "未安装微信，未支付");
    }
}
