/*
 * Shows an authorization statement and, when the user agrees, runs a face identity check through
 * the Tencent AuthSDK. The flow is a chain of callbacks: onAgreeClick calls bizToken, and bizToken
 * passes the server's reply to auth, which opens the SDK page. When the SDK reports status 0,
 * faceFinish sends the customer id and the same biz token back to the server and closes the
 * activity once the server answers. A FaceEvent delivered on the main thread also closes the
 * activity. The DiaryManager is created in initViewsAndEvents and must exist before any of these
 * calls.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ray.common.ui.activity.BaseActivity;
import com.tencent.authsdk.AuthConfig;
import com.tencent.authsdk.AuthSDKApi;
import com.tencent.authsdk.callback.IdentityCallback;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.FaceFinishBody;
import com.norvarix.candy.diary.model.domain.BizTokenDto;
import com.norvarix.candy.diary.model.event.FaceEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class AuthorizationStatementActivity extends BaseActivity {
    private DiaryManager diaryManager;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("");
        diaryManager = new DiaryManager();
    }

    /**
     * 从服务器获取刷脸所需的 bizToken，拿到后唤起刷脸界面。
     */
    private void bizToken() {
        showLoading(true);
        Subscription subscription = diaryManager.bizToken().subscribe(new BaseObserver<BizTokenDto>() {
            @Override
            public void onNext(BizTokenDto dto) {
                super.onNext(dto);
                auth(dto);
            }
        });
        // Added to the base activity's subs so this request is tracked with the activity's other
        // subscriptions.
        subs.add(subscription);
    }


    private void faceFinish(String bizToken) {
        // Builds the finish request from the signed-in customer id held by Server.I and the token
        // the SDK has just verified.
        FaceFinishBody body = FaceFinishBody.FaceFinishBodyBuilder.aFaceFinishBody()
                .withCustomerId(Server.I.getId())
                .withBizToken(bizToken)
                .build();
        Subscription subscription = diaryManager.faceFinish(body).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean bool) {
                super.onNext(bool);
                finish();
            }
        });
        subs.add(subscription);
    }

    /**
     * 调用SDK 唤起刷脸界面
     */
    private void auth(BizTokenDto bizTokenDto) {
        Logger.e("-----------腾讯开始-------");

        // The config carries the server's token and the app's package name, which is taken from
        // the package of the R class.
        AuthSDKApi.startMainPage(
                this,
                //必填项/直接使用服务端获取的token即可
                new AuthConfig.Builder(bizTokenDto.getBizToken()).packageName(R.class.getPackage().getName()).build(),
                //必填项，接收实人认证结果
                new IdentityCallback() {
                    @Override
                    public void onIdentityResult(Intent result) {
                        boolean boolback = result.getBooleanExtra("index_back", false);
                        //用户操作结束后的返回码
                        int index_status = result.getIntExtra("extra_identity_status", -2);
                        // extra_identity_status defaults to -2 when the result carries no status,
                        // so only an explicit 0 counts as success; any other value is only logged,
                        // and the activity stays open.
                        if (index_status == 0) {
                            // Reuses the token captured from auth's parameter, so the server
                            // receives the same token the SDK session was started with.
                            faceFinish(bizTokenDto.getBizToken());
                        } else {
                            Logger.e("失败");
                        }
                    }
                }
        );
        Logger.e("-----------腾讯结束-------");
    }

    @OnClick(R.id.tv_agree)
    public void onAgreeClick() {
        bizToken();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authorization_statement;
    }


    /**
     * Finishes on any FaceEvent, whatever its contents, and the event is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(FaceEvent faceEvent) {
        finish();
    }

}
