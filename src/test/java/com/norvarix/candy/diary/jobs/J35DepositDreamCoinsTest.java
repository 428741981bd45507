/*
 * Picks the 100-coin pack on the deposit screen and pays through WeChat, which is missing in the
 * sandbox. It expects one unpaid order for product 13. The coin balance must stay at its seeded
 * 10, with no diamondLog entry.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.DreamDepositActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J35: depositing the 100-coin pack through WeChat makes an unpaid order; no coins are credited. */
@RunWith(RobolectricTestRunner.class)
public class J35DepositDreamCoinsTest {
    static {
        Backend.get();
    }

    @Test
    public void depositEndsUnpaid() {
        // Seeded with 10 coins, so an unchanged 10 at the end proves nothing was credited.
        JsonObject me = Wallets.signIn("13900003501", 0, 10, 0);
        DreamDepositActivity a = Robolectric.buildActivity(DreamDepositActivity.class).setup().get();
        // Position 4 is the 100-coin pack, whose order must carry productId "13".
        Wallets.tapItem(a.findViewById(R.id.ll_30), 4);
        Wallets.tap(a.findViewById(R.id.tv_ok));
        Wallets.tap(a.findViewById(R.id.tv_wechat));

        assertTrue(Wallets.toasted("未安装微信，未支付"));
        List<JsonObject> orders = Wallets.rows("orders", me);
        assertEquals(1, orders.size());
        assertEquals("13", Store.str(orders.get(0), "productId"));
        assertEquals(0, Wallets.num(orders.get(0), "payStatus"));
        assertEquals(10, Wallets.num(me, "userDiamond"));
        // An empty diamondLog shows that the unpaid order wrote no coin movement.
        assertTrue(Wallets.rows("diamondLog", me).isEmpty());
    }
}
