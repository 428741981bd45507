/*
 * Shows the current customer's diamond totals and list, lets the user switch two status settings,
 * and opens the deposit and withdraw screens. customerDiamond fetches one CustomerDiamondDto and
 * writes it into the bound text views, the adapter and two pairs of toggle buttons.
 * updateDiamondStatus posts a change and, on success, calls customerDiamond again, so the toggles
 * are redrawn from the server's answer rather than from the click itself. Each request's
 * Subscription is added to the inherited subs collection, and onResume repeats the fetch.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.CustomerDiamondBody;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.domain.CustomerDiamondDto;
import com.norvarix.candy.diary.ui.mine.adapter.DreamAdapter;

import rx.Subscription;

public class DreamActivity extends BaseActivity {


    @BindView(R.id.actionbar_bottom_line)
    View actionbar_bottom_line;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_zz_num)
    TextView tvZzNum;
    @BindView(R.id.tv_zz_gk)
    TextView tvZzGk;
    @BindView(R.id.tv_zz_ngk)
    TextView tvZzNgk;
    @BindView(R.id.tv_sd)
    TextView tvSd;
    @BindView(R.id.tv_sd_gk)
    TextView tvSdGk;
    @BindView(R.id.tv_sd_ngk)
    TextView tvSdNgk;
    @BindView(R.id.tv_tx)
    TextView tvTx;
    @BindView(R.id.tv_cr)
    TextView tvCr;

    /**
     * Holds the list rows; each successful customerDiamond response replaces its data as a whole
     * through setData.
     */
    private DreamAdapter dreamAdapter;

    private DiaryManager diaryManager;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        actionbar_bottom_line.setVisibility(View.GONE);
        setTitle("我的梦想");
        // Must be assigned before customerDiamond on the next line, which calls
        // diaryManager.customerDiamond at once.
        diaryManager = new DiaryManager();
        customerDiamond();

        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dreamAdapter = new DreamAdapter(mContext);
        rv.setAdapter(dreamAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dream;
    }

    /**
     * The first argument to updateDiamondStatus picks the setting ("1" for the tv_zz pair, "2" for
     * the tv_sd pair) and the second is the new status ("1" for a gk button, "0" for an ngk
     * button). customerDiamond later highlights the gk button only when the server reports "1".
     * tv_sd and tv_zz_num have no case here, so clicks on them do nothing.
     */
    @OnClick({R.id.tv_sd, R.id.tv_zz_gk, R.id.tv_zz_ngk,R.id.tv_sd_gk, R.id.tv_sd_ngk,R.id.tv_cr, R.id.tv_tx, R.id.tv_zz_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zz_gk:
                updateDiamondStatus("1", "1");
                break;
            case R.id.tv_zz_ngk:
                updateDiamondStatus("1", "0");
                break;

            case R.id.tv_sd_gk:
                updateDiamondStatus("2", "1");
                break;
            case R.id.tv_sd_ngk:
                updateDiamondStatus("2", "0");
                break;
            case R.id.tv_cr://存入
                // When this screen comes back to the foreground, onResume refetches the figures.
                readyGo(DreamDepositActivity.class);
                break;
            case R.id.tv_tx://提现
                readyGo(DreamExtractActivity.class);
                break;

        }
    }

    //更新钻石状态
    private void updateDiamondStatus(String type, String status) {
        // Example: tapping tv_sd_ngk sends type "2" and status "0" for the current Server.I id;
        // after success, the refetch marks tv_sd_ngk as selected once the server reports a status
        // other than "1".
        DiamondStatusBody body = DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
                .withCustomerId(Server.I.getId())
                .withStatus(status)
                .withType(type).build();
        // Only onNext is overridden, so a failed request gets no toast from here and the screen is
        // not refetched.
        Subscription subscribe = diaryManager.diamondStatus(body).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                super.onNext(b);
                showMsg("成功");
                customerDiamond();
            }
        });
        subs.add(subscribe);
    }


    /**
     * 钻石详情
     */
    private void customerDiamond() {
        // Asks for page 1 with a page size of 1000000, so the whole list comes from this one
        // request and no later page is ever fetched.
        CustomerDiamondBody body = CustomerDiamondBody.CustomerDiamondBodyBuilder.aCustomerDiamondBody()
                .withPage(1)
                .withPageSize(1000000)
                .withCustomerId(Server.I.getId()).build();
        Subscription subscribe = diaryManager.customerDiamond(body).subscribe(new BaseObserver<CustomerDiamondDto>() {
            @Override
            public void onNext(CustomerDiamondDto dto) {
                super.onNext(dto);
                tvNum.setText(getString(R.string.dreamcoin_balance, dto.getUserDiamond()));
                tvZzNum.setText(getString(R.string.cumulative_sponsorship_of_dreamcoin, dto.getDeclineDiamondNum()));
                tvSd.setText(getString(R.string.received_dreamcoin, dto.getRiseDiamondNum()));
                dreamAdapter.setData(dto.getList());

                // Each pair acts as a two-way toggle: one button gets the selected background and
                // white text, the other the normal background and the 609EEE color. Any value
                // other than "1" selects the ngk button. equals is called on the status, so it
                // must not be null.
                if(dto.getConsumeDiamondStatus().equals("1")) {
                    tvZzGk.setBackgroundResource(R.mipmap.ic_gk_select);
                    tvZzGk.setTextColor(getResources().getColor(R.color.white));
                    tvZzNgk.setBackgroundResource(R.mipmap.ic_gk_normal);
                    tvZzNgk.setTextColor(getResources().getColor(R.color.color_609EEE));
                }else {
                    tvZzNgk.setBackgroundResource(R.mipmap.ic_gk_select);
                    tvZzNgk.setTextColor(getResources().getColor(R.color.white));
                    tvZzGk.setBackgroundResource(R.mipmap.ic_gk_normal);
                    tvZzGk.setTextColor(getResources().getColor(R.color.color_609EEE));
                }
                // Same toggle for the tv_sd pair, driven by the have-diamond status instead of the
                // consume-diamond status.
                if(dto.getHaveDiamondStatus().equals("1")) {
                    tvSdGk.setBackgroundResource(R.mipmap.ic_gk_select);
                    tvSdGk.setTextColor(getResources().getColor(R.color.white));
                    tvSdNgk.setBackgroundResource(R.mipmap.ic_gk_normal);
                    tvSdNgk.setTextColor(getResources().getColor(R.color.color_609EEE));
                }else {
                    tvSdNgk.setBackgroundResource(R.mipmap.ic_gk_select);
                    tvSdNgk.setTextColor(getResources().getColor(R.color.white));
                    tvSdGk.setBackgroundResource(R.mipmap.ic_gk_normal);
                    tvSdGk.setTextColor(getResources().getColor(R.color.color_609EEE));
                }
            }
        });
        subs.add(subscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground, for example after a screen
        // opened through readyGo closes.
        customerDiamond();
    }
}
