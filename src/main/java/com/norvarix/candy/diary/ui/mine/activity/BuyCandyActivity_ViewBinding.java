/*
 * Binds BuyCandyActivity's annotated fields to views in its layout and routes the three clickable
 * views, tv_ok, alipai and wechat_pay, to the single onViewClicked method. The clicked view is
 * passed along so the activity can switch on its id. Lookups throw right away if an id is missing
 * or has the wrong type. unbind nulls every bound field, detaches the three listeners and marks
 * the binding cleared, so it can run only once.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norvarix.candy.diary.R;

public class BuyCandyActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null value is the "Bindings already cleared"
     * marker.
     */
    private BuyCandyActivity target;

    /**
     * These three fields hold the views that were given listeners and are kept only so unbind can
     * remove those listeners.
     */
    private View tvOkClickView;

    private View alipaiClickView;

    private View wechatPayClickView;

    @UiThread
    public BuyCandyActivity_ViewBinding(BuyCandyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCandyActivity_ViewBinding(final BuyCandyActivity target, View source) {
        this.target = target;

        View view;
        // Ids and field names differ in places (ll_30 to recyclerView, iv_head_video to ivHead,
        // actionbar_bottom_line to line), so a layout id change must be matched in these lookups.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_video, "field 'ivHead'", RoundedImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_30, "field 'recyclerView'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'tvName'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.tvCandyNum = Utils.findRequiredViewAsType(source, R.id.tv_candy_num, "field 'tvCandyNum'", TextView.class);
        // line is bound as a plain View, so no cast or type check is done for it.
        target.line = Utils.findRequiredView(source, R.id.actionbar_bottom_line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed through so that onViewClicked's switch on getId
                // picks the right branch.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipai, "field 'alipai' and method 'onViewClicked'");
        target.alipai = Utils.castView(view, R.id.alipai, "field 'alipai'", LinearLayout.class);
        alipaiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay' and method 'onViewClicked'");
        target.wechatPay = Utils.castView(view, R.id.wechat_pay, "field 'wechatPay'", LinearLayout.class);
        wechatPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // payWay gets no listener; the activity only toggles its visibility.
        target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCandyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.recyclerView = null;
        target.tvName = null;
        target.hint = null;
        target.tvCandyNum = null;
        target.line = null;
        target.tvOk = null;
        target.alipai = null;
        target.wechatPay = null;
        target.payWay = null;

        // Each listener is removed before its reference is dropped, so the views stop holding a
        // listener that captures the activity.
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;
        alipaiClickView.setOnClickListener(null);
        alipaiClickView = null;
        wechatPayClickView.setOnClickListener(null);
        wechatPayClickView = null;
    }
}
