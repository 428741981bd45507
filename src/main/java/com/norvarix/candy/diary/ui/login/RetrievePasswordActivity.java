/*
 * Resets an account password by phone number. One button requests an SMS code and runs a 60-second
 * countdown on itself, and the other sends the phone number, code and new password to the server.
 * Both handlers read the text fields bound by the view binding and validate them. They then go
 * through the LoginRegisterManager created in initViewsAndEvents, so that setup must run before
 * any click. Each request's Subscription is registered in subs.
 */
package com.norvarix.candy.diary.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.RegisterAppBody;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;

    private LoginRegisterManager manager;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("重置密码");
        manager = new LoginRegisterManager(mContext);

    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // The input is trimmed before the checks, so surrounding spaces neither count toward the
        // 11 characters nor reach the request body.
        String account = etAccount.getText().toString().trim();
        if (Strings.isBlank(account)) {
            showMsg("请输入手机号");
            return;
        }
        // Only the length is checked, so any 11-character string passes, whether or not it is all
        // digits.
        if (account.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }
        CellPhoneBody body = CellPhoneBody.CellPhoneBodyBuilder.aCellPhoneBody().withCellphone(account).build();

        // The SMS request is subscribed on the io scheduler. A true reply switches to a one-second
        // timer that starts at once. A false reply becomes an error whose message, 发送失败 ("send
        // failed"), is shown by onError.
        Subscription subscribe = manager.sms(body).subscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean b) {
                        if (b) {
                            return Observable.interval(0, 1, TimeUnit.SECONDS);
                        } else {
                            return Observable.error(new Throwable("发送失败"));
                        }
                    }
                })
                .take(61).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The button is disabled as soon as the chain is subscribed, before the
                        // SMS reply arrives, so another tap cannot start a parallel countdown.
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(Color.GRAY);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    // On failure the button is re-enabled at once with its original label and
                    // color, so the user can ask again without waiting out the countdown.
                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (tvCode != null) {
                            tvCode.setText(aLong + "s");
                        }
                    }
                });
        subs.add(subscribe);

    }

    @OnClick(R.id.tv_registered)
    public void onTvRegisteredClicked() {
        String account = etAccount.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in field order and stop at the first failure, so only one message is
        // shown per tap.
        if (Strings.isBlank(account)) {
            showMsg("请输入手机号");
            return;
        }
        if (account.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }
        if (Strings.isBlank(code)) {
            showMsg("请输入验证码");
            return;
        }
        if (Strings.isBlank(password)) {
            showMsg("请输入密码");
            return;
        }
        // The code and password are only checked for being non-blank; their content is not
        // validated here.
        RegisterAppBody build = RegisterAppBody.RegisterAppBodyBuilder.aRegisterAppBody().withLoginName(account).withLoginPassword(password).withSmsCode(code).build();
        Subscription subscribe = manager.resetPassword(build).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // On success the base observer's onNext runs first. Then a message confirms that
                // the new password was set, and the activity closes.
                super.onNext(aBoolean);
                showMsg("新密码设置成功");
                finish();
            }
        });
        subs.add(subscribe);
    }
}
