/*
 * Checks the diary square as a reader sees it. Two verified writers post public and private
 * diaries with different labels, and the reader follows only the friend. The test then checks, in
 * order, the all-diaries list and one row's name, time and label, a keyword search, a label filter
 * picked from a popup, and the following tab.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.FollowBody;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class J24BrowseDiariesTest {

    static {
        Backend.get();
    }

    @Test
    public void squareListsPublicDiariesSearchesAndShowsFollowed() {
        JsonObject writer = Diaries.signedIn("13100002401", "J24作者", true);
        JsonObject friend = Diaries.signedIn("13100002402", "J24朋友", true);
        Diaries.post(writer, "J24晨跑打卡", 3, true);
        Diaries.post(writer, "J24不公开的心事", 3, false);
        Diaries.post(writer, "J24创业第一课", 1, true);
        Diaries.post(friend, "J24朋友的创业日记", 1, true);
        JsonObject reader = Diaries.signedIn("13100002403", "J24读者", false);
        // The follow is made straight through the HTTP service and blocked on with
        // toBlocking().first(), so it exists before the square loads.
        Server.I.getHttpService().follow(FollowBody.FollowBodyBuilder.aFollowBody().withCustomerId(str(friend, "id"))
                .withFansId(str(reader, "id")).build()).toBlocking().first();

        DynamicPageFragment square = Diaries.square();
        DynamicListFragment all = Diaries.page(square, 0);
        // Waiting for one public diary shows that the first page has loaded; the next two checks
        // read that same list without waiting.
        People.until(() -> Diaries.shown(all).contains("J24晨跑打卡"));
        assertTrue(Diaries.shown(all).contains("J24朋友的创业日记"));
        // The diary posted with the last argument false must not appear in the public square.
        assertFalse(Diaries.shown(all).contains("J24不公开的心事"));
        View row = Diaries.row(all.getView(), "J24晨跑打卡");
        assertEquals("J24作者", Diaries.text(row, R.id.tv_name));
        // The row for a diary posted a moment ago must show the relative-time label "刚刚" rather
        // than a date.
        assertEquals("刚刚", Diaries.text(row, R.id.tv_time));
        // The diary was posted with label 3, and the popup entry tv_label_3 below shows the same
        // text "技能".
        assertEquals("技能", Diaries.text(row, R.id.tv_type));

        ((EditText) square.getView().findViewById(R.id.et_search)).setText("创业");
        square.getView().findViewById(R.id.iv_search).performClick();
        // The search is done once a diary without the keyword has dropped out; both diaries
        // containing it must then be listed, from either writer.
        People.until(() -> !Diaries.shown(all).contains("J24晨跑打卡"));
        assertTrue(Diaries.shown(all).containsAll(Arrays.asList("J24朋友的创业日记", "J24创业第一课")));

        ((EditText) square.getView().findViewById(R.id.et_search)).setText("");
        square.getView().findViewById(R.id.tv_label).performClick();
        Accounts.topWindow().findViewById(R.id.tv_label_3).performClick();
        assertEquals("技能", Diaries.text(square.getView(), R.id.tv_label));
        People.until(() -> Diaries.shown(all).contains("J24晨跑打卡"));
        // The label filter excludes the diary posted with label 1 even though it is public.
        assertFalse(Diaries.shown(all).contains("J24创业第一课"));

        ((TabLayout) square.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        DynamicListFragment following = Diaries.page(square, 1);
        People.until(() -> Diaries.shown(following).contains("J24朋友的创业日记"));
        // The reader follows only the friend, who posted one diary, so the following tab holds
        // exactly one row.
        assertEquals(1, Diaries.shown(following).size());
    }
}
