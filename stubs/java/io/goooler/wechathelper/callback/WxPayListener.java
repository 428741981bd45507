/* Plain stand-in for WeChatHelper (WeChat Pay, not served): the payment result. */
package io.goooler.wechathelper.callback;

public interface WxPayListener {
    void onSucceed(String msg);

    void onFailed(int errCode, String msg);
}
