/*
 * Tests password login: a user is made and signed out, then LoginPasswordActivity is opened with
 * FromCandy 2 and filled in. Logging in must open MainActivity and leave Server.I holding that
 * user's id and nick name. login is also used by AccountRulesTest for the wrong-password case.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.login.LoginPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J04: phone + stored password (login type "2") opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class J04PasswordLoginTest {

    static {
        // Calls Backend.get() when the class loads, before any test; only the call's side effect
        // is used.
        Backend.get();
    }

    static LoginPasswordActivity login(String phone, String password) {
        // This screen is opened with FromCandy 2, while the SMS login helper uses 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPasswordActivity.class).putExtra("FromCandy", 2);
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        // Accounts.click idles the looper after the tap, so the login request gets to start.
        Accounts.click(screen.findViewById(R.id.tv_login));
        return screen;
    }

    @Test
    public void passwordOpensHome() {
        // signedIn leaves the app signed in, so the session is cleared before the password screen
        // is used.
        JsonObject user = Accounts.signedIn("13900000401", "pw0401", "J04用户");
        Server.I.loginOut();
        assertEquals("MainActivity", Accounts.screen(Accounts.next(login("13900000401", "pw0401"))));
        assertEquals(str(user, "id"), Server.I.getId());
        // The nick name comes from the profile that signedIn stored on the user row.
        assertEquals("J04用户", Server.I.getNickName());
    }
}
