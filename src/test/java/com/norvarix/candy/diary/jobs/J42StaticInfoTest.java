/*
 * Checks three static text screens. Contact us and about are reached by tapping the Settings
 * entries, and each screen is built from the intent Settings started. The treaty screen is built
 * from a hand-made intent with type 2. The texts are compared with string resources, except the
 * about screen's fixed version line.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.AboutActivity;
import com.norvarix.candy.diary.ui.mine.activity.ContactUsActivity;
import com.norvarix.candy.diary.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J42: contact us and about from Settings, the partnership treaty text from Mine (type 2). */
@RunWith(RobolectricTestRunner.class)
public class J42StaticInfoTest {

    static {
        Backend.get();
    }

    /**
     * The cast fails if the id does not belong to a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsContactAboutAndTreaty() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.click(settings.findViewById(R.id.tv_contact_us));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, Accounts.next(settings)).setup().get();
        // Without a type extra, ContactUsActivity shows the us string.
        assertEquals(settings.getString(R.string.us), text(contact, R.id.tv_content));
        Accounts.click(settings.findViewById(R.id.tv_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, Accounts.next(settings)).setup().get();
        assertEquals("版本 1.0", text(about, R.id.tv_version));

        // The same ContactUsActivity shows us_1 instead of us when its intent carries type 2.
        Intent treaty = new Intent(settings, ContactUsActivity.class).putExtra("type", 2);
        ContactUsActivity terms = Robolectric.buildActivity(ContactUsActivity.class, treaty).setup().get();
        assertEquals(settings.getString(R.string.us_1), text(terms, R.id.tv_content));
    }
}
