/*
 * Screen that collects bank card details and submits a bank withdrawal for an amount handed over
 * in the launch extras. On start it loads the bank list from the server into the spinner and
 * selects the first entry. The submit button opens a confirm dialog; only confirming runs
 * bindCard. bindCard checks the name and card number, then sends a type "5" withdrawal with the
 * spinner's bank name. The screen closes when the server reports success.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.WithdrawalBody;
import com.norvarix.candy.diary.model.domain.BankListDto;

import java.util.List;

import lib.demo.spinner.MaterialSpinner;

import rx.Subscription;

/** 绑定银行卡 */
public class DreamExtractBindBankCardActivity extends BaseActivity {
  @BindView(R.id.et_name)
  EditText etName;

  @BindView(R.id.et_id)
  EditText etId;

  @BindView(R.id.et_bank)
  EditText etBank;

  @BindView(R.id.tv_submit)
  TextView tvSubmit;

  @BindView(R.id.bank)
  MaterialSpinner spinnerBank;

  private DiaryManager diaryManager;

  /**
   * Kept as text exactly as passed in; it is sent unchanged in the withdrawal body.
   */
  private String diamondAmount; // 梦想币数量

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Falls back to "0" when the launching screen did not set the key.
    diamondAmount = extras.getString("diamondAmount", "0");
  }

  @Override
  protected void initViewsAndEvents(Bundle savedInstanceState) {
    setTitle("银行卡绑定");
    this.diaryManager = new DiaryManager();

    spinnerBank.setOnItemSelectedListener(
        new MaterialSpinner.OnItemSelectedListener<String>() {
          @Override
          public void onItemSelected(
              MaterialSpinner view, int position, long id, String item) {}
        });

    spinnerBank.setOnNothingSelectedListener(
        new MaterialSpinner.OnNothingSelectedListener() {
          @Override
          public void onNothingSelected(MaterialSpinner spinner) {
            int selectedIndex = spinner.getSelectedIndex();
          }
        });

    Subscription s =
        diaryManager
            .bankList()
            .subscribe(
                new BaseObserver<List<BankListDto>>() {
                  @Override
                  public void onNext(List<BankListDto> o) {
                    super.onNext(o);
                    // Bank names are copied in list order, so spinner index i shows the name of
                    // o.get(i).
                    String[] listStr = new String[o.size()];
                    for (int i = 0; i < o.size(); i++) {
                      listStr[i] = o.get(i).getBankName();
                    }
                    spinnerBank.setItems(listStr);
                    // Selecting index 0 makes the spinner text hold the first bank's name, which
                    // bindCard then sends.
                    spinnerBank.setSelectedIndex(0);
                  }
                });
    subs.add(s);
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_dream_extract_bind_bank_card;
  }

  @OnClick(R.id.tv_submit)
  public void onViewClicked() {
    // bindCard runs only from the dialog's confirm callback.
    DialogHelp.getConfirmDialog(mContext, "请确认银行卡号无误后点击\"确认\"按钮", (dialog, which) -> bindCard()).show();
  }

  private void bindCard() {
    String name = etName.getText().toString();
    String id = etId.getText().toString();
    String bank = etBank.getText().toString();
    // The bank name is taken from the spinner's displayed text, not from a list index.
    String spinner = spinnerBank.getText().toString();

    // Only the name and the card number are checked before sending; the other inputs pass as they
    // are.
    if (Strings.isBlank(name)) {
      showMsg("请输入真实姓名");
      return;
    }
    if (Strings.isBlank(bank)) {
      showMsg("请输入银行卡号码");
      return;
    }

    // Type "5" marks this as the bank route. The amount comes from the extras, not from anything
    // on this screen.
    WithdrawalBody body =
        WithdrawalBody.WithdrawalBodyBuilder.aWithdrawalBody()
            .withCustomerId(Server.I.getId())
            .withType("5")
            .withCustomerName(name) // 客户姓名
            .withBankCardNo(bank) // 银行卡号
            .withDiamondAmount(diamondAmount) // 梦想币数量
            .withBankName(spinner) // 银行名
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
                    // The screen closes only on a success result; on a failed request the user
                    // stays on the form.
                    finish();
                  }
                });
    subs.add(s);
  }
}
