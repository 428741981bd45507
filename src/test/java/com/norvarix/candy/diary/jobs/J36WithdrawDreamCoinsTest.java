/*
 * Withdraws 100 coins three times from one verified user with 350 coins: to Alipay, to WeChat, and
 * to a bank card. Each withdrawal opens a fresh extract screen through the helper. The bank path
 * goes on to the card-binding screen and a confirmation dialog. The test ends by checking the
 * three withdrawal rows in order, and that the balance fell from 350 to 50.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.DreamExtractActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamExtractBindBankCardActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** J36: a verified user withdraws 100 coins each to Alipay, to WeChat (bound by its sign-in code) and to a bank card. */
@RunWith(RobolectricTestRunner.class)
public class J36WithdrawDreamCoinsTest {
    static {
        Backend.get();
    }

    /**
     * Builds a new extract screen and waits until its private "authentication" field has loaded.
     * The amount is typed only after that, so it is not set on a screen that is still loading.
     */
    static DreamExtractActivity extract(String amount) {
        DreamExtractActivity a = Robolectric.buildActivity(DreamExtractActivity.class).setup().get();
        assertTrue(Wallets.await(() -> ReflectionHelpers.getField(a, "authentication") != null));
        ((EditText) a.findViewById(R.id.et_num)).setText(amount);
        return a;
    }

    @Test
    public void withdrawToAlipayWeChatAndBank() {
        // 350 coins; the last argument 1 makes the user verified, which the withdrawal screens
        // need.
        JsonObject me = Wallets.signIn("13900003601", 0, 350, 1);
        DreamExtractActivity a = extract("100");
        assertTrue(Wallets.await(() -> "1梦想币可提现0.8元".contentEquals(((TextView) a.findViewById(R.id.tv_desc)).getText())));
        Wallets.tap(a.findViewById(R.id.tv_ali));
        // The Alipay path asks for a name and account in a popup before it submits.
        View pop = Wallets.popup();
        ((EditText) pop.findViewById(R.id.et_name)).setText("张三");
        ((EditText) pop.findViewById(R.id.et_ali)).setText("zs@example.com");
        Wallets.tap(pop.findViewById(R.id.tv_confirm));
        assertTrue(Wallets.toasted("成功"));
        assertTrue(a.isFinishing());

        DreamExtractActivity w = extract("100");
        Wallets.tap(w.findViewById(R.id.tv_wechat));
        assertTrue(Wallets.await(w::isFinishing));
        // Two withdrawals of 100 each: 350 − 100 − 100 = 150.
        assertEquals(150, Wallets.num(me, "userDiamond"));

        DreamExtractActivity k = extract("100");
        Wallets.tap(k.findViewById(R.id.tv_bank));
        // The bank path does not submit here; it starts the card screen, passing the amount in
        // "diamondAmount".
        Intent next = shadowOf(k).getNextStartedActivity();
        assertEquals("100", next.getStringExtra("diamondAmount"));
        DreamExtractBindBankCardActivity b = Robolectric.buildActivity(DreamExtractBindBankCardActivity.class, next).setup().get();
        TextView bank = b.findViewById(R.id.bank);
        // The bank name is awaited before the form is filled, because it is loaded after the
        // screen opens.
        assertTrue(Wallets.await(() -> "中国工商银行".contentEquals(bank.getText())));
        ((EditText) b.findViewById(R.id.et_name)).setText("张三");
        ((EditText) b.findViewById(R.id.et_bank)).setText("6222020200001234567");
        Wallets.tap(b.findViewById(R.id.tv_submit));
        // Submitting raises a confirm dialog, and only its positive button sends the withdrawal.
        Wallets.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wallets.await(b::isFinishing));

        // Rows are in creation order: Alipay is type "3", WeChat is type "2" with the user's
        // openid as the account, and bank is type "5".
        List<JsonObject> done = Wallets.rows("withdrawals", me);
        assertEquals("3", Store.str(done.get(0), "type"));
        assertEquals("zs@example.com", Store.str(done.get(0), "account"));
        assertEquals("2", Store.str(done.get(1), "type"));
        assertEquals(Store.str(me, "openid"), Store.str(done.get(1), "account"));
        assertEquals("5", Store.str(done.get(2), "type"));
        assertEquals("中国工商银行", Store.str(done.get(2), "bankName"));
        // The third withdrawal takes 150 down to 50.
        assertEquals(50, Wallets.num(me, "userDiamond"));
    }
}
