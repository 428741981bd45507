/*
 * Buys the one-month VIP plan through the real screen and pays with Alipay, which fails in the
 * sandbox. It expects one unpaid alipay order for product 4. The viewer's customerLevelTime must
 * stay 0.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J33: choosing the one-month plan and paying with Alipay prepares an order string for an order that stays unpaid; no VIP time. */
@RunWith(RobolectricTestRunner.class)
public class J33BuyVipTest {
    static {
        Backend.get();
    }

    @Test
    public void purchaseEndsUnpaid() {
        // The user starts with zero in every balance passed to signIn.
        JsonObject me = Wallets.signIn("13900003301", 0, 0, 0);
        BuyVipActivity a = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        // Position 1 in the plan list is the plan whose order must carry productId "4".
        Wallets.tapItem(a.findViewById(R.id.ll_30), 1);
        Wallets.tap(a.findViewById(R.id.tv_ok));
        Wallets.tap(a.findViewById(R.id.alipai));

        // Payment fails after the order string is prepared, so an order row exists but stays at
        // payStatus 0.
        assertTrue(Wallets.toasted("支付失败"));
        List<JsonObject> orders = Wallets.rows("orders", me);
        assertEquals(1, orders.size());
        assertEquals("4", Store.str(orders.get(0), "productId"));
        assertEquals("alipay", Store.str(orders.get(0), "payChannel"));
        assertEquals(0, Wallets.num(orders.get(0), "payStatus"));
        // customerLevelTime is unchanged, so no VIP time was granted for the unpaid order.
        assertEquals(0, Wallets.num(me, "customerLevelTime"));
    }
}
