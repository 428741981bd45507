/*
 * Startup splash screen that decides which screen the user sees next. loadData asks for the
 * storage permission group and then runs the update check, whether or not the permission was
 * granted. When the update manager calls onShow, a 2000 ms countdown starts, and when it ends
 * loginPage picks the route: main screen, profile form or SMS login. Every route finishes this
 * activity, and onDestroy cancels a pending countdown.
 */
package com.norvarix.candy.diary.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.base.activity.AppBaseActivity;
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper;
import com.norvarix.candy.diary.http.api.AppApiServices;
import com.norvarix.candy.diary.http.subscriber.NoTipRequestSubscriber;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.utils.update.UpdateManager;
import com.xuexiang.xhttp2.XHttpProxy;
import com.xuexiang.xhttp2.exception.ApiException;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

@SuppressLint("CheckResult")
public class CandyActivity extends AppBaseActivity {

    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, passed as millisInFuture; with 1000 ms ticks, 2000 gives
     * about two seconds before onFinish.
     */
    private int totalSeconds = 2000;

    public void startTimer() {
        countDownTimer = new CountDownTimer(totalSeconds, 1000) {
            public void onTick(long millisUntilFinished) {
                // Only this field changes; the running timer already holds its length, so a later
                // startTimer call would count from the reduced value.
                totalSeconds -= 1000;
            }

            public void onFinish() {
                loginPage();
            }
        };
        countDownTimer.start();
    }

    private void loginPage() {
        // A user who is not logged in gets no network call and goes straight to SMS login.
        if (Server.I.isLogin()) {
            XHttpProxy.proxy(AppApiServices.class).getUserInfo(Server.I.getId()).subscribeWith(new NoTipRequestSubscriber<CustomerInfoDto>() {
                @Override
                protected void onSuccess(CustomerInfoDto data) {
                    Server.I.setHeadimageUrl(data.getHeadimageUrl());
                    // A logged-in user with no head image is sent to the profile form instead of
                    // the main screen.
                    if (TextUtils.isEmpty(data.getHeadimageUrl())) {
                        LauncherHelper.from(CandyActivity.this).startActivity(LoginUserInfoActivity.class);
                        finish();
                    } else {
                        toMainOrGuidePage();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Any failure fetching the profile falls back to SMS login, so the splash is
                    // never left open.
                    super.onError(e);
                    login();
                }
            });
        } else {
            login();
        }
    }

    private void login() {
        Bundle bundle = new Bundle();
        // Passes the FromCandy extra with value 1 to the login screen.
        bundle.putInt("FromCandy", 1);
        getLaunchHelper().startActivity(LoginWithSmsActivity.class, bundle);
        finish();
    }

    private void toMainOrGuidePage() {
        getLaunchHelper().startActivity(MainActivity.class);
        finish();
    }

    /**
     * The null check covers a timer that was never started; clearing the reference makes a second
     * call do nothing.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    protected void setView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_candy);
    }

    @Override
    protected void loadData() {
        // Both permission outcomes continue to checkVersion, so the permission result never blocks
        // startup.
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    checkVersion();
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    checkVersion();
                })
                .start();
    }

    private void checkVersion() {
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate(false);

        updateManager.setOnShowListener(new UpdateManager.OnShowListener() {
            @Override
            public void onShow(int type) {
                // Starts the countdown for any type value, so navigation waits until the update
                // manager invokes onShow.
                startTimer();
            }
        });
    }

    @Override
    protected boolean darkMode() {
        return false;
    }
}
