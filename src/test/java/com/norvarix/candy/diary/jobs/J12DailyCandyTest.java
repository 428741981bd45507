/*
 * Signs in a user with no candy, opens the home screen, and checks that the daily-login popup
 * shows the configured amount, which both the session and the stored user then reach. A second
 * dailyLogin call on the same day shows no dialog and adds nothing.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.DiaryManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.domain.DailyLoginDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J12DailyCandyTest {

    static {
        Backend.get();
    }

    @Test
    public void candyOnceADay() {
        JsonObject me = People.person("13100001201", "J12每日", 1);
        People.signIn(me);
        // The daily amount is read from the store's config record with id "1", so the test does
        // not hard-code it.
        int candy = People.store.byId("config", "1").get("number").getAsInt();
        MainActivity.currentPosition = 0;
        People.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("+" + candy, ((TextView) People.popup(R.id.tv_candy_num)).getText().toString());
        People.until(() -> Server.I.getUserPoint() == candy);
        assertEquals(candy, People.points(me));

        DailyLoginDto[] again = new DailyLoginDto[1];
        // Subscribes to the manager's call directly to repeat the request without another screen;
        // the one-slot array lets the lambda hand its result out.
        new DiaryManager().dailyLogin().subscribe(dto -> again[0] = dto);
        People.until(() -> again[0] != null);
        assertFalse(again[0].isDialog());
        assertEquals(candy, People.points(me));
    }
}
