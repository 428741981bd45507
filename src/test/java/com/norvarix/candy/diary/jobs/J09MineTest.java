/*
 * Opens MainActivity directly on its fourth tab by setting the static currentPosition first. It
 * then waits for the Mine page to show the name, candy count and VIP text from the seeded record,
 * and checks the session's point count.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J09: the Mine tab (opened straight, so no daily candy arrives first) shows the user's name, candy and VIP time from the backend. */
@RunWith(RobolectricTestRunner.class)
public class J09MineTest {

    static {
        Backend.get();
    }

    @Test
    public void showsNameCandyAndVip() {
        JsonObject user = Accounts.signedIn("13900000901", null, "J09用户");
        user.addProperty("userPoint", 12);
        // The test expects -1 to be shown as the text asserted for tv_vip below.
        user.addProperty("customerLevelTime", -1);
        MainActivity.currentPosition = 3;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView candy = main.findViewById(R.id.tv_candy_num);
        // The candy label changes only once the user data arrives, so this wait comes before the
        // other assertions.
        Accounts.until(() -> candy.getText().toString().equals("糖果：12"));
        assertEquals("J09用户", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("永久", ((TextView) main.findViewById(R.id.tv_vip)).getText().toString());
        assertEquals(12, Server.I.getUserPoint());
    }
}
