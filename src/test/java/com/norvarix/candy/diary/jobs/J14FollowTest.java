/*
 * Follows and then unfollows another user from their homepage, waiting for the status label to
 * change each time and counting the matching rows in the store's follows table.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.diary.jobs.People.text;
import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J14FollowTest {

    static {
        Backend.get();
    }

    @Test
    public void followThenUnfollow() {
        JsonObject me = People.person("13100001401", "J14粉丝", 1);
        JsonObject owner = People.person("13100001402", "J14主人", 2);
        People.signIn(me);
        HomepageActivity page = People.homepage(owner);
        People.click(page, R.id.ll_like, "关注成功");
        People.until(() -> "已关注".equals(text(page, R.id.tv_follow_status)));
        assertEquals(1, follows(me, owner));
        People.click(page, R.id.ll_like, "取消关注成功");
        People.until(() -> "未关注".equals(text(page, R.id.tv_follow_status)));
        assertEquals(0, follows(me, owner));
    }

    /**
     * Counts follows rows with the owner as customerId and the fan as fansId; the test expects 1
     * after following and 0 after unfollowing, so a duplicate row would also fail it.
     */
    static int follows(JsonObject fan, JsonObject owner) {
        return People.store.find("follows", r -> str(owner, "id").equals(str(r, "customerId"))
                && str(fan, "id").equals(str(r, "fansId"))).size();
    }
}
