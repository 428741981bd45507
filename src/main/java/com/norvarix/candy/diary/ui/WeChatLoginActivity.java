/*
 * Shows one clickable layout that starts a WeChat login through WxHelper. On success it logs the
 * returned code and opens LoginUserInfoActivity; on failure it logs the error code. The class is
 * marked deprecated.
 */
package com.norvarix.candy.diary.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

import io.goooler.wechathelper.WxHelper;
import io.goooler.wechathelper.callback.WxLoginListener;

@Deprecated
public class WeChatLoginActivity extends BaseActivity {

    /**
     * Filled in, and its click wired, by WeChatLoginActivity_ViewBinding.
     */
    @BindView(R.id.ll_WeChat_login)
    LinearLayout llWeChatLogin;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_we_chat_login;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Sets an empty title so the screen shows no title text.
        setTitle("");
    }

    @OnClick(R.id.ll_WeChat_login)
    public void onWeChatLoginClicked() {
        // The next screen opens only once the login succeeds; a failure is only logged.
        WxHelper.getInstance().login(mContext, new WxLoginListener() {
            @Override
            public void onSucceed(String code) {
                // The authorization code is only logged here; it is not passed to the next screen.
                Logger.e(code);
                readyGo(LoginUserInfoActivity.class);
            }

            @Override
            public void onFailed(int errCode) {
                Logger.e(errCode+"");
            }
        });
    }
}
