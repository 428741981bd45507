/*
 * Screen where the user enters an account for authentication. On setup it fetches the stored
 * account for the current customer and prefills the text field. The submit button sends the
 * entered account plus an access flag taken from checkbox1 through AuthenticationManager, then
 * closes the screen on success. Both requests are added to subs. authenticationManager is created
 * in initViewsAndEvents, which must run before onViewClicked.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.AuthenticationManager;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.AuthenticationBody;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;

import rx.Subscription;

public class AuthenticateWXActivity extends BaseActivity {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    RadioButton checkbox2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private AuthenticationManager authenticationManager;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("微信");
        authenticationManager = new AuthenticationManager();

        // checkbox1 is forced on and made non-clickable, so the flag sent on submit stays at its
        // checked value unless other code changes it.
        checkbox1.setChecked(true);
        checkbox1.setClickable(false);

        authenticationInfo();
    }

    private void authenticationInfo() {
        Subscription subscribe = new DiaryManager().authenticationInfo( Server.I.getId() ).subscribe( new BaseObserver<AuthenticationInfoDto>(){
            @Override
            public void onNext(AuthenticationInfoDto authenticationInfoDto ) {
                super.onNext( authenticationInfoDto );
                String content = authenticationInfoDto.getWxAccount();
                // A blank account from the server leaves the field empty rather than showing the
                // raw value.
                etContent.setText( Strings.isBlank( content ) ? "" : content );
            }
        } );
        subs.add( subscribe );
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authenticate_wx;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String content = etContent.getText().toString();
        boolean checked = checkbox1.isChecked();
        checkbox2.isChecked();

        // Blank input stops here with a message, and no request is sent.
        if (Strings.isBlank(content)) {
            showMsg("请输入微信");
            return;
        }

        AuthenticationBody body = AuthenticationBody.AuthenticationBodyBuilder.anAuthenticationBody()
                .withWxAccount(content)
                .withCustomerId(Server.I.getId())
                .withWxAccessRestriction(checked ? "0" : "1")
                .build();

        Subscription subscribe = authenticationManager.authentication(body)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        showMsg("已提交认证");
                        // In this class, finish is reached only from onNext, after the server has
                        // answered.
                        finish();
                    }
                });
        subs.add(subscribe);
    }
}
