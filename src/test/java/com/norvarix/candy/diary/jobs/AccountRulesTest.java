/*
 * Checks that sign-in refusals leave the app signed out. It drives the SMS login, password login
 * and register screens through the helpers of the J03, J04 and J05 tests. Each refused case waits
 * for the server's message as a toast, then asserts that no screen was started and that Server.I
 * is not logged in. The last test stores a session with a token the store never issued, opens
 * MainActivity and waits for that session to be dropped.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.login.RegisteredActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in rules: a wrong SMS code, a wrong password and a taken phone are refused with the server's word; a session
 * whose token the backend does not know is signed out by the next call.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    static {
        // Calls Backend.get() when the class loads, before any test; only the call's side effect
        // is used.
        Backend.get();
    }

    /**
     * getNextStartedActivity gives null when the screen started nothing, which is how a refusal is
     * told apart from a login that moved on.
     */
    private static void refused(Activity screen, String message) {
        Accounts.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(Server.I.isLogin());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Server.I.loginOut();
        // The typed code never matches: when the sent code is 000000 the operator types 111111,
        // and for any other code it types 000000.
        LoginWithSmsActivity screen = J03SmsLoginTest.login("13900009901", code -> code.equals("000000") ? "111111" : "000000");
        refused(screen, "验证码错误");
        // A failed SMS login must not leave a user row behind for the phone.
        assertNull(Accounts.store.userByPhone("13900009901"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        Accounts.signedIn("13900009902", "right", "规则用户");
        // signedIn leaves the app signed in, so the session is cleared before the login screen is
        // driven.
        Server.I.loginOut();
        refused(J04PasswordLoginTest.login("13900009902", "wrong"), "账号或密码错误");
    }

    @Test
    public void takenPhoneCannotRegisterAgain() {
        Accounts.signedIn("13900009903", "first", "规则用户");
        Server.I.loginOut();
        RegisteredActivity form = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        J05RegisterTest.fill(form, "13900009903", "second");
        refused(form, "该手机号已注册");
        // The stored password is still "first", so the refused registration changed nothing.
        assertEquals("first", Accounts.store.userByPhone("13900009903").get("password").getAsString());
    }

    @Test
    public void sessionTheBackendForgotIsSignedOut() {
        JsonObject u = Accounts.store.newUser("13900009904", "pw");
        // newUser only creates the row and never signs it in, so this token is unknown to the
        // store.
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).saveUserInfo(new LoginDto(str(u, "id"),
                str(u, "loginName"), "token-the-backend-forgot", "过期用户", null, false, 0, 0));
        // A static field, set before the activity is built so the new MainActivity starts with it.
        MainActivity.currentPosition = 3;
        Robolectric.buildActivity(MainActivity.class).setup();
        Accounts.until(() -> !Server.I.isLogin());
        // The saved user info in the local database is cleared too, not only the in-memory login
        // flag.
        assertNull(new LoginRegisterManager(RuntimeEnvironment.getApplication()).getUserInfoDtoByDb());
    }
}
