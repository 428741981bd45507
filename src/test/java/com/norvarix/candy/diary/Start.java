package com.norvarix.candy.diary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvarix.candy.diary.ui.CandyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: `mvn -q test -Dtest=Start` starts the app's backend replacement on the address of the `candy.server`
 * setting, builds the app's launcher under Robolectric (the app's host here) and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static {
        Backend.get();
    }

    @Test
    public void start() {
        String backend = Backend.get().url();
        CandyActivity activity = Robolectric.buildActivity(CandyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Candy Diary started: " + activity.getClass().getSimpleName()
                + " (backend " + backend + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
