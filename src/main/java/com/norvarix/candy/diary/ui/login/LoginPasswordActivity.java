/*
 * Password login screen. initViewsAndEvents wires the login, register and forgot-password taps,
 * and login validates both fields, builds a LoginBody and subscribes to
 * LoginRegisterManager.login. A reply without a head image sends the user to
 * LoginUserInfoActivity. Any other reply posts the LoginDto on ModelEventBus and closes the
 * screen.
 */
package com.norvarix.candy.diary.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.LoginUserInfoActivity;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.event.ModelEventBus;

/**
 * Log in with phone and password (login type "2"); links to registration and password reset.
 * "FromCandy" decides where a successful login goes, as on the SMS login screen.
 */
public class LoginPasswordActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etPassword;
    /**
     * Defaults to 3 both here and in getBundleExtras, so a caller that passes no FromCandy gets a
     * plain finish without MainActivity.
     */
    private int fromCandy = 3;
    private LoginRegisterManager manager;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        fromCandy = extras.getInt("FromCandy", 3);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login_password;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("密码登录");
        manager = new LoginRegisterManager(mContext);
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> readyGo(RegisteredActivity.class));
        findViewById(R.id.tv_forget).setOnClickListener(v -> readyGo(RetrievePasswordActivity.class));
    }

    private void login() {
        // Both inputs are trimmed before the blank check, so a password made only of spaces counts
        // as missing, and surrounding spaces are never sent.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (Strings.isBlank(phone)) {
            showMsg("请输入手机号码");
            return;
        }
        if (Strings.isBlank(password)) {
            showMsg("请输入密码");
            return;
        }
        LoginBody loginBody = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName(phone)
                .withLoginPassword(password)
                .withLoginType("2")
                .build();
        showLoading(true);
        subs.add(manager.login(loginBody).subscribe(new BaseObserver<LoginDto>() {
            @Override
            public void onNext(LoginDto loginDto) {
                super.onNext(loginDto);
                // TextUtils.isEmpty covers both null and empty. In either case this screen is
                // replaced by LoginUserInfoActivity, and no success message or event is sent.
                if (TextUtils.isEmpty(loginDto.getHeadimageUrl())) {
                    readyGoThenKill(LoginUserInfoActivity.class);
                    return;
                }
                showMsg("登录成功");
                ModelEventBus.post(loginDto);
                // Example: a fromCandy of 1 opens MainActivity and then finishes; 3 only finishes,
                // returning to the screen that launched this one.
                if (fromCandy == 1 || fromCandy == 2) {
                    readyGo(MainActivity.class);
                }
                finish();
            }
        }));
    }
}
