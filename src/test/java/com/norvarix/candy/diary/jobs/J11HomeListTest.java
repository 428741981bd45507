/*
 * Exercises the home lists inside MainActivity. People come from the seeded store, the distance
 * page is ordered by distance from the latitude and longitude saved in shared preferences, and the
 * selector popup's choices filter the time page. page picks a child fragment by its POSITION
 * argument, and ids reads the adapter's data, so checks see every loaded row whether or not it is
 * laid out. The last test feeds the map library's location listener a failed result directly and
 * checks that the saved place is left alone.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.domain.HomeCandyDto;
import com.norvarix.candy.diary.ui.home.HomePageFragment;
import com.norvarix.candy.diary.ui.home.adapter.AppHomeAdapter;
import com.norvarix.candy.diary.ui.home.fragment.HomeListFragment;
import com.norvarix.candy.diary.utils.AMapUtils;
import com.norvarix.candy.diary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class J11HomeListTest {

    static {
        Backend.get();
    }

    @Test
    public void listsOthersByDistanceAndFilters() {
        JsonObject me = People.person("13100001101", "J11看客", 1);
        JsonObject near = People.person("13100001102", "J11近", 2);
        JsonObject far = People.person("13100001103", "J11远", 1);
        // A user made only by newUser has no profile; the list must leave it out, and the viewer
        // too.
        String bare = str(People.store.newUser("13100001104", "123456"), "id");
        // With the saved place at 30.0, 120.0, near is 0.01 degrees of latitude away and far a
        // whole degree on each axis, so near must come first.
        near.addProperty("latitude", 30.01);
        near.addProperty("longitude", 120.0);
        far.addProperty("latitude", 31.0);
        far.addProperty("longitude", 121.0);
        SPUtils.setShareString("latitude", "30.0");
        SPUtils.setShareString("longitude", "120.0");
        People.signIn(me);
        MainActivity.currentPosition = 0;
        MainActivity main = People.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        HomeListFragment byTime = page(home, 0), byDistance = page(home, 1);
        // Waiting until far appears gives the distance page time to load before its order is
        // compared.
        People.until(() -> ids(byDistance).contains(str(far, "id")));
        List<String> shown = ids(byDistance);
        assertTrue(shown.indexOf(str(near, "id")) < shown.indexOf(str(far, "id")));
        assertFalse(shown.contains(str(me, "id")) || shown.contains(bare));

        // The selector's sex filter, women only.
        home.getView().findViewById(R.id.selector).performClick();
        People.popup(R.id.btn_01).performClick();
        // This choice is expected to keep near, seeded with sex 2, and to drop far, seeded with 1.
        People.popup(R.id.cl_sex_nv).performClick();
        People.popup(R.id.tv_confirm).performClick();
        // Polled, since the refiltered list need not change within the click.
        People.until(() -> ids(byTime).contains(str(near, "id")) && !ids(byTime).contains(str(far, "id")));
    }

    @Test
    public void reopeningTheFilterAfterChoosingAnyMarriageViewKeepsItOpen() {
        People.signIn(People.person("13100001105", "J11不限", 1));
        MainActivity.currentPosition = 0;
        MainActivity main = People.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        home.getView().findViewById(R.id.selector).performClick();
        People.popup(R.id.btn_01).performClick();
        // Item 0 of this list is the any-value choice named in the test.
        RecyclerView views = (RecyclerView) People.popup(R.id.hlg_xz);
        People.until(() -> views.findViewHolderForAdapterPosition(0) != null);
        views.findViewHolderForAdapterPosition(0).itemView.performClick();
        People.popup(R.id.tv_confirm).performClick();

        home.getView().findViewById(R.id.selector).performClick();
        People.popup(R.id.btn_01).performClick();
        // Looks the confirm button up again in the reopened popup; the test name expects the
        // filter to still be open here.
        People.popup(R.id.tv_confirm);
    }

    @Test
    public void aFailedLocationFixKeepsTheSavedPlace() {
        SPUtils.setShareString("latitude", "30.0");
        SPUtils.setShareString("longitude", "120.0");
        AMapLocation failed = new AMapLocation("");
        // A location result carrying an error code must not replace the saved coordinates.
        failed.setErrorCode(12);
        AMapUtils.INSTANCE.getMLocationListener().onLocationChanged(failed);
        assertEquals("30.0", SPUtils.getShareString("latitude"));
        assertEquals("120.0", SPUtils.getShareString("longitude"));
    }

    private static HomeListFragment page(HomePageFragment home, int position) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Every child fragment is expected to carry arguments; one without them would throw
            // here.
            if (f.getArguments().getInt(HomeListFragment.POSITION) == position) {
                return (HomeListFragment) f;
            }
        }
        // Fails the test when no child page has that position.
        throw new AssertionError("no page " + position);
    }

    private static List<String> ids(HomeListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.list);
        List<String> ids = new ArrayList<>();
        for (HomeCandyDto dto : ((AppHomeAdapter) list.getAdapter()).getData()) {
            ids.add(dto.getCustomerId());
        }
        return ids;
    }
}
