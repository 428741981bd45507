/*
 * Follows one user and blocks another through their homepages, then opens the screen that lists
 * both and reads each tab's adapter data. The assertions treat the first fragment as the follow
 * list and the second as the blacklist.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.ui.home.HomeAdapter;
import com.norvarix.candy.diary.ui.mine.activity.FollowPullBlackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J17FollowAndBlacklistTest {

    static {
        Backend.get();
    }

    @Test
    public void listsWhomIFollowAndBlock() {
        JsonObject me = People.person("13100001701", "J17我", 1);
        JsonObject liked = People.person("13100001702", "J17关注的人", 2);
        JsonObject blocked = People.person("13100001703", "J17拉黑的人", 1);
        People.signIn(me);
        People.click(People.homepage(liked), R.id.ll_like, "关注成功");
        People.click(People.homepage(blocked), R.id.ll_lahe, "拉黑成功");
        FollowPullBlackActivity lists = People.open(FollowPullBlackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowPullBlackActivity.class));
        List<Fragment> tabs = lists.getSupportFragmentManager().getFragments();
        // The tabs load separately, so the test waits until each holds exactly one row; an extra
        // row in either would keep this condition false.
        People.until(() -> rows(tabs.get(0)).size() == 1 && rows(tabs.get(1)).size() == 1);
        assertEquals("J17关注的人", rows(tabs.get(0)).get(0).getFollowerNickName());
        assertEquals(str(blocked, "id"), rows(tabs.get(1)).get(0).getBlackId());
    }

    private static List<HomeCandyDto> rows(Fragment tab) {
        // Both tabs are read through the same adapter type and row class.
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        return ((HomeAdapter) list.getAdapter()).getData();
    }
}
