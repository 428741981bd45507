/*
 * Covers leaving an account from the settings screen. Sign-out keeps the account in the store but
 * clears the session and resets MainActivity's static tab to 0, while deleting the account also
 * removes the stored user. The second test signs out while MainActivity is stopped behind
 * settings, then checks that resuming it shows the home tab and a Mine page with no user data.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.ui.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J10: sign out ends the session locally; deleting the account removes it on the backend too. */
@RunWith(RobolectricTestRunner.class)
public class J10SettingsTest {

    static {
        Backend.get();
    }

    @Test
    public void signOutAndDeleteAccount() {
        Accounts.signedIn("13900001001", null, "J10用户");
        // Set to the Mine tab so that the reset to 0 after sign-out can be seen.
        MainActivity.currentPosition = 3;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.click(settings.findViewById(R.id.tv_sign_out));
        // Sign-out asks for confirmation; pressing the dialog's positive button is what ends the
        // session.
        Accounts.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(Server.I.isLogin());
        assertEquals(0, MainActivity.currentPosition);
        assertTrue(settings.isFinishing());
        // The account survives sign-out; only the local session is gone.
        assertTrue(Accounts.store.userByPhone("13900001001") != null);

        Accounts.signedIn("13900001002", "pw1002", "J10注销");
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Accounts.click(again.findViewById(R.id.tv_delete_account));
        // Deletion is confirmed through a custom dialog's agree view, and the test waits for
        // settings to finish before it checks the store.
        Accounts.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        Accounts.until(again::isFinishing);
        assertFalse(Server.I.isLogin());
        assertNull(Accounts.store.userByPhone("13900001002"));
    }

    @Test
    public void signOutFromMineLandsOnHomeWithAGuestMine() {
        Accounts.signedIn("13900001003", null, "J10回家");
        MainActivity.currentPosition = 3;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Accounts.until(() -> ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString().equals("J10回家"));
        Accounts.click(main.get().findViewById(R.id.ll_sz));
        // Starts settings with the intent the Mine page actually fired, so the screen gets
        // whatever that launch carries.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, Accounts.next(main.get())).setup().get();
        // Stopping MainActivity before sign-out and restarting it afterwards makes the main screen
        // see the change on resume, not while it is in front.
        main.pause().stop();
        Accounts.click(settings.findViewById(R.id.tv_sign_out));
        Accounts.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        main.restart().resume();
        assertTrue(main.get().findViewById(R.id.tab_home).isSelected());
        Accounts.click(main.get().findViewById(R.id.tab_mine));
        // "--" stands in for the name when no one is signed in.
        assertEquals("--", ((TextView) main.get().findViewById(R.id.tv_name)).getText().toString());
    }
}
