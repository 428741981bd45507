/*
 * Buys a candy pack through the real purchase screen, paying with WeChat in a sandbox that has no
 * WeChat app. It picks the third pack, confirms, and taps the WeChat button. It then expects one
 * unpaid order for product 17 on the wxpay channel. The balance must stay 5, both in the stored
 * row and in the client's Server cache.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.mine.activity.BuyCandyActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J32: picking a candy pack and paying with WeChat makes an order that stays unpaid; the candy stays as it was. */
@RunWith(RobolectricTestRunner.class)
public class J32BuyCandyTest {
    static {
        Backend.get();
    }

    @Test
    public void purchaseEndsUnpaid() {
        // The 5 is the starting candy balance; the screen must show it, and it must still be 5 at
        // the end.
        JsonObject me = Wallets.signIn("13900003201", 5, 0, 0);
        BuyCandyActivity a = Robolectric.buildActivity(BuyCandyActivity.class).setup().get();
        TextView left = a.findViewById(R.id.tv_candy_num);
        // The count arrives asynchronously, so the text is awaited rather than read once.
        assertTrue(Wallets.await(() -> "剩余糖果：5个".contentEquals(left.getText())));
        RecyclerView packs = a.findViewById(R.id.ll_30);
        // Position 2 is the pack whose order is expected to carry productId "17".
        Wallets.tapItem(packs, 2);
        Wallets.tap(a.findViewById(R.id.tv_ok));
        // The payment-way panel only appears after OK, and the WeChat button lives inside it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.pay_way).getVisibility());
        Wallets.tap(a.findViewById(R.id.wechat_pay));

        assertTrue(Wallets.toasted("未安装微信，未支付"));
        List<JsonObject> orders = Wallets.rows("orders", me);
        assertEquals(1, orders.size());
        assertEquals("17", Store.str(orders.get(0), "productId"));
        assertEquals("wxpay", Store.str(orders.get(0), "payChannel"));
        assertEquals(0, Wallets.num(orders.get(0), "payStatus"));
        // Checking both the stored row and Server.I shows that neither the backend nor the
        // client's cached balance moved.
        assertEquals(5, Wallets.num(me, "userPoint"));
        assertEquals(5, Server.I.getUserPoint());
    }
}
