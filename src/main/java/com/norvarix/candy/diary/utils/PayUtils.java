package com.norvarix.candy.diary.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.norvarix.candy.diary.model.PayManager;
import com.norvarix.candy.diary.model.body.PayBody;

import io.goooler.wechathelper.WxHelper;
import io.goooler.wechathelper.callback.WxPayListener;

public class PayUtils {

    /**
     * Asks the server for the WeChat pay request of the order (orderType "1"), then hands it to
     * WeChat; the listener hears the outcome, or the server's error with code -1.
     */
    public static void wxPay(Context context, String orderId, String type, WxPayListener listener) {
        PayBody body = PayBody.PayBodyBuilder.aPayBody().withOrderId(orderId).withOrderType(type).build();
        new PayManager().pay(body).subscribe(
                dto -> WxHelper.getInstance().pay(context, new Gson().toJson(dto), listener),
                e -> listener.onFailed(-1, e.getMessage()));
    }
}
