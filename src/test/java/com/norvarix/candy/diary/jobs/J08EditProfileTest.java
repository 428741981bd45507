/*
 * Adds profile fields to a signed-in user's record, opens the personal-info screen, checks the
 * values it loads, edits the name and intro, and checks that saving reaches both the stored record
 * and the session.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.mine.activity.PersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J08: the profile screen shows the stored profile; edits are stored and become the session's name. */
@RunWith(RobolectricTestRunner.class)
public class J08EditProfileTest {

    static {
        Backend.get();
    }

    @Test
    public void showsAndUpdatesTheProfile() {
        // Fields are added to the returned record after sign-in and are still expected on screen,
        // so the test relies on the store handing back the record it serves.
        JsonObject user = Accounts.signedIn("13900000801", null, "J08旧名");
        user.addProperty("profile", "旧简介");
        user.addProperty("provinceName", "浙江省");
        user.addProperty("cityName", "杭州市");
        user.addProperty("age", 30);
        PersonalInfoActivity form = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        EditText name = form.findViewById(R.id.et_name);
        // Waits on the name because the fields fill in only after the profile request returns.
        Accounts.until(() -> name.getText().toString().equals("J08旧名"));
        assertEquals("旧简介", ((EditText) form.findViewById(R.id.et_intro)).getText().toString());
        assertEquals("浙江省-杭州市", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(((RadioButton) form.findViewById(R.id.female)).isChecked());

        name.setText("J08新名");
        ((EditText) form.findViewById(R.id.et_intro)).setText("新简介");
        Accounts.click(form.findViewById(R.id.tv_confirm));
        Accounts.until(form::isFinishing);
        assertEquals("J08新名", user.get("nickName").getAsString());
        assertEquals("新简介", user.get("profile").getAsString());
        // Age was not edited; checking it shows that the save leaves fields it did not touch as
        // they were.
        assertEquals(30, user.get("age").getAsInt());
        // The session's nickname must change too, not just the backend record.
        assertEquals("J08新名", Server.I.getNickName());
    }
}
