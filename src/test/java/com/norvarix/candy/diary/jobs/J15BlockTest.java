/*
 * Blocks and then unblocks another user from their homepage, waiting for the status label each
 * time and counting the matching rows in the store's blacks table after each step.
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
public class J15BlockTest {

    static {
        Backend.get();
    }

    @Test
    public void blockThenUnblock() {
        JsonObject me = People.person("13100001501", "J15我", 1);
        JsonObject owner = People.person("13100001502", "J15对方", 2);
        People.signIn(me);
        HomepageActivity page = People.homepage(owner);
        People.click(page, R.id.ll_lahe, "拉黑成功");
        People.until(() -> "已拉黑".equals(text(page, R.id.tv_black_status)));
        assertEquals(1, blocks(me, owner));
        People.click(page, R.id.ll_lahe, "取消拉黑成功");
        People.until(() -> "未拉黑".equals(text(page, R.id.tv_black_status)));
        assertEquals(0, blocks(me, owner));
    }

    /**
     * Matches the blocker's id in customerId and the blocked user's id in blackId; the expected
     * counts are 1 and then 0, so a second row from a repeated block would also fail the test.
     */
    static int blocks(JsonObject by, JsonObject whom) {
        return People.store.find("blacks", r -> str(by, "id").equals(str(r, "customerId"))
                && str(whom, "id").equals(str(r, "blackId"))).size();
    }
}
