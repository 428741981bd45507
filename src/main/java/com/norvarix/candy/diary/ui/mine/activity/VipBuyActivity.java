/*
 * Sells either a VIP membership or a quantity of candy, as chosen by the "vip" extra, and takes
 * payment through WeChat or Alipay. A tap on a payment row calls order, which creates a server
 * order. Its onNext then passes the order id to wxPays or aliPays. The Alipay path fetches an
 * order string, runs PayTask on a background thread and posts the result map to mHandler on the
 * main thread. Both payment paths call customerInfo on success, which stores the new membership
 * time and points in Server.I. Every request subscription is added to subs.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.PayManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.DiamondStatusBody;
import com.norvarix.candy.diary.model.body.OrderBody;
import com.norvarix.candy.diary.model.body.PayBody;
import com.norvarix.candy.diary.model.domain.AliPayDto;
import com.norvarix.candy.diary.model.domain.CustomerInfoDto;
import com.norvarix.candy.diary.model.domain.OrderDto;
import com.norvarix.candy.diary.utils.PayUtils;
import com.norvarix.candy.diary.utils.alipay.PayResult;

import io.goooler.wechathelper.callback.WxPayListener;

import java.util.Map;

import rx.Subscription;

public class VipBuyActivity extends BaseActivity {
    /**
     * The what code for messages that carry an Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_pay)
    TextView ivPay;


    private boolean vip;
    /**
     * In VIP mode this is only shown as the price; in candy mode it is the quantity, shown,
     * multiplied by the unit price and sent as the order amount.
     */
    private String productAmount;
    private String productId;

    /**
     * WeChat payment callback: success shows the message and refreshes the cached customer info,
     * while failure only shows the message.
     */
    WxPayListener listener = new WxPayListener() {
        @Override
        public void onSucceed(String message) {
            showMsg(message);
            customerInfo();
        }

        @Override
        public void onFailed(int errorCode, String message) {
            showMsg(message);
        }
    };


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras fall back to candy mode with an empty amount and id. The candy path needs
        // productAmount to parse as a float.
        vip = extras.getBoolean("vip", false);
        productAmount = extras.getString("productAmount", "");
        productId = extras.getString("productId", "");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_vip;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("");
        if (vip) {
            imageView.setImageResource(R.mipmap.ic_vip_1);
            // Picks the membership label by product id: "3" is 7 days, "4" is one month and "5" is
            // six months. Any other id, including an empty one, gets the lifetime label.
            if (productId.equals(String.valueOf(3))) {
                tvName.setText(getString(R.string.vip_name_1, "会员7天"));
            } else if (productId.equals(String.valueOf(4))) {
                tvName.setText(getString(R.string.vip_name_1, "会员1个月"));
            } else if (productId.equals(String.valueOf(5))) {
                tvName.setText(getString(R.string.vip_name_1, "会员6个月"));
            } else {
                tvName.setText(getString(R.string.vip_name_1, "会员终身"));
            }
            tvPrice.setText(getString(R.string.tg_price, productAmount));
        } else {
            imageView.setImageResource(R.mipmap.ic_vip_2);
            tvName.setText(getString(R.string.tg_num, productAmount));
            LoginRegisterManager loginRegisterManager = new LoginRegisterManager(mContext);
            // The product list must be loaded before getProductListById can look up the unit
            // price.
            loginRegisterManager.initProductList();

            String price = loginRegisterManager.getProductListById(2).getPrice();
            // The total is unit price times quantity, so a price of "0.5" and an amount of "20"
            // give 10.0 in tg_price1.
            tvPrice.setText(getString(R.string.tg_price1, Float.parseFloat(price) * Float.parseFloat(productAmount)));
        }

    }


    private void wxPays(String orderid) {

        // The order type is passed as "1", the same value aliPays receives from order.
        PayUtils.wxPay(mContext, orderid, "1", listener);
    }

    /**
     * A type of 1 pays with WeChat and any other value with Alipay. A VIP order always asks for
     * quantity "1", while a candy order asks for productAmount.
     */
    private void order(int type) {
        Subscription subscribe = new DiaryManager()
                .order(OrderBody.OrderBodyBuilder.anOrderBody()
                        .withCustomerId(Server.I.getId())
                        .withProductAmount(vip ? "1" : productAmount)
                        .withProductId(productId)
                        .build())
                .subscribe(new BaseObserver<OrderDto>() {
                    @Override
                    public void onNext(OrderDto dto) {
                        super.onNext(dto);

                        if (type == 1) {
                            wxPays(dto.getOrderId());
                        } else {
                            aliPays(dto.getOrderId(), "1");
                        }
                    }
                });
        // Adds the subscription to the base activity's subs collection.
        subs.add(subscribe);
    }

    /**
     * Refreshes the cached membership time and point balance in Server.I after a payment; this
     * screen's views are not updated.
     */
    private void customerInfo() {
        Subscription subscribe = new DiaryManager()
                .customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
                        .withCustomerId(Server.I.getId())
                        .build())
                .subscribe(new BaseObserver<CustomerInfoDto>() {
                    @Override
                    public void onNext(CustomerInfoDto dto) {
                        super.onNext(dto);

                        CustomerInfoDto.CustomerInfoBean customerInfo = dto.getCustomerInfo();
                        Server.I.setCustomerLevelTime(dto.getCustomerLevelTime());
                        Server.I.setUserPoint(customerInfo.getUserPoint());

                    }
                });
        subs.add(subscribe);
    }

    /**
     * The WeChat row passes 1 to order and the Alipay row passes 0.
     */
    @OnClick({R.id.ll_wx_pay, R.id.ll_ali_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_pay:
                order(1);
                break;
            case R.id.ll_ali_pay:
                order(0);
                break;
        }
    }

    /**
     * Asks the server for the signed Alipay order string for this order, then starts the Alipay
     * client with it. A null body starts nothing and shows no message.
     */
    private void aliPays(String orderid, String orderType) {

        PayBody body = PayBody.PayBodyBuilder.aPayBody()
                .withOrderId(orderid)
                .withOrderType(orderType)
                .build();
        PayManager payManager = new PayManager();
        Subscription subscribe = payManager.aliPay(body)
                .subscribe(new BaseObserver<AliPayDto>() {
                    @Override
                    public void onNext(AliPayDto dto) {
                        final String authInfo = dto.getBody();
                        if (authInfo != null) {
                            // payV2 waits until the user leaves the payment flow, so it runs on
                            // its own thread. The result comes back through mHandler so that UI
                            // work happens on the main thread.
                            Runnable authRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipBuyActivity.this);
                                    Map<String, String> result = alipay.payV2(authInfo, true);
                                    Log.i("msp", result.toString());

                                    // The handler reads what to know the message holds a result
                                    // map and casts obj back to that map.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);

                                }
                            };
                            // 必须异步调用
                            Thread authThread = new Thread(authRunnable);
                            authThread.start();
                        }
                    }
                });
        subs.add(subscribe);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showMsg(getString(R.string.pay_success));
                        // After a reported success, reloads the membership time and points that
                        // the server now holds.
                        customerInfo();

                    } else {


                        // Any other status, including cancellation or no status at all, is
                        // reported as a failure.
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
