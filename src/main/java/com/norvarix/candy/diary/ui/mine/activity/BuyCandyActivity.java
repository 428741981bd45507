/*
 * Lets the user buy candy packs and pay for them with WeChat Pay or Alipay. On start it shows
 * daily-candy hints from config, loads the user's avatar, name and candy balance, and fills a
 * two-column grid with six locally built packs. Tapping a pack selects it, tv_ok reveals the
 * payment choices, and each payment button places an order using the selected pack's product id.
 * The server's order id then goes either to PayUtils for WeChat or to a server-signed Alipay
 * request, which runs on a worker thread and reports back through mHandler. After a successful
 * payment, customerInfo stores the new point balance and level time in Server.I.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norvarix.candy.diary.ui.mine.adapter.BuyCandyAdapter;
import com.norvarix.candy.diary.ui.mine.bean.CandyInfoBean;
import com.norvarix.candy.diary.utils.CommonItemDecoration;
import com.norvarix.candy.diary.utils.GlideUtils;
import com.norvarix.candy.diary.utils.PayUtils;
import com.norvarix.candy.diary.utils.alipay.PayResult;

import io.goooler.wechathelper.callback.WxPayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 购买糖果
 */
public class BuyCandyActivity extends BaseActivity {
    @BindView(R.id.iv_head_video)
    RoundedImageView ivHead;

    @BindView(R.id.nick_name)
    TextView tvName;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_candy_num)
    TextView tvCandyNum;

    @BindView(R.id.wechat_pay)
    LinearLayout wechatPay;

    @BindView(R.id.alipai)
    LinearLayout alipai;

    @BindView(R.id.pay_way)
    LinearLayout payWay;

    @BindView(R.id.ll_30)
    RecyclerView recyclerView;

    @BindView(R.id.hint)
    TextView hint;

    @BindView(R.id.actionbar_bottom_line)
    View line;
    /**
     * Adapter for the pack grid; the item click listener changes its list in place.
     */
    private BuyCandyAdapter mAdapter = new BuyCandyAdapter();
    //支付宝sdk
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the activity on the main thread, so handleMessage runs there even though the
     * Alipay result is posted from the pay thread in aliPays.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, wrapped in PayResult to read
                    // the status code.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为9000时提示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg(getString(R.string.pay_success));
                        // Reloads the customer data into Server.I; any status other than 9000 only
                        // shows the failure text.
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
    /**
     * The pack chosen in the grid; only the item click listener sets it, and both payment buttons
     * read it.
     */
    private CandyInfoBean candyInfoBean;


    @Override
    @SuppressLint("SetTextI18n")
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("");
        LoginRegisterManager manager = new LoginRegisterManager(this);
        // The hint is built from two config entries read through LoginRegisterManager, id 5 for
        // the member daily amount and id 1 for the non-member login amount.
        hint.setText("会员每天获得" + manager.getConfigById(5L).getNumber() + "个糖果" + "\n非会员每天登陆获得" + manager.getConfigById(1L).getNumber() + "个糖果");
        getUserInfo();
        //去掉actionbar下面的线
        line.setVisibility(View.GONE);
        // Two columns, so the six packs form three rows; the decoration below draws the 10dp
        // divider drawable between them.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        new DiaryManager();
        //添加分割线
        CommonItemDecoration itemDecoration = new CommonItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_line_10dp));
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void getUserInfo() {
        DiaryManager manager = new DiaryManager();
        DiamondStatusBody body = DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(Server.I.getId()).build();
        // Fills the header with the avatar, the nickname ('--' when blank) and the remaining candy
        // count from the customer info.
        Subscription subscription = manager.customerInfo(body).subscribe(new BaseObserver<CustomerInfoDto>() {
            @Override
            public void onNext(CustomerInfoDto dto) {
                super.onNext(dto);
                GlideUtils.loadImageHead(BuyCandyActivity.this, dto.getHeadimageUrl(), ivHead);
                tvName.setText(getString(R.string.formart_string, Strings.isBlank(dto.getNickName()) ? "--" : dto.getNickName()));
                CustomerInfoDto.CustomerInfoBean customerInfo = dto.getCustomerInfo();
                tvCandyNum.setText("剩余糖果：" + customerInfo.getUserPoint() + "个");
            }
        });
        subs.add(subscription);
        // The six packs are built locally; whichever one is selected supplies the productId that
        // order sends.
        ArrayList<CandyInfoBean> array = new ArrayList<>();
        array.add(new CandyInfoBean("4", "4", "15"));
        array.add(new CandyInfoBean("8", "8", "16"));
        array.add(new CandyInfoBean("20", "20", "17"));
        array.add(new CandyInfoBean("40", "40", "18"));
        array.add(new CandyInfoBean("100", "100", "19"));
        array.add(new CandyInfoBean("300", "300", "20"));
        mAdapter.setNewData(array);
        recyclerView.setAdapter(mAdapter);
        // Tapping a pack that was not already selected hides the payment row and shows tv_ok
        // again, so a changed choice must be confirmed again; tapping the selected pack leaves
        // that state alone. The loop then marks exactly one item as selected (tapping position 2
        // sets selected only at index 2), and setNewData redraws the grid.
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
            mAdapter.setNewData(data);
        });


    }

    /**
     * 下单后,拿到订单再支付
     *
     * @param view
     */
    @OnClick({R.id.alipai, R.id.tv_ok, R.id.wechat_pay})
    public void onViewClicked(View view) {
        // tv_ok only swaps itself for the payment row; the two payment buttons both order an
        // amount of "1" of the selected pack and differ only in the type code, 1 for WeChat and 2
        // for Alipay.
        switch (view.getId()) {
            case R.id.alipai:
                order(2, "1", candyInfoBean.productId);
                break;
            case R.id.tv_ok:
                payWay.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.GONE);
                break;
            case R.id.wechat_pay:
                order(1, "1", candyInfoBean.productId);
                break;
            default:
                break;
        }
    }


    /**
     * Creates a server order and routes its id by type: 1 goes to wxPays, and any other value goes
     * to aliPays with order type "1".
     */
    private void order(int type, String productAmount, String productId) {
        DiaryManager manager = new DiaryManager();
        OrderBody body = OrderBody.OrderBodyBuilder.anOrderBody().withCustomerId(Server.I.getId()).withProductAmount(productAmount).withProductId(productId).build();
        Subscription subscription = manager.order(body).subscribe(new BaseObserver<OrderDto>() {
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
        subs.add(subscription);
    }


    private void wxPays(String orderId) {
        // PayUtils runs the WeChat flow for this order with order type "1", and the outcome comes
        // back through listener.
        PayUtils.wxPay(mContext, orderId, "1", listener);
    }

    /**
     * On success the message is shown and customerInfo reloads the balance into Server.I; on
     * failure only the message is shown.
     */
    WxPayListener listener = new WxPayListener() {
        @Override
        public void onSucceed(String s) {
            showMsg(s);
            customerInfo();
        }

        @Override
        public void onFailed(int i, String s) {
            showMsg(s);
        }
    };

    /**
     * Unlike getUserInfo, this updates no views: it copies the customer's level time and point
     * balance into the shared Server.I state.
     */
    private void customerInfo() {
        DiaryManager manager = new DiaryManager();
        DiamondStatusBody body = DiamondStatusBody.DiamondStatusBodyBuilder.aDiamondStatusBody().withCustomerId(Server.I.getId()).build();
        Subscription subscription = manager.customerInfo(body).subscribe(new BaseObserver<CustomerInfoDto>() {
            @Override
            public void onNext(CustomerInfoDto dto) {
                super.onNext(dto);
                CustomerInfoDto.CustomerInfoBean bean = dto.getCustomerInfo();
                Server.I.setCustomerLevelTime(dto.getCustomerLevelTime());
                Server.I.setUserPoint(bean.getUserPoint());
            }
        });
        subs.add(subscription);
    }


    /**
     * 下单后,拿到订单号支付宝支付
     *
     * @param orderId
     */
    private void aliPays(String orderId, String orderType) {
        PayBody payBody = PayBody.PayBodyBuilder.aPayBody()
                .withOrderId(orderId)
                .withOrderType(orderType)
                .build();
        PayManager manager = new PayManager();
        // The server returns the signed Alipay order string in body; when body is null, no payment
        // is started.
        Subscription subscription = manager.aliPay(payBody).subscribe(new BaseObserver<AliPayDto>() {
            @Override
            public void onNext(AliPayDto aliPayDto) {
                final String authInfo = aliPayDto.getBody();
                if (authInfo != null) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(BuyCandyActivity.this);
                            // payV2 blocks until the payment ends and returns the result map; true
                            // asks the SDK to show its own loading indicator.
                            Map<String, String> result = alipay.payV2(authInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The handler is copied to a local and null-checked because onDestroy
                            // may clear the field while the payment is still running.
                            Handler handler = mHandler;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    };
                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
        subs.add(subscription);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the handler cleared, a pay thread that finishes later finds null and skips posting
        // its result to a destroyed activity.
        mHandler = null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_by_candy;
    }
}
