/*
 * Tests the shared dream and contract screens against the store. running() inserts a dream row and
 * opens DreamAllActivity on it as one of its two users. The tests tap deposit (tv_cr) or
 * extraction (tv_zq), fill the popup and check the popup text, toast, started screen, balance and
 * dream log rows. The last test submits the dream and contract create forms with bad input and
 * checks that no row was added. Users, sessions, screens and taps all go through the statically
 * imported Partners helpers.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.diary.jobs.Partners.*;
import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.DreamDepositActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamAllActivity;
import com.norvarix.candy.diary.ui.mine.dream.DreamCreateActivity;
import com.norvarix.candy.diary.ui.mine.terms.PartnershipTermsCreateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the shared dreams and contracts rest on: balances, the dream's total, rates, the promise video. */
@RunWith(RobolectricTestRunner.class)
public class DreamContractRulesTest {

    static {
        // Calls Backend.get() when the class loads, before any test; only the call's side effect
        // is used.
        Backend.get();
    }

    @After
    public void close() {
        // JUnit runs this after every test, failed ones included.
        closeAll();
    }

    /** A running 50:50 dream of the two users holding the coins, opened on DreamAllActivity as the first. */
    static DreamAllActivity running(JsonObject me, JsonObject other, int coins) {
        // Dream row with rates 50 and 50, the given coins, status 3 and an empty customerClause
        // array.
        JsonObject d = new JsonObject();
        d.addProperty("dreamName", "攒钱");
        d.addProperty("originatorId", str(me, "id"));
        d.addProperty("partnerId", str(other, "id"));
        d.addProperty("originatorRate", 50);
        d.addProperty("partnerRate", 50);
        d.addProperty("diamond", coins);
        d.addProperty("status", 3);
        d.add("customerClause", new JsonArray());
        Bundle extras = new Bundle();
        // insert gives back the row with its id, which the screen receives as the dreamId extra.
        extras.putString("dreamId", str(store.insert("dreams", d), "id"));
        // The first user becomes the session before the screen opens, so the screen is seen from
        // that user's side.
        as(me);
        DreamAllActivity all = open(DreamAllActivity.class, extras);
        // Waits until the screen shows the coins and the name, e.g. "0梦想币" for 0 coins.
        until(() -> (coins + "梦想币").equals(text(all, R.id.dreamDiamond)) && "攒钱".equals(text(all, R.id.et_name)));
        return all;
    }

    @Test
    public void depositAboveTheCandyBalanceOffersToBuyInstead() {
        // The third argument is the user's balance: 0 for poor and 10 for rich.
        JsonObject poor = user("13900003901", "穷", 0), rich = user("13900003902", "富", 10);
        DreamAllActivity all = running(poor, rich, 0);
        // With a balance of 0, the deposit tap brings up the shortage popup at once, without
        // asking for an amount.
        click(all, R.id.tv_cr);
        View pop = popup();
        assertEquals("您的梦想果不足", text(pop, R.id.tv_name));
        click(pop, R.id.tv_buy);
        assertEquals(DreamDepositActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());

        // Roles are swapped. Rich holds 10 and asks to deposit 20, so confirm starts
        // DreamDepositActivity, and userPoint stays 10.
        all = running(rich, poor, 0);
        click(all, R.id.tv_cr);
        pop = popup();
        type(pop, R.id.et_per_top, "20");
        click(pop, R.id.tv_confirm);
        assertEquals(DreamDepositActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, num(rich, "userPoint"));
    }

    @Test
    public void extractionAboveTheDreamsTotalIsRefused() {
        JsonObject a = user("13900003903", "取A", 0), b = user("13900003904", "取B", 0);
        DreamAllActivity all = running(a, b, 20);
        // The dream holds 20 and 25 is asked for, so the shortage popup appears instead of a
        // request.
        click(all, R.id.tv_zq);
        View pop = popup();
        type(pop, R.id.et_per_top, "25");
        click(pop, R.id.tv_confirm);
        assertEquals("您的梦想果不足", text(popup(), R.id.tv_name));

        // Lowers the stored dream to 5 without reloading the screen, which last showed 20. Asking
        // for 10 then passes the popup and meets the total-amount toast, and no dreamLogs row is
        // written.
        JsonObject dream = store.first("dreams", r -> str(a, "id").equals(str(r, "originatorId")));
        dream.addProperty("diamond", 5);
        click(all, R.id.tv_zq);
        pop = popup();
        type(pop, R.id.et_per_top, "10");
        click(pop, R.id.tv_confirm);
        until(() -> "支取数量不能大于梦想果总额".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.first("dreamLogs", r -> str(dream, "id").equals(str(r, "dreamId"))));
    }

    @Test
    public void ratesMustMakeHundredAndAContractNeedsItsPromiseVideo() {
        JsonObject a = user("13900003905", "率A", 0), b = user("13900003906", "率B", 0);
        Bundle extras = new Bundle();
        extras.putString("id", as(a));
        extras.putString("partnerId", str(b, "id"));
        DreamCreateActivity create = open(DreamCreateActivity.class, extras);
        type(create, R.id.et_name, "买房");
        type(create, R.id.et_per_top, "60");
        // 60 + 50 = 110 goes over 100, so the form refuses it: the screen stays open and no dream
        // row exists.
        type(create, R.id.et_per_bottom, "50");
        click(create, R.id.tv_submit);
        assertEquals("我和Ta的梦想持有比例之和不能大于100哦，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(!create.isFinishing() && store.find("dreams", r -> str(a, "id").equals(str(r, "originatorId"))).isEmpty());

        // Reuses the same extras, id and partnerId, for the contract form.
        PartnershipTermsCreateActivity contract = open(PartnershipTermsCreateActivity.class, extras);
        type(contract, R.id.et_name, "合伙");
        type(contract, R.id.et_j, "出资");
        // Submitted without a promise video, so the toast asks for one and no contracts row is
        // made.
        click(contract, R.id.tv_submit);
        assertEquals("请上传承诺视频", ShadowToast.getTextOfLatestToast());
        assertTrue(store.find("contracts", r -> str(a, "id").equals(str(r, "originatorId"))).isEmpty());
    }
}
