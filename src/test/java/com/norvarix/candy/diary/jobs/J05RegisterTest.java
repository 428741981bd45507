/*
 * Drives the registration screen under Robolectric against the backend set up by Backend.get(),
 * then checks both the stored account and the app's session. fill is shared with the
 * password-reset test, so it has to keep working for a form that has no agreement box.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.login.RegisteredActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J05: phone, SMS code and password make an account, which is signed in and sent to the profile form. */
@RunWith(RobolectricTestRunner.class)
public class J05RegisterTest {

    static {
        // Runs once when the class loads, so the backend exists before any activity is built.
        Backend.get();
    }

    /** Fills the register (or reset) form: phone, the code sent to it, password; returns nothing more. */
    static void fill(android.app.Activity form, String phone, String password) {
        ((EditText) form.findViewById(R.id.et_account)).setText(phone);
        Accounts.click(form.findViewById(R.id.tv_code));
        // The code appears in the store only after the send-code request completes, so the test
        // polls for it instead of reading it at once.
        Accounts.until(() -> Accounts.store.smsCode(phone) != null);
        ((EditText) form.findViewById(R.id.et_code)).setText(Accounts.store.smsCode(phone));
        ((EditText) form.findViewById(R.id.et_password)).setText(password);
        CheckBox agree = form.findViewById(R.id.checkbox);
        // findViewById gives null on a form without the box; J06 passes the reset form through
        // here.
        if (agree != null) {
            agree.setChecked(true);
        }
        Accounts.click(form.findViewById(R.id.tv_registered));
    }

    @Test
    public void registersAndSignsIn() {
        // Server.I is static, so a session left by an earlier test is cleared and the form starts
        // signed out.
        Server.I.loginOut();
        RegisteredActivity form = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        fill(form, "13900000501", "pw0501");
        assertEquals("LoginUserInfoActivity", Accounts.screen(Accounts.next(form)));
        JsonObject user = Accounts.store.userByPhone("13900000501");
        assertEquals("pw0501", str(user, "password"));
        // The session id must equal the new record's id, which shows that registering also signed
        // the user in.
        assertEquals(str(user, "id"), Server.I.getId());
    }
}
