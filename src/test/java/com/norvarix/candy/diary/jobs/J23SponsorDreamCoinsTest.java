/*
 * The sponsor helper opens the owner's HomepageActivity with the owner's id as "currentId". It
 * waits for the PersonalFragment to load that user, then enters an amount in the sponsor popup and
 * confirms. The test checks several results of sending 30: both userDiamond balances, the running
 * decline and rise totals, the sender's diamondLog entry, and exactly one notification message to
 * the owner.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.fragment.PersonalFragment;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** J23: sponsoring 30 dream coins on another user's homepage moves them from the sender to the receiver. */
@RunWith(RobolectricTestRunner.class)
public class J23SponsorDreamCoinsTest {
    static {
        Backend.get();
    }

    /** Opens the owner's homepage, taps the sponsor button and confirms the amount. */
    static void sponsor(JsonObject owner, String amount) {
        // The "currentId" extra selects whose homepage is shown; it is the owner's id as stored.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageActivity.class).putExtra("currentId", Store.str(owner, "id"));
        HomepageActivity a = Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
        Fragment info = null;
        // If several fragments are PersonalFragment, the loop keeps the last one; with none, info
        // stays null and the later getView call fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            info = f instanceof PersonalFragment ? f : info;
        }
        // Copied to an effectively final local so the lambda below can use it.
        Fragment personal = info;
        // The ll_mx tap is only useful once the fragment has filled its private customerDto field,
        // read here by reflection.
        assertTrue(Wallets.await(() -> ReflectionHelpers.getField(personal, "customerDto") != null));
        Wallets.tap(personal.getView().findViewById(R.id.ll_mx));
        View pop = Wallets.popup();
        ((EditText) pop.findViewById(R.id.et_num)).setText(amount);
        Wallets.tap(pop.findViewById(R.id.tv_confirm));
    }

    @Test
    public void sponsorMovesCoins() {
        JsonObject owner = Wallets.signIn("13900002302", 0, 0, 1);
        JsonObject me = Wallets.signIn("13900002301", 50, 40, 1);
        sponsor(owner, "30");

        assertTrue(Wallets.toasted("成功"));
        // The sender ends at 10 and the owner at 30, each changed by the 30 sponsored.
        assertEquals(10, Wallets.num(me, "userDiamond"));
        assertEquals(30, Wallets.num(owner, "userDiamond"));
        assertEquals(30, Wallets.num(me, "declineDiamondNum"));
        assertEquals(30, Wallets.num(owner, "riseDiamondNum"));
        // Only the first diamondLog row for the sender is checked, and its change is stored as the
        // string "-30".
        assertEquals("-30", Store.str(Wallets.rows("diamondLog", me).get(0), "changeDiamond"));
        // Exactly one message may go to the owner whose content contains both words, so a
        // duplicate notification also fails the test.
        assertEquals(1, Wallets.store().find("msg", m -> Store.str(owner, "id").equals(Store.str(m, "sendTargetId"))
                && Store.str(m, "content").contains("赠送") && Store.str(m, "content").contains("梦想果")).size());
    }
}
