/*
 * Tests the paid WeChat unlock on a user's homepage. Each test makes an owner and a viewer with a
 * set candy balance, opens the owner's homepage and taps the WeChat field. It then checks the
 * popup texts, the screen started next, the viewer's points and whether the shared People.store
 * holds an access row from viewer to owner. The last test also calls DiaryManager directly, for an
 * access request and for the owner's authentication info, and collects both asynchronous results
 * before asserting.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.body.CustomerApplyAccessBody;
import com.norvarix.candy.diary.model.domain.AuthenticationInfoDto;
import com.norvarix.candy.diary.ui.mine.activity.BuyVipActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The rules the paid unlocks rest on: the candy gate (app and backend), granted access and the owner's consent. */
@RunWith(RobolectricTestRunner.class)
public class AccessRulesTest {

    static {
        // Calls Backend.get() once when the class loads, ahead of every test in it; the result is
        // dropped, so only the call's side effect matters.
        Backend.get();
    }

    /**
     * Opens the owner's homepage and taps tv_wx; callers then answer the popup they expect this
     * tap to bring up.
     */
    private static HomepageActivity clickWeChat(JsonObject owner) {
        HomepageActivity page = People.homepage(owner);
        page.findViewById(R.id.tv_wx).performClick();
        return page;
    }

    /**
     * True when the access table has a row whose customerId is the viewer's id and whose accessId
     * is the owner's; first gives null when no row matches.
     */
    private static boolean requested(JsonObject me, JsonObject owner) {
        return People.store.first("access", r -> Store.str(me, "id").equals(Store.str(r, "customerId"))
                && Store.str(owner, "id").equals(Store.str(r, "accessId"))) != null;
    }

    @Test
    public void tooLittleCandyShowsTheBuyPopupAndUnlocksNothing() {
        // The owner's second argument is 0 here and 1 in the restricted test below.
        JsonObject owner = Unlocks.wxOwner("13100009102", 0);
        // The balance is one short of price(7): if that price were 10, the viewer holds 9. The buy
        // popup must then appear instead of any request being sent.
        JsonObject me = Unlocks.viewer("13100009101", Unlocks.price(7) - 1);
        HomepageActivity page = clickWeChat(owner);
        Unlocks.click(R.id.tv_buy);
        assertTrue(Unlocks.popupTexts().contains("您的糖果不足"));
        // getNextStartedActivity also removes the intent from the shadow's queue, so it can be
        // read only once.
        assertEquals(BuyVipActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Unlocks.price(7) - 1, People.points(me));
        assertFalse(requested(me, owner));
    }

    @Test
    public void backendRefusesWhenItsBalanceIsShort() {
        JsonObject owner = Unlocks.wxOwner("13100009202", 0);
        JsonObject me = Unlocks.viewer("13100009201", 30);
        // Only the store's record drops to 2, while the viewer was made with 30. The test then
        // expects the refusal as a toast after confirming, not the buy popup.
        me.addProperty("userPoint", 2);
        clickWeChat(owner);
        Unlocks.click(R.id.tv_confirm);
        // The toast arrives asynchronously, so the helper polls the latest toast text instead of
        // reading it once.
        People.until(() -> "糖果不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, People.points(me));
        assertFalse(requested(me, owner));
    }

    @Test
    public void grantedAccessSkipsPayment() {
        JsonObject owner = Unlocks.wxOwner("13100009302", 0);
        JsonObject me = Unlocks.viewer("13100009301", 0);
        // Access row of type 1 with accessStatus 1 from the viewer to the owner. With it, the
        // account text shows up in the popup, and the balance stays at 0 without any confirm tap.
        JsonObject grant = new JsonObject();
        grant.addProperty("customerId", Store.str(me, "id"));
        grant.addProperty("accessId", Store.str(owner, "id"));
        grant.addProperty("type", 1);
        grant.addProperty("accessStatus", 1);
        People.store.insert("access", grant);
        clickWeChat(owner);
        People.until(() -> Unlocks.popupTexts().contains("wx_13100009302"));
        assertEquals(0, People.points(me));
    }

    @Test
    public void restrictedWeChatWaitsForTheOwnerAndStaysHidden() {
        // Owner flag 1 makes this the restricted case; the tests above pass 0.
        JsonObject owner = Unlocks.wxOwner("13100009402", 1);
        JsonObject me = Unlocks.viewer("13100009401", 30);
        clickWeChat(owner);
        Unlocks.click(R.id.tv_confirm);
        People.until(() -> Unlocks.popupTexts().contains("申请已发送，请等待对方同意"));
        // The price is charged once when the request is sent, even though the owner has not yet
        // agreed: 30 - price(7) remains.
        assertEquals(30 - Unlocks.price(7), People.points(me));
        // The stored request row still has accessStatus 0 after sending.
        assertEquals(0, People.store.first("access", r -> Store.str(me, "id").equals(Store.str(r, "customerId"))).get("accessStatus").getAsInt());

        AtomicReference<Throwable> refused = new AtomicReference<>();
        // The request sets accessId and customerId the other way round from the stored row. Its
        // error goes into refused through the error callback rather than being thrown.
        new DiaryManager().accessInfo(CustomerApplyAccessBody.CustomerApplyAccessBodyBuilder.aCustomerApplyAccessBody()
                .withAccessId(Store.str(me, "id")).withCustomerId(Store.str(owner, "id")).withType("1").build())
                .subscribe(info -> { }, refused::set);
        AtomicReference<AuthenticationInfoDto> seen = new AtomicReference<>();
        new DiaryManager().authenticationInfo(Store.str(owner, "id")).subscribe(seen::set);
        // Waits for both asynchronous answers, the refusal and the owner's info, before asserting
        // either.
        People.until(() -> refused.get() != null && seen.get() != null);
        assertEquals("未获得对方授权", refused.get().getMessage());
        // While the request is pending, the owner's info reports wxStatus 2 and carries no WeChat
        // account.
        assertEquals(2, seen.get().getWxStatus());
        assertNull(seen.get().getWxAccount());
    }
}
