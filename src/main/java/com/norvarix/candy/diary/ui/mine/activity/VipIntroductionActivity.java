/*
 * Shows the user's candy balance, membership status and the VIP plans on offer, and links to the
 * candy purchase screen. Setup first reads two local config numbers into the candy labels. It then
 * starts three server requests that each update their own views when they return. customerInfo
 * fills the balance and membership text and caches both in Server.I. The first vip request fills
 * the plan list and picks its layout. The second reads the candy bundle price.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.VipDataDto;
import com.norvarix.candy.diary.ui.mine.adapter.VipIntroAdapter;

import java.util.List;

import rx.Subscription;

public class VipIntroductionActivity extends BaseActivity {
    @BindView(R.id.tv_candy_num)
    TextView tvCandyNum;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_vip_candy)
    TextView tvVipCandy;
    @BindView(R.id.tv_candy)
    TextView tvCandy;
    @BindView(R.id.tv_candy_desc)
    TextView tvCandyDesc;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.actionbar_bottom_line)
    View actionbar_bottom_line;


    /**
     * One manager is shared by all three requests made during setup.
     */
    private DiaryManager diaryManager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vip_introduction;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("");
        actionbar_bottom_line.setVisibility(View.GONE);

        LoginRegisterManager loginRegisterManager = new LoginRegisterManager(mContext);
        // Config entries 1 and 5 supply the numbers for the plain and VIP candy labels.
        int number = loginRegisterManager.getConfigById(1).getNumber();

        int number1 = loginRegisterManager.getConfigById(5).getNumber();


        tvCandy.setText(getString(R.string.formart_candy, number));
        tvVipCandy.setText(getString(R.string.formart_candy_vip, number1));

        // A two-column grid is set at first; the vip response may replace it once the plan count
        // is known.
        rvVip.setLayoutManager(new GridLayoutManager(mContext, 2));
        final VipIntroAdapter vipIntroAdapter = new VipIntroAdapter(mContext);
        rvVip.setAdapter(vipIntroAdapter);

        diaryManager = new DiaryManager();

        DiamondStatusBody diamondStatusBody = DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
                .withCustomerId(Server.I.getId())
                .build();
        Subscription customerInfo = diaryManager.customerInfo(diamondStatusBody)
                .subscribe(new BaseObserver<CustomerInfoDto>() {
                    @Override
                    public void onNext(CustomerInfoDto dto) {
                        super.onNext(dto);


                        CustomerInfoDto.CustomerInfoBean customerInfo = dto.getCustomerInfo();
                        // The point balance comes from the server each time the screen opens, not
                        // from the Server.I cache.
                        tvCandyNum.setText(getString(R.string.candy_num, customerInfo.getUserPoint()));

                        int customerLevelTime = dto.getCustomerLevelTime();

                        // A membership time of -1 means permanent and shows the permanent label.
                        // Any other value is shown as days left, so 30 gives days_remaining with
                        // 30.
                        if (customerLevelTime == -1) {
                            tvVip.setText(getString(R.string.formart_string, "永久"));
                        } else {
                            tvVip.setText(getString(R.string.days_remaining, customerLevelTime));
                        }

                        // Caches the fresh values in the same way VipBuyActivity does after a
                        // payment.
                        Server.I.setCustomerLevelTime(dto.getCustomerLevelTime());
                        Server.I.setUserPoint(customerInfo.getUserPoint());
                    }
                });
        subs.add(customerInfo);

        Subscription vip = diaryManager.vip()
                .subscribe(new BaseObserver<VipDataDto>() {
                    @Override
                    public void onNext(VipDataDto listDto) {
                        super.onNext(listDto);

                        // More than one plan gives a two-column grid; one plan, or none, gives a
                        // single vertical list. For example, 3 plans make a grid and 1 plan fills
                        // the width.
                        if (listDto.getVipList().size() > 1) {
                            rvVip.setLayoutManager(new GridLayoutManager(mContext, 2));
                        } else {
                            rvVip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        }
                        vipIntroAdapter.setData(listDto.getVipList());
                    }
                });
        subs.add(vip);


        // A second vip request that only reads the point list for the candy description.
        Subscription vip1 = diaryManager.vip()
                .subscribe(new BaseObserver<VipDataDto>() {
                    @Override
                    public void onNext(VipDataDto listDto) {
                        super.onNext(listDto);

                        List<VipDataDto.PointListBean> pointList = listDto.getPointList();
                        // Needs at least one entry in the point list; the first entry's price
                        // fills a_group_of_sweets.
                        tvCandyDesc.setText(getString(R.string.a_group_of_sweets, pointList.get(0).getPrice()));
                    }
                });
        subs.add(vip1);
    }

    @OnClick({R.id.tv_candy_num, R.id.tv_vip, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the candy count and the membership text fall through and do nothing.
            case R.id.tv_candy_num:
            case R.id.tv_vip:
                break;
            case R.id.tv_confirm:
                // Only the confirm button leads anywhere, to the candy purchase screen.
                readyGo(BuyCandyActivity.class);
                break;
        }
    }
}
