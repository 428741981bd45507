/*
 * Checks that a viewer can pay candy to unlock another user's private album on that user's
 * homepage. The test seeds the owner, one private photo and a viewer with 30 points. It opens the
 * homepage and reaches the unlock popup through the private tab. It confirms the popup, then waits
 * until the viewer's points drop by Unlocks.price(8) and the private list shows the photo.
 * privateList digs the private page's list out of the nested album fragments.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.fragment.PersonalAlbumFragment;
import com.ray.common.ui.utils.BaseLoadMoreHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class J20UnlockPrivateAlbumTest {

    static {
        // The static initializer runs once, when the class loads, so Backend.get() is already set
        // up before any test in the class starts.
        Backend.get();
    }

    @Test
    public void paysCandyAndShowsThePrivatePhotos() {
        JsonObject owner = People.person("13100002002", "J20主人", 2);
        JsonObject photo = new JsonObject();
        photo.addProperty("customerId", owner.get("id").getAsString());
        photo.addProperty("type", 0);
        photo.addProperty("picUrl", Backend.get().url() + "/files/j20.png");
        // Status "1" is the same value privateList matches on a child fragment's "status"
        // argument, so this row belongs on the page under test.
        photo.addProperty("status", "1");
        People.store.insert("albums", photo);
        JsonObject me = Unlocks.viewer("13100002001", 30);
        HomepageActivity page = People.homepage(owner);
        // Opens the album section; the private tab and its list only exist after this.
        page.findViewById(R.id.ll_2).performClick();
        // The tab is clicked only while no popup has appeared, so repeated polls do not stack a
        // second click on an open popup.
        People.until(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null) {
                page.findViewById(R.id.tv_pri).performClick();
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        RecyclerView privateList = privateList(page);
        // Before payment the private page must stay empty even though the photo row already
        // exists.
        assertEquals(0, privateList.getAdapter().getItemCount());
        Unlocks.click(R.id.tv_confirm);
        People.until(() -> People.points(me) == 30 - Unlocks.price(8));
        People.until(() -> privateList.getAdapter().getItemCount() == 1);
    }

    /**
     * Walks the homepage's fragments to the album fragment, then its child pages, and picks the
     * one whose "status" argument is "1".
     */
    private static RecyclerView privateList(HomepageActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalAlbumFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if ("1".equals(child.getArguments().getString("status"))) {
                        return BaseLoadMoreHelper.findList(child.getView(), null);
                    }
                }
            }
        }
        // Fails the test with a message when no page matches, instead of returning null and
        // failing later.
        throw new AssertionError("no private album page");
    }
}
