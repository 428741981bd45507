/*
 * Logs a user in with a phone number and SMS verification code, and turns part of the agreement
 * line into links to the agreement and privacy screens. Tapping the code view asks the server to
 * send an SMS, then turns that view into a countdown from 60 to 0. Tapping login validates the
 * inputs and sends the code as the login password. After login, the fromCandy mode read from the
 * launch extras decides whether the app goes to the main screen, to profile setup, or simply back.
 * One LoginRegisterManager created at setup carries every request, and the stored subscriptions go
 * into the inherited subs collection.
 */
package com.norvarix.candy.diary.ui.login;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.base.utils.launch.LauncherHelper;
import com.norvarix.candy.diary.dialog.home.AgreementDialog;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.LoginUserInfoActivity;
import com.norvarix.candy.diary.ui.mine.activity.PrivacyProtectionActivity;
import com.norvarix.candy.diary.ui.mine.activity.UseAgreementActivity;
import com.norvarix.candy.diary.utils.SPUtils;
import com.tomtaw.model.base.event.ModelEventBus;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoginWithSmsActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_user_agreement)
    TextView mAgreement;

    /**
     * Entry mode taken from the "FromCandy" extra. Modes 1 and 2 route a successful login on to
     * other screens. Mode 3, the default, or any other value only closes this screen.
     */
    private int fromCandy = 3;

    public static int request_code=123;

    private LoginRegisterManager manager;

    @OnClick(R.id.iv_del)
    public void onIvDelClicked(){
        // Mode 1 opens the main screen first. Every mode then goes back.
        if(fromCandy == 1){
            readyGo(MainActivity.class);
        }
        onBackPressed();


    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the extra is missing, the mode stays 3.
        fromCandy = extras.getInt("FromCandy", 3);

        boolean showAgreement = SPUtils.getShareBoolean("show_agreement", this);
        // The agreement dialog appears each time this screen opens until the "show_agreement"
        // preference reads true.
        if (!showAgreement) {
            new AgreementDialog(this).show();
        }
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        transFitWindow();
        setTitle("");

        setAgreement();
        // Every request in this class goes through this manager, so it must exist before any click
        // handler runs.
        manager = new LoginRegisterManager(mContext);

    }

    private void setAgreement() {
        String str = "阅读并同意《糖果日记用户使用协议》及《糖果日记隐私政策》";
        SpannableString spString = new SpannableString(str);
        // ClickableSpan taps are only delivered when the TextView uses a link movement method.
        mAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        //去掉ClickableSpan点击后的背景色
        mAgreement.setHighlightColor(Color.parseColor("#00000000"));

        // Opens the user agreement screen with "Agree" set to false. Overriding updateDrawState
        // without calling super keeps the accent colour and drops the default underline.
        ClickableSpan service = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Bundle key = new Bundle();
                key.putBoolean("Agree", false);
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

        // In this 28-character text the first bracketed title covers characters 5 to 16 and the
        // second covers 18 to 27. Span ends are exclusive, so they are given as 17 and 28.
        spString.setSpan(service, 5, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(privacy, 18, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreement.setText(spString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.tv_password)
    public void onTvPasswordClicked(){
        Bundle key = new Bundle();
        // Passes the entry mode on to the password login screen.
        key.putInt("FromCandy", fromCandy);
        readyGo(LoginPasswordActivity.class, key);

    }



    @OnClick(R.id.tv_code)
    public void onTvCodeClicked() {
        String phone = etPhone.getText().toString().trim();
        CellPhoneBody phoneBody = CellPhoneBody.CellPhoneBodyBuilder.aCellPhoneBody().withCellphone(phone).build();
        // The SMS request runs on an io thread. A true reply becomes a one-second ticker and a
        // false reply becomes an error. The ticker is cut to 61 ticks, mapped to the remaining
        // seconds, and handled on the main thread.
        Subscription subscription = manager.sms(phoneBody).
                subscribeOn(Schedulers.io()).
                flatMap(new Func1<Boolean, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Boolean aBoolean) {
                        if (aBoolean) {
                            // The first tick fires immediately, so the label shows 60s at once.
                            return Observable.interval(0, 1, TimeUnit.SECONDS);
                        } else {
                            // This message reaches the user through onError.
                            return Observable.error(new Throwable("发送失败"));
                        }
                    }
                }).
                take(61).
                map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        // take(61) lets ticks 0 to 60 through, so this yields 60, 59 and so on
                        // down to 0 before completing. For example, tick 3 shows as 57s.
                        return 60 - aLong;
                    }
                }).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // This sits below subscribeOn, so it runs on the clicking thread when the
                        // chain is subscribed. It disables the view before the request goes out,
                        // which blocks repeat sends.
                        tvCode.setEnabled(false);
                        tvCode.setTextColor(Color.GRAY);
                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // Runs after the 0s tick and restores the view for another request.
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a false reply, shows the error message and
                        // restores the view at once.
                        showMsg(e.getMessage());
                        tvCode.setEnabled(true);
                        tvCode.setText("获取验证码");
                        tvCode.setTextColor(getResources().getColor(R.color.color_45A4FF));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The binding's unbind sets this field to null, so a tick arriving
                        // afterwards skips the update.
                        if (tvCode != null) {
                            tvCode.setText(aLong + "s");
                        }
                    }
                });

        subs.add(subscription);

    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        String phone = etPhone.getText().toString().trim();
        // Checks run in the order phone, code, agreement box. The first failure shows its message
        // and stops.
        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号码");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (Strings.isBlank(code)) {
            showMsg("请输入验证码");
            return;
        }
        if (!checkBox.isChecked()) {
            showMsg("请勾选用户协议");
            return;
        }
        // Login type "1" carries the SMS code in the password field. The registration screen
        // instead logs in with type "2" and a typed password.
        LoginBody loginBody = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName(phone)
                .withLoginPassword(code)
                .withLoginType("1")
                .build();

        showLoading(true);
        manager.
                login(loginBody).
                subscribe(new BaseActivity.BaseObserver<LoginDto>() {
                    @Override
                    public void onNext(LoginDto loginDto) {
                        //没有头像时先去完善个人信息
                        if(TextUtils.isEmpty(loginDto.getHeadimageUrl())){
                            // A missing head image sends the user to profile setup in every mode.
                            // This path skips the push id upload and the LoginDto post that
                            // handleLogin does.
                            LauncherHelper.from(LoginWithSmsActivity.this).startActivity(LoginUserInfoActivity.class);
                            finish();
                        }else{
                            handleLogin(loginDto);
                        }

                    }
                });
    }

    /**
     * Routes a login that already has a head image. First-time users in mode 1 go to profile
     * setup. Other mode 1 users and all mode 2 users go to the main screen, and any other mode
     * just closes. Each path except profile setup first uploads the push id and posts the
     * LoginDto.
     */
    private void handleLogin(LoginDto loginDto) {
        if (fromCandy == 1) {
            if (loginDto.isFirstLogin()) {
                // 首次登陆弹出个人信息创建页面
                readyGoThenKill(LoginUserInfoActivity.class);
                finish();
            } else {
                showMsg("登录成功");
                registrationID();
                ModelEventBus.post(loginDto);
                toMainOrGuidePage();
                finish();
            }
        } else if (fromCandy == 2) {
            showMsg("登录成功");
            registrationID();
            ModelEventBus.post(loginDto);
            toMainOrGuidePage();
            finish();
        } else {
            showMsg("登录成功");
            registrationID();
            ModelEventBus.post(loginDto);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(LoginDto dto) {
        finish();
    }

    /**
     * 跳转到主页
     */
    private void toMainOrGuidePage() {
        // Only the main screen is opened here, and this screen is closed.
        readyGoThenKill(MainActivity.class);
    }

    /**
     * Reads the push registration id, logs it, and sends it through the manager together with
     * Server.I.getId(). A blank id sends nothing.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The result is set to OK on every resume, so a caller waiting for a result gets OK
        // whether or not login succeeded.
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_index_login;
    }
}
