/*
 * Creates a signed-in account, signs it out, and runs the reset form through J05's fill with a new
 * password. It then checks that the stored record changed and that J04's login helper reaches the
 * main screen with the new password.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.login.RetrievePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J06: a forgotten password is replaced with the SMS code; the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class J06ResetPasswordTest {

    static {
        Backend.get();
    }

    @Test
    public void newPasswordLogsIn() {
        JsonObject user = Accounts.signedIn("13900000601", "old0601", "J06用户");
        Server.I.loginOut();
        RetrievePasswordActivity form = Robolectric.buildActivity(RetrievePasswordActivity.class).setup().get();
        J05RegisterTest.fill(form, "13900000601", "new0601");
        // Waiting for the form to finish lets the reset request complete before the stored record
        // is read.
        Accounts.until(form::isFinishing);
        // This reads the same object signedIn returned, so the assertion relies on the backend
        // changing that record in place.
        assertEquals("new0601", user.get("password").getAsString());
        assertEquals("MainActivity", Accounts.screen(Accounts.next(J04PasswordLoginTest.login("13900000601", "new0601"))));
    }
}
