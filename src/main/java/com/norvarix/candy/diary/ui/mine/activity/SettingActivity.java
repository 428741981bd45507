/*
 * Settings screen that sends each row tap to another screen, to a sign-out confirmation, or to an
 * account-deletion dialog. Sign-out and a confirmed deletion both end in logout(). That method
 * clears the app login, starts the IM SDK logout, resets MainActivity's remembered tab and closes
 * this screen. The fields and the click handler only work after the companion binding class has
 * looked up the views and attached its listeners.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.ui.activity.BaseActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.body.DeleteAccountBody;
import com.norvarix.candy.diary.ui.mine.dialog.DeleteAccountDialog;

import rx.Subscription;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.tv_sign_out)
    TextView tvSignOut;
    @BindView(R.id.tv_delete_account)
    TextView deleteAccount;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("设置");

    }



    /**
     * Each bound view passes itself in, and the switch picks the action by view id.
     */
    @OnClick({R.id.tv_about, R.id.tv_privacy_policy, R.id.tv_feedback, R.id.tv_contact_us, R.id.tv_sign_out,R.id.tv_delete_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_about:
                readyGo(AboutActivity.class);
                break;
            case R.id.tv_privacy_policy:
                readyGo(PrivacyProtectionActivity.class);
                break;
            case R.id.tv_feedback:
                readyGo(FeedbackActivity.class);
                break;
            case R.id.tv_contact_us:
                readyGo(ContactUsActivity.class);
                break;
            case R.id.tv_sign_out:
                signOut();
                break;
            case R.id.tv_delete_account:
                // Keeps a reference to the activity, because inside the anonymous observer below
                // `this` means the observer.
                SettingActivity activity = this;
                // The delete request is built and sent only inside the callback handed to the
                // dialog, not when the dialog opens.
                new DeleteAccountDialog(this, ()->{
                    Subscription subscription = new DiaryManager().deleteAccount(new DeleteAccountBody()).subscribe(new BaseObserver<Object>() {

                        @Override
                        public void onNext(Object success) {
                            super.onNext(success);
                            ToastUtil.toastLongMessage("注销成功");
                            // Logout runs only after the server's success reaches onNext, so a
                            // failed request leaves the user signed in on this screen.
                            activity.logout();
                        }
                    });
                    // The subscription goes into the subs collection inherited from BaseActivity,
                    // like the report screen's request.
                    subs.add(subscription);

                }).show();
                break;
        }
    }

    private void signOut() {
        // logout() runs only from the confirm button's listener, so dismissing the dialog changes
        // nothing.
        DialogHelp.getConfirmDialog(mContext, "确定退出登录吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        }).show();
    }

    /**
     * Order matters: the local login is cleared first, the IM logout is only started, and finish()
     * runs without waiting for its callback. TUIKit.unInit may therefore run after this activity
     * is gone.
     */
    final void logout() {
        new LoginRegisterManager(mContext).loginout();
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // On failure the callback only logs, and TUIKit is not uninitialised.
                Logger.e("退出聊天 onError" + i + ";desc：" + s);
            }

            @Override
            public void onSuccess() {
                Logger.e("退出聊天 onSuccess");
                TUIKit.unInit();
            }
        });
        // Resets the static tab index so MainActivity starts again on its first tab.
        MainActivity.currentPosition = 0;
        finish();
    }
}
