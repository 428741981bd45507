/*
 * Launches the splash CandyActivity with storage permissions granted and waits for the screen it
 * starts. A guest goes to LoginWithSmsActivity with FromCandy 1, and a signed-in user goes to
 * MainActivity. The config table is then loaded through LoginRegisterManager, and entry 7 is
 * compared with the store's row.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.CandyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J01: the splash checks the version (the server's is not newer, so no update) and routes guest and user; the config is cached. */
@RunWith(RobolectricTestRunner.class)
public class J01LaunchTest {

    static {
        // Calls Backend.get() when the class loads, before any test; only the call's side effect
        // is used.
        Backend.get();
    }

    private static Intent launch() {
        // Both storage permissions are granted on the application before the splash is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CandyActivity splash = Robolectric.buildActivity(CandyActivity.class).setup().get();
        Accounts.until(() -> {
            // Advances the main looper by 500 ms on each poll, so tasks the splash posts with a
            // delay get to run.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void guestGoesToSmsLoginAndUserToMain() {
        Server.I.loginOut();
        Intent guest = launch();
        assertEquals("LoginWithSmsActivity", Accounts.screen(guest));
        // 0 is the default, so this fails if the extra is missing.
        assertEquals(1, guest.getIntExtra("FromCandy", 0));

        // Signs a user in with a null password; launch() then routes to the main screen.
        Accounts.signedIn("13900000101", null, "J01用户");
        assertEquals("MainActivity", Accounts.screen(launch()));

        // The start (App.onCreate) caches the server's config table, which the price gates read by id.
        LoginRegisterManager config = new LoginRegisterManager(RuntimeEnvironment.getApplication());
        config.initConfig();
        // Waits for entry 15 to appear in the cache, then compares entry 7's number with the
        // store's "number" field.
        Accounts.until(() -> config.getConfigById(15) != null);
        assertEquals(Accounts.store.byId("config", "7").get("number").getAsInt(), config.getConfigById(7).getNumber());
    }
}
