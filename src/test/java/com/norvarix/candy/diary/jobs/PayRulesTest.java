/*
 * Checks the refusals the wallet jobs depend on. Each test signs in fresh users through
 * Wallets.signIn, acts, then reads the user's backend rows and counts. A withdrawal below 100 is
 * stopped on the extract screen, and also by the backend when the bank card screen passes the
 * amount on. An unverified user gets an identity popup instead. An unpaid order credits no coins,
 * a private received total is hidden from other viewers, and sponsoring without coins offers the
 * buy popup.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.body.DiamondBody;
import com.norvarix.candy.diary.model.body.OrderBody;
import com.norvarix.candy.diary.ui.mine.activity.DreamActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamExtractActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamExtractBindBankCardActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the pay and wallet jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {
    static {
        Backend.get();
    }

    @Test
    public void withdrawalUnderHundredIsRefused() {
        JsonObject me = Wallets.signIn("13900009101", 0, 500, 1);
        // 99 is one below the minimum; tapping the bank entry must toast the rule and start no
        // screen.
        DreamExtractActivity a = J36WithdrawDreamCoinsTest.extract("99");
        Wallets.tap(a.findViewById(R.id.tv_bank));
        assertTrue(Wallets.toasted("100个梦想果起提"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // The bank card screen sends the amount unchecked: the backend refuses it.
        ShadowToast.reset();
        // Going straight to the bank card screen with 99 as diamondAmount skips the extract
        // screen's check, and the toasts were reset just before, so a matching toast afterwards
        // can only come from this second attempt.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DreamExtractBindBankCardActivity.class).putExtra("diamondAmount", "99");
        DreamExtractBindBankCardActivity b = Robolectric.buildActivity(DreamExtractBindBankCardActivity.class, intent).setup().get();
        ((android.widget.EditText) b.findViewById(R.id.et_name)).setText("李四");
        ((android.widget.EditText) b.findViewById(R.id.et_bank)).setText("6222020200007654321");
        Wallets.tap(b.findViewById(R.id.tv_submit));
        Wallets.tap(((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Wallets.toasted("100个梦想果起提"));
        // No withdrawal row and a balance still at 500 show that nothing was taken.
        assertTrue(Wallets.rows("withdrawals", me).isEmpty());
        assertEquals(500, Wallets.num(me, "userDiamond"));
    }

    @Test
    public void unverifiedIdentityShowsPopAu() {
        JsonObject me = Wallets.signIn("13900009102", 0, 500, 0);
        // 100 meets the minimum, so the refusal here comes from the missing verification: a popup
        // holding iv_confirm appears, no screen starts and no withdrawal row is written.
        DreamExtractActivity a = J36WithdrawDreamCoinsTest.extract("100");
        Wallets.tap(a.findViewById(R.id.tv_bank));
        View pop = Wallets.popup();
        assertNotNull(pop.findViewById(R.id.iv_confirm));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(Wallets.rows("withdrawals", me).isEmpty());
    }

    @Test
    public void unpaidOrderCreditsNothing() {
        JsonObject me = Wallets.signIn("13900009103", 0, 7, 0);
        DiaryManager manager = new DiaryManager();
        String[] refusal = new String[1];
        // flatMap asks for the credit only after the order call succeeds; the handlers store
        // either "credited" or the error message.
        manager.order(OrderBody.OrderBodyBuilder.anOrderBody().withCustomerId(Store.str(me, "id"))
                .withProductAmount("1").withProductId("14").build())
                .flatMap(o -> manager.addDiamond(DiamondBody.DiamondBodyBuilder.aDiamondBody()
                        .withCustomerId(Store.str(me, "id")).withChangeDiamond("1").build()))
                .subscribe(ok -> refusal[0] = "credited", e -> refusal[0] = e.getMessage());
        assertTrue(Wallets.await(() -> refusal[0] != null));
        // The order row is created but never paid, so the credit is refused with 订单未支付 and the
        // balance stays at 7.
        assertEquals("订单未支付", refusal[0]);
        assertEquals(1, Wallets.rows("orders", me).size());
        assertEquals(7, Wallets.num(me, "userDiamond"));
    }

    @Test
    public void privateWalletFigureIsWithheldFromOthers() {
        JsonObject owner = Wallets.signIn("13900009106", 0, 0, 1);
        // The owner's totals are set to 30 received and 20 invested; the tv_sd_ngk tap on the
        // dream screen must toast 成功 before another user is signed in to view the page.
        owner.addProperty("riseDiamondNum", 30);
        owner.addProperty("declineDiamondNum", 20);
        Wallets.tap(Robolectric.buildActivity(DreamActivity.class).setup().get().findViewById(R.id.tv_sd_ngk));
        assertTrue(Wallets.toasted("成功"));
        Wallets.signIn("13900009107", 0, 0, 1);
        HomepageActivity page = People.homepage(owner);
        // The other viewer sees 保密 for the received total, while the invested total of 20 is still
        // shown.
        assertEquals("已收到梦想币：保密", People.text(page, R.id.tv_leiji_shoudao));
        assertEquals("累计投入梦想币：20", People.text(page, R.id.tv_leiji_touzi));
    }

    @Test
    public void sponsorWithoutCoinsShowsBuyCandyPopup() {
        JsonObject owner = Wallets.signIn("13900009105", 0, 0, 1);
        // The sponsor is signed in last and is the user who acts; the owner is created first.
        JsonObject me = Wallets.signIn("13900009104", 50, 5, 1);
        J23SponsorDreamCoinsTest.sponsor(owner, "20");
        // The condition tolerates a null popup and keeps checking until the popup holds tv_buy.
        assertTrue(Wallets.await(() -> {
            View pop = Wallets.popup();
            return pop != null && pop.findViewById(R.id.tv_buy) != null;
        }));
        // Sponsoring 20 while holding 5 moves neither balance.
        assertEquals(5, Wallets.num(me, "userDiamond"));
        assertEquals(0, Wallets.num(owner, "userDiamond"));
    }
}
