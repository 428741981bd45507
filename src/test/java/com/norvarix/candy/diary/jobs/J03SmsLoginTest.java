/*
 * Drives SMS login against the store: the code is requested, read back from the store, typed and
 * submitted. A new phone gets a user row and is sent to LoginUserInfoActivity, with Server.I
 * holding the store's id and token. Once the user has a head image, the same phone goes to
 * MainActivity, and the test waits for registrationID to appear on the user record. The login
 * helpers are shared with AccountRulesTest.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.UnaryOperator;

/** J03: phone + SMS code; a new phone gets an account and fills in its profile, a known one goes home. */
@RunWith(RobolectricTestRunner.class)
public class J03SmsLoginTest {

    static {
        // Calls Backend.get() when the class loads, before any test; only the call's side effect
        // is used.
        Backend.get();
    }

    static LoginWithSmsActivity login(String phone) {
        // Types the received code unchanged.
        return login(phone, code -> code);
    }

    /** Asks for a code on the login screen, types (what the user makes of) the one the phone got, and logs in. */
    static LoginWithSmsActivity login(String phone, UnaryOperator<String> typed) {
        // With show_agreement already true, the agreement dialog seen in J02 does not cover the
        // screen.
        SPUtils.setShareBoolean(RuntimeEnvironment.getApplication(), "show_agreement", true);
        // FromCandy 1, the value the splash gives a guest in J01.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWithSmsActivity.class).putExtra("FromCandy", 1);
        LoginWithSmsActivity screen = Robolectric.buildActivity(LoginWithSmsActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // The code exists only after the tap's request reaches the store, so the helper polls for
        // it before typing.
        Accounts.click(screen.findViewById(R.id.tv_code));
        Accounts.until(() -> Accounts.store.smsCode(phone) != null);
        ((EditText) screen.findViewById(R.id.et_code)).setText(typed.apply(Accounts.store.smsCode(phone)));
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        // The checkbox is ticked first, so the login tap is not held back by it.
        Accounts.click(screen.findViewById(R.id.tv_login));
        return screen;
    }

    @Test
    public void newPhoneCompletesProfileKnownPhoneGoesHome() {
        Server.I.loginOut();
        String phone = "13900000301";
        // The first login with a new phone creates the user and opens LoginUserInfoActivity.
        assertEquals("LoginUserInfoActivity", Accounts.screen(Accounts.next(login(phone))));
        JsonObject user = Accounts.store.userByPhone(phone);
        assertNotNull(user);
        // The app's session takes its id and token from the store's row for the phone.
        assertEquals(str(user, "id"), Server.I.getId());
        assertEquals(str(user, "access_token"), Server.I.getToken());

        // With a head image on the record, a second login with the same phone goes to
        // MainActivity.
        user.addProperty("headimageUrl", Backend.get().url() + "/files/head.png");
        assertEquals("MainActivity", Accounts.screen(Accounts.next(login(phone))));
        // registrationID is added to the user record asynchronously after login, so the test waits
        // for it.
        Accounts.until(() -> user.has("registrationID"));
    }
}
