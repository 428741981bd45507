/*
 * Checks that gifting candy moves points between two users, through the homepage gift popup driven
 * by give. The sender starts with 10 and the receiver with 1. After a gift of 4, the sender must
 * hold 6 and the receiver 5.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J22GiftCandyTest {

    static {
        Backend.get();
    }

    @Test
    public void giftMovesCandy() {
        JsonObject me = People.person("13100002201", "J22送", 1);
        JsonObject owner = People.person("13100002202", "J22收", 2);
        // The balances are set on the JSON records before signIn, so they are in place when the
        // users sign in and give runs.
        me.addProperty("userPoint", 10);
        owner.addProperty("userPoint", 1);
        People.signIn(me);
        give(People.homepage(owner), "4", "成功");
        // 10 - 4 = 6 for the sender, and 1 + 4 = 5 for the receiver below.
        assertEquals(6, People.points(me));
        assertEquals(5, People.points(owner));
    }

    /** Taps the gift icon, enters the amount in the gift popup, confirms and waits for the toast. */
    static void give(HomepageActivity page, String amount, String toast) {
        page.findViewById(R.id.imageView3).performClick();
        ((EditText) People.popup(R.id.et_num)).setText(amount);
        People.popup(R.id.tv_confirm).performClick();
        // Blocks until the given toast text has been shown, so callers read balances only after
        // the request has finished.
        People.until(() -> ShadowToast.showedToast(toast));
    }
}
