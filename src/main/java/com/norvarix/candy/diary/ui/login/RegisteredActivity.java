/*
 * Registers a new account from a phone number, SMS code and password, then logs straight in with
 * the same phone and password. The code view asks the server for an SMS and then counts down from
 * 60 seconds before it can be used again. Registering validates every field and sends the
 * registration. On success it runs a password login, which uploads the push id, posts the LoginDto
 * and opens profile setup. One LoginRegisterManager created at setup handles all requests, and
 * their subscriptions go into the inherited subs collection.
 */
package com.norvarix.candy.diary.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.body.RegisterAppBody;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.LoginUserInfoActivity;
import com.norvarix.candy.diary.ui.mine.activity.PrivacyProtectionActivity;
import com.norvarix.candy.diary.ui.mine.activity.UseAgreementActivity;
import com.tomtaw.model.base.event.ModelEventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 注册页面
 */
public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.tv_user_agreement)
    TextView mAgreement;

    /**
     * Built in initViewsAndEvents, and every request below uses it.
     */
    private LoginRegisterManager manager;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("注册");
        manager = new LoginRegisterManager(mContext);
        setAgreement();
    }

    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        // Only the trimmed length is checked, so a 10- or 12-character entry is rejected and any
        // 11-character entry passes.
        String phone = etAccount.getText().toString().trim();
        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号");
            return;
        }
        if(phone.length() != 11){
            showMsg("请输入正确的手机号码");
            return;
        }

        CellPhoneBody build = CellPhoneBody.CellPhoneBodyBuilder.aCellPhoneBody().withCellphone(phone).build();
        // The SMS request runs on an io thread, and a false reply is turned into an error. A
        // ticker of 61 ticks is then mapped to 60 down to 0 and handled on the main thread.
        Subscription subscribe = manager.
                sms(build).
                subscribeOn(Schedulers.io()).
                flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean aBoolean) {
                        if (aBoolean) {
                            // Ticks start at once, one per second.
                            return Observable.interval(0, 1, TimeUnit.SECONDS);
                        } else {
                            return Observable.error(new Throwable("发送失败"));
                        }
                    }
                }).
                take(61).
                map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // Tick 0 shows 60s and tick 60 shows 0s, after which the chain completes.
                        return 60 - aLong;
                    }
                }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs at subscribe time on the clicking thread, so the view is disabled
                        // before the request is sent.
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(Color.GRAY);
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Re-enables the view once the countdown reaches 0.
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A false reply arrives here as the send-failed error and re-enables the
                        // view right away.
                        showMsg(e.getMessage());
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Guards against the view field being null when a late tick arrives.
                        if (tvCode != null) {
                            tvCode.setText(aLong + "s");
                        }
                    }
                });


        subs.add(subscribe);

    }

    @OnClick(R.id.tv_registered)
    public void onTvRegisteredClicked() {
        // Validation order is: phone present, phone 11 characters, code, password, agreement box.
        // The first failure shows its message and stops, so nothing is sent.
        final String user = etAccount.getText().toString().trim();
        String s = etCode.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (Strings.isBlank(user)) {
            showMsg("请输入手机号");
            return;
        }
        if (user.length() != 11) {
            showMsg("请输入正确的手机号码");
            return;
        }
        if (Strings.isBlank(s)) {
            showMsg("请输入验证码");
            return;
        }
        if (Strings.isBlank(password)) {
            showMsg("请输入密码");
            return;
        }
        if (!checkBox.isChecked()) {
            showMsg("请勾选用户协议");
            return;
        }

        // The SMS code goes in its own field, and the password is the one the user typed.
        RegisterAppBody appBody = RegisterAppBody.RegisterAppBodyBuilder.aRegisterAppBody()
                .withLoginName(user).withLoginPassword(password)
                .withSmsCode(s).build();
        Subscription subscribe = manager.
                register(appBody).
                subscribe(new BaseActivity.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any reply value leads to the success message and an automatic login with
                        // the captured phone and password.
                        super.onNext(aBoolean);
                        showMsg("注册成功");
                        loginApp(user, password);
                    }
                });

        subs.add(subscribe);

    }

    /**
     * Logs in with type "2" and the registered password. The SMS login screen sends type "1" with
     * a code instead.
     */
    private void loginApp(String loginName, String password) {
        LoginBody loginBody = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName(loginName)
                .withLoginPassword(password)
                .withLoginType("2")
                .build();

        showLoading(true);
        Subscription subscribe = manager.
                login(loginBody).
                subscribe(new BaseObserver<LoginDto>() {

                    @Override
                    public void onNext(LoginDto loginDto) {
                        // The push id goes up first, then the LoginDto is posted. Profile setup
                        // always opens here, unlike the SMS screen, which checks the head image
                        // first.
                        registrationID();
                        ModelEventBus.post(loginDto);
                        readyGoThenKill(LoginUserInfoActivity.class);
                        finish();
                    }
                });
        subs.add(subscribe);
    }


    /**
     * Uploads the push registration id together with Server.I.getId(). A blank id skips the
     * request.
     */
    private void registrationID() {
        String registrationId = JPushInterface.getRegistrationID(App.instance());
        Logger.e("极光 Registration ID ---->>> " + registrationId);
        if (Strings.isBlank(registrationId)) return;
        Subscription subscribe = manager.
                registrationID(Server.I.getId(), registrationId).
                subscribe(new BaseActivity.BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                    }
                });
        subs.add(subscribe);
    }

    /**
     * Builds the agreement line. In this 28-character text the first bracketed title covers
     * characters 5 to 16 and the second covers 18 to 27, so the spans below use exclusive ends 17
     * and 28.
     */
    private void setAgreement() {
        String str = "阅读并同意《糖果日记用户使用协议》及《糖果日记隐私政策》";
        SpannableString spString = new SpannableString(str);
        // Without a link movement method the spans would still draw but would ignore taps.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        //去掉ClickableSpan点击后的背景色
        mAgreement.setHighlightColor(Color.parseColor("#00000000"));

        // Overriding updateDrawState without calling super keeps the accent colour and drops the
        // default underline. The click opens the user agreement with "Agree" set to false.
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle key = new Bundle ();
                key.putBoolean("Agree",false);
                readyGo(UseAgreementActivity.class, key);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#ff697d"));//设置文字颜色
            }
        };
        // Same styling as the agreement link, but this one opens the privacy screen.
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                readyGo(PrivacyProtectionActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#ff697d"));//设置文字颜色
            }
        };

        spString.setSpan(service, 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(privacy, 18, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreement.setText(spString);
    }

}
