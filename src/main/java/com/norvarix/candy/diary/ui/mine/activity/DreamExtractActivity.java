/*
 * Screen where the user withdraws an amount typed into etNum through one of three routes. On start
 * it loads the user's authentication info into a field and shows the withdrawal price from the
 * diamond config in tvDesc. The Alipay route opens a PopTx popup, whose result goes to
 * withdrawal(PopTx.Ali). The WeChat route logs in through WxHelper, trades the returned code for
 * an openid in openid(), and then calls withdrawal(String). The bank route opens
 * DreamExtractBindBankCardActivity with the amount. Before any request or hand-off, each route
 * requires that authentication has loaded, that the amount is non-blank and at least 100, and that
 * identityStatus is 1. If identityStatus is not 1, it shows PopAu instead.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.OpenIdBody;
import com.norvarix.candy.diary.model.body.WithdrawalBody;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.model.domain.DiamondConfigDto;
import com.norvarix.candy.diary.model.domain.OpenidDto;
import com.norvarix.candy.diary.pop.PopAu;
import com.norvarix.candy.diary.pop.PopTx;

import io.goooler.wechathelper.WxHelper;
import io.goooler.wechathelper.callback.WxLoginListener;

import rx.Subscription;

/** 提取梦想 */
public class DreamExtractActivity extends BaseActivity {
  @BindView(R.id.actionbar_bottom_line)
  View actionbar_bottom_line;

  @BindView(R.id.tv_ali)
  TextView tvAli;

  @BindView(R.id.tv_wechat)
  TextView tvWechat;

  @BindView(R.id.tv_bank)
  TextView tvBank;

  @BindView(R.id.et_num)
  EditText etNum;

  @BindView(R.id.tv_desc)
  TextView tvDesc;

  /**
   * Created in initViewsAndEvents, so every request method here relies on that having run first.
   */
  private DiaryManager diaryManager;

  /**
   * Null until the authentication request delivers a value; every route returns silently while it
   * is still null.
   */
  private AuthenticationInfoDto authentication;

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    this.diaryManager = new DiaryManager();
    actionbar_bottom_line.setVisibility(View.GONE);
    setTitle("提取梦想");

    // Runs at the same time as the diamond request below; the order of their results is not fixed.
    Subscription s =
        diaryManager
            .authenticationInfo(Server.I.getId())
            .subscribe(
                new BaseObserver<AuthenticationInfoDto>() {
                  @Override
                  public void onNext(AuthenticationInfoDto o) {
                    super.onNext(o);
                    authentication = o;
                    o.getIdentityStatus();
                  }
                });
    // Kept in subs alongside the other subscriptions made by this screen.
    subs.add(s);

    Subscription s2 =
        diaryManager
            .diamond()
            .subscribe(
                new BaseObserver<DiamondConfigDto>() {
                  @Override
                  public void onNext(DiamondConfigDto o) {
                    super.onNext(o);
                    double diamondPrice = o.getDiamondWithdrawalPrice();
                    // The price fills the format placeholder in the dream_coin_mention string
                    // resource.
                    tvDesc.setText(getString(R.string.dream_coin_mention, diamondPrice));
                  }
                });
    subs.add(s2);
  }

  @OnClick({R.id.tv_ali, R.id.tv_wechat, R.id.tv_bank, R.id.iv_ali, R.id.iv_wechat, R.id.iv_bank})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_ali:
        PopTx pop = new PopTx(this, tvAli);
        // The method reference resolves to the withdrawal(PopTx.Ali) overload because the listener
        // delivers a PopTx.Ali.
        pop.setOnDataListener(this::withdrawal);
        break;
      case R.id.tv_wechat:
        wxLogin();
        break;
      case R.id.tv_bank:
        // A bank click before the authentication response arrives does nothing and shows no
        // message.
        if (authentication == null) return;
        if (Strings.isBlank(etNum.getText().toString())) {
          showMsg("请输入要提取的梦想果数量");
          return;
        }
        // parseInt throws NumberFormatException for text that is not a plain int, such as a value
        // above 2147483647. For example, "99" shows the minimum message and "100" passes.
        if (Integer.parseInt(etNum.getText().toString()) < 100) {
          showMsg("100个梦想果起提");
          return;
        }
        // identityStatus 1 counts as verified; any other value shows PopAu anchored to
        // actionbar_bottom_line.
        if (authentication.getIdentityStatus() == 1) {
          Bundle bundle = new Bundle();
          // The amount is passed as the raw text under the key "diamondAmount", which the
          // bank-card screen reads back.
          bundle.putString("diamondAmount", etNum.getText().toString());
          readyGo(DreamExtractBindBankCardActivity.class, bundle);
        } else {
          // 无认证
          new PopAu(this, actionbar_bottom_line);
        }
        break;
    }
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_dream_extract;
  }

  /**
   * The string delivered on success is passed straight to openid() as the login code; a failure is
   * only logged with its code.
   */
  private void wxLogin() {
    WxHelper.getInstance()
        .login(
            mContext,
            new WxLoginListener() {
              @Override
              public void onSucceed(String s) {
                Logger.e(s);
                openid(s);
              }

              @Override
              public void onFailed(int code) {
                Logger.e("" + code);
              }
            });
  }

  /**
   * Alipay withdrawal of type "3", using the name and account entered in the popup. The same
   * checks as the bank route run first.
   */
  private void withdrawal(PopTx.Ali o) {
    if (authentication == null) return;
    if (Strings.isBlank(etNum.getText().toString())) {
      showMsg("请输入要提取的梦想果数量");
      return;
    }
    if (Integer.parseInt(etNum.getText().toString()) < 100) {
      showMsg("100个梦想果起提");
      return;
    }
    if (authentication.getIdentityStatus() == 1) {
      WithdrawalBody body =
          WithdrawalBody.WithdrawalBodyBuilder.aWithdrawalBody()
              .withCustomerId(Server.I.getId())
              .withType("3")
              .withCustomerName(o.name) // 支付宝姓名
              .withAlipayAccount(o.aliPayNum) // 支付宝账号
              .withDiamondAmount(etNum.getText().toString()) // 梦想币数量
              .build();
      Subscription s =
          diaryManager
              .withdrawal(body)
              .subscribe(
                  new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                      super.onNext(o);
                      showMsg("成功");
                      // The screen closes only after the server reports success; a failed request
                      // leaves it open.
                      finish();
                    }
                  });
      subs.add(s);
    } else {
      // 无认证
      new PopAu(this, actionbar_bottom_line);
    }
  }

  /**
   * The checks run again here, after WeChat login returns, so the amount is read as it is at that
   * moment. Only after they pass is the code sent with the customer id to get an openid.
   */
  private void openid(String s) {
    if (authentication == null) return;
    if (Strings.isBlank(etNum.getText().toString())) {
      showMsg("请输入要提取的梦想果数量");
      return;
    }
    if (Integer.parseInt(etNum.getText().toString()) < 100) {
      showMsg("100个梦想果起提");
      return;
    }
    if (authentication.getIdentityStatus() == 1) {
      OpenIdBody body =
          OpenIdBody.OpenIdBodyBuilder.anOpenIdBody().withCode(s).withCustomerId(Server.I.getId()).build();
      Subscription s1 =
          diaryManager
              .openid(body)
              .subscribe(
                  new BaseObserver<OpenidDto>() {
                    @Override
                    public void onNext(OpenidDto o) {
                      super.onNext(o);
                      // Passes the openid to the String overload, which starts the actual
                      // withdrawal.
                      withdrawal(o.getOpenid());
                    }
                  });
      subs.add(s1);
    } else {
      // 无认证
      new PopAu(this, actionbar_bottom_line);
    }
  }

  /**
   * WeChat withdrawal of type "2". It does no checks of its own and relies on openid() having
   * checked first. It re-reads etNum, so an edit made during the openid round trip changes the
   * amount that is sent.
   */
  private void withdrawal(String s) {
    WithdrawalBody body =
        WithdrawalBody.WithdrawalBodyBuilder.aWithdrawalBody()
            .withCustomerId(Server.I.getId())
            .withType("2")
            .withWxAccount(s) // 微信的openid
            .withDiamondAmount(etNum.getText().toString()) // 梦想币数量
            .build();
    Subscription s1 =
        diaryManager
            .withdrawal(body)
            .subscribe(
                new BaseObserver<Boolean>() {
                  @Override
                  public void onNext(Boolean o) {
                    super.onNext(o);
                    showMsg("成功");
                    finish();
                  }
                });
    subs.add(s1);
  }
}
