/*
 * Shows the membership purchase screen. It loads the current customer's avatar, nickname and vip
 * time, fills a two-column grid with four fixed plans, and lets the user pick one. Picking a plan
 * shows tvOk, and tapping tvOk swaps in the payment-method row. Choosing Alipay or WeChat first
 * creates an order on the server, then hands its order id to the matching payment path, and each
 * path refreshes the customer's level time and points on Server.I after a success. Alipay runs on
 * a worker thread and reports back through mHandler, which onDestroy clears.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.ray.common.lang.Strings;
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
import com.norvarix.candy.diary.ui.mine.adapter.BuyVipAdapter;
import com.norvarix.candy.diary.ui.mine.bean.CandyInfoBean;
import com.norvarix.candy.diary.utils.CommonItemDecoration;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.PayUtils;
import com.norvarix.candy.diary.utils.alipay.PayResult;

import io.goooler.wechathelper.callback.WxPayListener;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscription;

public class BuyVipActivity extends BaseActivity {

    /**
     * Message what-code for an Alipay result posted from the worker thread; handleMessage acts on
     * no other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_head_video)
    RoundedImageView ivHead;
    @BindView(R.id.ll_30)
    RecyclerView recyclerView;
    @BindView(R.id.nick_name)
    TextView tvName;
    @BindView(R.id.tv_candy_num)
    TextView tvCandyNum;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.actionbar_bottom_line)
    View line;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.pay_way)
    LinearLayout payWay;
    @BindView(R.id.alipai)
    LinearLayout alipai;
    @BindView(R.id.wechat_pay)
    LinearLayout wechatPay;

    private BuyVipAdapter mAdapter = new BuyVipAdapter();
    /**
     * Plan last tapped in the grid; set only by the item click handler and read by onViewClicked
     * for its productId, so it stays null until a plan is tapped.
     */
    private CandyInfoBean candyInfoBean;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("");
        getUserInfo();
        LoginRegisterManager loginRegisterManager = new LoginRegisterManager(this);
        // Builds the rule text from config entries 5 and 1: candies per day for members, then
        // candies per daily login for non-members.
        hint.setText("会员每天获得" + (loginRegisterManager.getConfigById(5L).getNumber()) + "个糖果\n非会员每天登陆获得" + (loginRegisterManager.getConfigById(1L).getNumber())+ "个糖果");
        line.setVisibility(View.GONE);
        // Two columns, so the four plans added in getUserInfo lay out as a 2x2 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        DiaryManager mManager = new DiaryManager();
        CommonItemDecoration dv = new CommonItemDecoration(mContext, 1);
        dv.setDrawable(getResources().getDrawable(R.drawable.divider_line_10dp));
        recyclerView.addItemDecoration(dv);
    }

    /**
     * Does two things: it starts an async fetch that fills the header views when it returns, and
     * it synchronously installs the plan list and its click handler.
     */
    private void getUserInfo() {
        DiaryManager mManager = new DiaryManager();
        Subscription subscription = mManager.customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
                .withCustomerId(Server.I.getId()).build())
                .subscribe(new BaseObserver<CustomerInfoDto>() {
                    @Override
                    public void onNext(CustomerInfoDto response) {
                        super.onNext(response);
                        GlideUtils.loadImageHead(BuyVipActivity.this, response.getHeadimageUrl(), ivHead);
                        tvName.setText(getString(R.string.formart_string, Strings.isBlank(response.getNickName()) ? "--" : response.getNickName()));
                        CustomerInfoDto.CustomerInfoBean customerInfo = response.getCustomerInfo();
                        // The vip time string from the customer info is what fills tvCandyNum
                        // here.
                        tvCandyNum.setText(customerInfo.vipTime);
                    }
                });
        subs.add(subscription);

        // The plan list is fixed on the client rather than fetched; each entry is built from three
        // strings.
        ArrayList<CandyInfoBean> list = new ArrayList<>();
        list.add(new CandyInfoBean("7天", "30", "3"));
        list.add(new CandyInfoBean("一个月", "50", "4"));
        list.add(new CandyInfoBean("6个月", "100", "5"));
        list.add(new CandyInfoBean("终生", "300", "6"));
        mAdapter.setNewData(list);
        recyclerView.setAdapter(mAdapter);
        // Example: with plan 0 selected, tapping position 2 shows tvOk, hides payWay, marks only
        // index 2 selected and makes candyInfoBean the "6个月" plan. Tapping the already selected
        // plan skips the visibility change, so an open payment row stays open.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<CandyInfoBean> data = (ArrayList<CandyInfoBean>) adapter.getData();
            if (!data.get(position).selected) {
                tvOk.setVisibility(View.VISIBLE);
                payWay.setVisibility(View.GONE);
            }
            // Keeps exactly one selected flag set across the list so the adapter draws a single
            // highlighted plan.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).selected = i == position;
            }
            candyInfoBean = data.get(position);
            // Re-setting the same list makes the adapter redraw every item with its new selected
            // flag.
            mAdapter.setNewData(data);
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_by_vip;
    }

    /**
     * tv_ok only swaps the confirm button for the payment row. The two payment views pass a type
     * to order: 2 for Alipay, 1 for WeChat.
     */
    @OnClick({R.id.alipai, R.id.tv_ok, R.id.wechat_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                payWay.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.GONE);
                break;
            case R.id.alipai:
                order(2, candyInfoBean.productId);
                break;
            case R.id.wechat_pay:
                order(1, candyInfoBean.productId);
                break;
        }
    }

    /**
     * Creates a server order for one unit of the chosen product. When it returns, type 1 goes to
     * WeChat and any other type goes to Alipay with order type "1".
     */
    private void order(int type, String productId) {
        Subscription subscription = new DiaryManager()
                .order(OrderBody.OrderBodyBuilder.anOrderBody().withCustomerId(Server.I.getId())
                        .withProductAmount("1").withProductId(productId).build())
                .subscribe(new BaseObserver<OrderDto>() {
                    @Override
                    public void onNext(OrderDto response) {
                        super.onNext(response);
                        if (type == 1) {
                            wxPays(response.getOrderId());
                        } else {
                            aliPays(response.getOrderId(), "1");
                        }
                    }
                });
        subs.add(subscription);
    }

    private void wxPays(String orderId) {
        // Payment outcome arrives asynchronously through listener rather than as a return value.
        PayUtils.wxPay(mContext, orderId, "1", listener);
    }

    /**
     * Both outcomes show the SDK's message. Only success refreshes the stored customer data.
     */
    WxPayListener listener = new WxPayListener() {
        @Override
        public void onSucceed(String msg) {
            showMsg(msg);
            customerInfo();
        }

        @Override
        public void onFailed(int code, String msg) {
            showMsg(msg);
        }
    };

    /**
     * Post-payment refresh: it updates the level time and points kept on Server.I but leaves the
     * header views on this screen as they are.
     */
    private void customerInfo() {
        Subscription subscription = new DiaryManager()
                .customerInfo(DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody()
                        .withCustomerId(Server.I.getId()).build()).
                        subscribe(new BaseObserver<CustomerInfoDto>() {
                            @Override
                            public void onNext(CustomerInfoDto response) {
                                super.onNext(response);
                                CustomerInfoDto.CustomerInfoBean customerInfo = response.getCustomerInfo();
                                Server.I.setCustomerLevelTime(response.getCustomerLevelTime());
                                Server.I.setUserPoint(customerInfo.getUserPoint());
                            }
                        });
        subs.add(subscription);
    }
    /**
     * Asks the server for the order string to hand to the Alipay SDK. If the body is null nothing
     * further happens and no message is shown. Otherwise PayTask.payV2 runs on a new thread and
     * its result map is posted to mHandler as an SDK_PAY_FLAG message.
     */
    private void aliPays(String orderId, String orderType) {
        PayBody payBody = PayBody.PayBodyBuilder.aPayBody()
                .withOrderId(orderId).withOrderType(orderType).build();
        Subscription subscription = new PayManager().aliPay(payBody).subscribe(new BaseObserver<AliPayDto>() {
            @Override
            public void onNext(AliPayDto response) {
                final String authInfo = response.getBody();
                if (authInfo != null) {
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(BuyVipActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(authInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Reads the field once so the null check and the send use the same
                            // reference; if the activity was destroyed meanwhile, the result is
                            // dropped.
                            Handler handler = mHandler;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    };
                    // 必须异步调用
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
            }
        });
        subs.add(subscription);
    }

    /**
     * Created with the no-argument constructor during activity construction, so it is tied to the
     * main thread's looper and its callbacks may touch views.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only status "9000" counts as success and triggers the refresh; every
                        // other status, including a cancel, shows pay_failed.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler lets a late Alipay worker see null and skip posting to a finished
        // activity.
        mHandler = null;
    }
}
