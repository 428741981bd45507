/*
 * Builds TestActivity with Robolectric and checks its action bar. The container is visible and is
 * the bar's direct parent, text given to setTitle shows in the action_title view, and a click on
 * the back view finishes the activity.
 */
package com.norvarix.candy.diary.base.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.norvarix.candy.diary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void barIsInItsContainerAndBackFinishes() {
        // setup() takes the activity through create, start and resume, so the layout is inflated
        // before any view is looked up.
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        ViewGroup container = activity.findViewById(R.id.action_bar_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        View bar = activity.findViewById(R.id.action_bar);
        assertNotNull(bar);
        assertSame(container, bar.getParent());

        activity.setTitle("Test");
        assertEquals("Test", ((android.widget.TextView) activity.findViewById(R.id.action_title)).getText().toString());

        // performClick runs the click listener at once on this thread, so isFinishing can be
        // checked right after it.
        activity.findViewById(R.id.action_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
