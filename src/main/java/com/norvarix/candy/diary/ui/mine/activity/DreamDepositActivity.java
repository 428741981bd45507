/*
 * Lets the user pick one of six fixed deposit options and pay for it with WeChat or Alipay. An
 * item click stores the choice in candyInfoBean and resets the screen to the confirm step. tv_ok
 * reveals the payment buttons, and each payment button calls order, which creates a server order
 * and then starts wxPays or aliPays. A WeChat success credits diamonds through addDiamond. An
 * Alipay result comes back on a worker thread, is passed to the main thread through mHandler and,
 * on success, refreshes the cached customer data through customerInfo.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.PayManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.DiamondBody;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.body.OrderBody;
import com.norvarix.candy.diary.model.body.PayBody;
import com.norvarix.candy.diary.model.domain.AliPayDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.OrderDto;
import com.norvarix.candy.diary.ui.mine.adapter.DreamDepositAdapter;
import com.norvarix.candy.diary.ui.mine.bean.CandyInfoBean;
import com.norvarix.candy.diary.utils.PayUtils;
import com.norvarix.candy.diary.utils.alipay.PayResult;

import io.goooler.wechathelper.callback.WxPayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class DreamDepositActivity extends BaseActivity {


    /**
     * Tag for Alipay results posted to mHandler; handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.actionbar_bottom_line)
    View actionbar_bottom_line;
    @BindView(R.id.ll_30)
    RecyclerView recyclerView;
    @BindView(R.id.pay_way)
    LinearLayout payWay;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_ali)
    LinearLayout tvAli;
    @BindView(R.id.tv_wechat)
    LinearLayout tvWechat;

    /**
     * Created with the activity; initViewsAndEvents fills it with the six options, and it stores
     * each option's selected flag.
     */
    private DreamDepositAdapter mAdapter = new DreamDepositAdapter();

    private DiaryManager diaryManager;

    /**
     * The option tapped last. It is null until the first item click, and both payment buttons read
     * its productId, so a payment click needs a selection first.
     */
    private CandyInfoBean candyInfoBean;
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        // Two columns, so the six options show as three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        List<CandyInfoBean> list = new ArrayList<>();


        list.add(new CandyInfoBean("4", "4", "9"));
        list.add(new CandyInfoBean("8", "8", "10"));
        list.add(new CandyInfoBean("20", "20", "11"));
        list.add(new CandyInfoBean("40", "40", "12"));

        list.add(new CandyInfoBean("100", "100", "13"));
        list.add(new CandyInfoBean("300", "300", "14"));

        mAdapter.setNewData(list);
        recyclerView.setAdapter(mAdapter);
        actionbar_bottom_line.setVisibility(View.GONE);
        setTitle("");
        // Example: with item 0 selected, tapping item 2 shows tv_ok and hides the payment buttons,
        // then sets the selected flags to false, false, true, false, false, false. Tapping the
        // item that is already selected skips the reset, so payment buttons that are open stay
        // open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CandyInfoBean> data = adapter.getData();
            if (!data.get(position).selected) {
                tvOk.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.GONE);
            }
            for (int i = 0; i < data.size(); i++) {
                data.get(i).selected = i == position;
            }
            candyInfoBean = data.get(position);
            // Passing the same list back makes the grid redraw with the new selected flags.
            mAdapter.setNewData(data);
        });

        diaryManager = new DiaryManager();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dream_deposit;
    }

    // 添加钻石
    private void addDiamond(String changeDiamond) {
        // Sends the diamond change for the current customer; wxPays supplies the count. A
        // successful call only shows a toast.
        DiamondBody diamondBody = DiamondBody.DiamondBodyBuilder.aDiamondBody()
                .withCustomerId(Server.I.getId())
                .withChangeDiamond(changeDiamond)
                .build();
        Subscription subscription = diaryManager.addDiamond(diamondBody).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                super.onNext(b);
                showMsg("存入成功");
            }
        });
        subs.add(subscription);
    }

    private void customerInfo() {
        // Uses a fresh DiaryManager here rather than the field.
        DiaryManager diaryManager = new DiaryManager();
        Subscription subscription = diaryManager.customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(Server.I.getId()).build()).subscribe(new BaseObserver<CustomerInfoDto>() {
            @Override
            public void onNext(CustomerInfoDto customerInfoDto) {

                super.onNext(customerInfoDto);
                CustomerInfoDto.CustomerInfoBean customerInfo = customerInfoDto.getCustomerInfo();
                // Updates the shared Server.I fields, so later reads of Server.I see the new level
                // time and user point after an Alipay payment.
                Server.I.setCustomerLevelTime(customerInfoDto.getCustomerLevelTime());
                Server.I.setUserPoint(customerInfo.getUserPoint());
            }
        });
        subs.add(subscription);
    }


    /**
     * tv_ok moves the user from the confirm step to the payment step. The two payment buttons
     * differ only in the payWay flag, 1 for WeChat and 0 for Alipay, and both pass a product
     * amount of "1".
     */
    @OnClick({R.id.tv_wechat, R.id.tv_ali, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat:
                order("1", 1, candyInfoBean.productId);
                break;
            case R.id.tv_ali:
                order("1", 0, candyInfoBean.productId);
                break;
            case R.id.tv_ok:
                payWay.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.GONE);
                break;
        }

    }

    private void wxPays(String orderId, String num) {
        // Runs after the WeChat flow ends. Both outcomes show the returned text, and only
        // onSucceed credits diamonds, passing num on unchanged.
        PayUtils.wxPay(mContext, orderId, "1", new WxPayListener() {
            @Override
            public void onSucceed(String s) {
                showMsg(s);
                addDiamond(num);
            }

            @Override
            public void onFailed(int i, String s) {
                showMsg(s);
            }
        });
    }

    WxPayListener listener = new WxPayListener() {
        @Override
        public void onSucceed(String s) {

        }

        @Override
        public void onFailed(int i, String s) {


        }
    };

    /**
     * The order is created first because both payment paths need the server's order id. payWay 1
     * goes to WeChat with productAmount as the diamond count; any other value goes to Alipay with
     * order type "1".
     */
    private void order(String productAmount, int payWay, String productId) {
        DiaryManager diaryManager = new DiaryManager();
        OrderBody orderBody = OrderBody.OrderBodyBuilder.anOrderBody()
                .withCustomerId(Server.I.getId())
                .withProductAmount(productAmount)
                .withProductId(productId)
                .build();
        Subscription subscribe1 = diaryManager.order(orderBody).subscribe(new BaseObserver<OrderDto>() {
            @Override
            public void onNext(OrderDto orderDto) {
                super.onNext(orderDto);
                if (payWay == 1) {
                    wxPays(orderDto.getOrderId(), productAmount);
                } else {
                    aliPays(orderDto.getOrderId(),"1");
                }
            }
        });
        subs.add(subscribe1);

    }

    private void aliPays(String orderId, String orderType) {
        // Asks the server for the Alipay order string that belongs to this order id and order
        // type.
        PayBody payBody = PayBody.PayBodyBuilder.aPayBody()
                .withOrderId(orderId)
                .withOrderType(orderType)
                .build();
        PayManager payManager = new PayManager();
        Subscription subscription = payManager.aliPay(payBody).subscribe(new BaseObserver<AliPayDto>() {
            @Override
            public void onNext(AliPayDto aliPayDto) {
                String orderInfo = aliPayDto.getBody();
                // With a null body nothing more happens, and the user sees no message.
                if (orderInfo != null) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(DreamDepositActivity.this);
                            // payV2 blocks until the Alipay flow finishes, so it runs on the
                            // thread started below and not on the main thread; true asks the SDK
                            // to show its loading view.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Log.i("msp", result.toString());

                            // Views cannot be touched from this thread, so the result map goes to
                            // mHandler as the message object.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                }
            }
        });
        subs.add(subscription);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg(getString(R.string.pay_success));
                        customerInfo();
                    } else {
                        showMsg(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
