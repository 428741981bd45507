package com.norvarix.candy.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.norvarix.candy.diary.ui.home.HomePageFragment;
import com.norvarix.candy.diary.ui.mine.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fourTabsAndChangeToMine() {
        MainActivity.currentPosition = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.tab_home, R.id.tab_dynamic, R.id.tab_news, R.id.tab_mine}) {
            activity.findViewById(id).performClick();
        }
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());

        activity.findViewById(R.id.tab_home).performClick();
        activity.change4MineFragment();
        assertEquals(3, MainActivity.currentPosition);
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                assertFalse(f.isHidden());
            } else if (f instanceof HomePageFragment) {
                assertTrue(f.isHidden());
            }
        }
    }
}
