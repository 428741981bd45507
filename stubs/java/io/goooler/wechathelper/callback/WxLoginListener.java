/* Plain stand-in for WeChatHelper (WeChat sign-in, not served): the login result. */
package io.goooler.wechathelper.callback;

public interface WxLoginListener {
    void onSucceed(String code);

    void onFailed(int errCode);
}
