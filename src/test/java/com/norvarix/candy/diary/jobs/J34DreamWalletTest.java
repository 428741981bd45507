/*
 * Opens the dream-coin wallet for a user seeded with 50 coins and waits for the balance line. It
 * turns off the sponsored display, which must store consumeDiamondStatus "0". Last, it checks that
 * the two buttons start the deposit and withdrawal screens, in that order.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.DreamActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamDepositActivity;
import com.norvarix.candy.diary.ui.mine.activity.DreamExtractActivity;
import com.norvarix.candy.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J34: the wallet shows the balance, hides "sponsored" on request, and leads to deposit and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class J34DreamWalletTest {
    static {
        Backend.get();
    }

    @Test
    public void walletShowsBalanceAndToggles() {
        // The third signIn argument, 50, is the coin balance the wallet must display.
        JsonObject me = Wallets.signIn("13900003401", 0, 50, 0);
        DreamActivity a = Robolectric.buildActivity(DreamActivity.class).setup().get();
        TextView balance = a.findViewById(R.id.tv_num);
        assertTrue(Wallets.await(() -> "梦想币余额：50".contentEquals(balance.getText())));

        // The toggle goes to the backend; the success toast and the stored "0" confirm the round
        // trip.
        Wallets.tap(a.findViewById(R.id.tv_zz_ngk));
        assertTrue(Wallets.toasted("成功"));
        assertEquals("0", Store.str(me, "consumeDiamondStatus"));

        Wallets.tap(a.findViewById(R.id.tv_cr));
        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the withdrawal start.
        assertEquals(DreamDepositActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Wallets.tap(a.findViewById(R.id.tv_tx));
        assertEquals(DreamExtractActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
