/*
 * Opens another user's homepage as a signed-in viewer and checks the name with its sex sign, the
 * sesame score, and the follow and block labels for a pair with no links yet.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.diary.jobs.People.text;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J13HomepageTest {

    static {
        Backend.get();
    }

    @Test
    public void showsAnotherUsersPage() {
        JsonObject owner = People.person("13100001302", "J13主人", 2);
        owner.addProperty("sesamePoint", 720);
        People.signIn(People.person("13100001301", "J13看客", 1));
        HomepageActivity page = People.homepage(owner);
        // The owner was made with sex 2, which the page shows as the sign after the name.
        assertEquals("J13主人♀", text(page, R.id.textView));
        assertEquals("720", text(page, R.id.imageView4));
        assertEquals("未关注", text(page, R.id.tv_follow_status));
        assertEquals("未拉黑", text(page, R.id.tv_black_status));
    }
}
