/*
 * Tests the agreement dialog on LoginWithSmsActivity. Disagree finishes the screen, while agree
 * closes the dialog and sets show_agreement. After that, a further login screen shows no new
 * dialog, since the latest dialog is still the same object. The first link in tv_user_agreement
 * starts UseAgreementActivity, which hides its agree button when opened that way.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.login.LoginWithSmsActivity;
import com.norvarix.candy.diary.ui.mine.activity.UseAgreementActivity;
import com.norvarix.candy.diary.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J02: the login screen asks for the agreement until it is accepted; its links open the texts. */
@RunWith(RobolectricTestRunner.class)
public class J02AgreementTest {

    static {
        // Calls Backend.get() when the class loads, before any test; only the call's side effect
        // is used.
        Backend.get();
    }

    @Test
    public void disagreeLeavesAgreeIsRememberedLinksOpenTheTexts() {
        LoginWithSmsActivity first = Robolectric.buildActivity(LoginWithSmsActivity.class).setup().get();
        // The latest dialog is the one this screen's setup showed; Accounts.click idles the looper
        // after the tap.
        Accounts.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        assertTrue(first.isFinishing());

        LoginWithSmsActivity login = Robolectric.buildActivity(LoginWithSmsActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Accounts.click(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        // The acceptance is stored under show_agreement.
        assertTrue(SPUtils.getShareBoolean("show_agreement", login));
        Robolectric.buildActivity(LoginWithSmsActivity.class).setup();
        // Still the same dialog object, so the third screen showed no new one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        TextView links = login.findViewById(R.id.tv_user_agreement);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Builds the started screen from the captured intent, so it gets the extras the link put
        // there.
        UseAgreementActivity text = Robolectric.buildActivity(UseAgreementActivity.class, next).setup().get();
        assertEquals(View.GONE, text.findViewById(R.id.tv_agree).getVisibility());
    }
}
