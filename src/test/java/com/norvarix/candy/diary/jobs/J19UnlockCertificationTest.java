/*
 * Gives the owner an approved education certification, unlocks it as a viewer with 30 candy, and
 * checks that the price is charged and that the detail screen shows the degree and description.
 * The started intent is captured from the homepage's shadow and used to build the detail activity,
 * so that screen gets the same extras the app sent.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.home.CertificationDetailActivity;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J19UnlockCertificationTest {

    static {
        Backend.get();
    }

    @Test
    public void paysCandyAndOpensTheEducationDetails() {
        JsonObject owner = People.person("13100001902", "J19主人", 2);
        owner.addProperty("qualificationsStatus", 2);
        owner.addProperty("existQualificationsStatus", true);
        owner.addProperty("academicDegree", "硕士");
        owner.addProperty("qualificationsDescribe", "J19 计算机");
        // The image URL is built on the backend's own address, so the image is served by the same
        // backend.
        owner.addProperty("qualificationsImage", Backend.get().url() + "/files/j19.png");
        JsonObject me = Unlocks.viewer("13100001901", 30);
        HomepageActivity page = People.homepage(owner);
        View lock = page.findViewById(R.id.tv_xl_lock);
        // Waits for the lock view to show before tapping, so the page has loaded the certification
        // state.
        People.until(lock::isShown);
        page.findViewById(R.id.tv_xl).performClick();
        Unlocks.click(R.id.tv_confirm);
        // peek leaves the intent in the queue; getNextStartedActivity on the next line takes it
        // out.
        People.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(CertificationDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(30 - Unlocks.price(10), People.points(me));

        CertificationDetailActivity detail = People.open(CertificationDetailActivity.class, intent);
        TextView degree = detail.findViewById(R.id.tv_name_);
        People.until(() -> degree.getText().toString().equals("学历：硕士"));
        assertEquals("认证信息：J19 计算机", ((TextView) detail.findViewById(R.id.tv_name_desc)).getText().toString());
    }
}
