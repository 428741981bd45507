/*
 * Checks that the feedback form sends its text, contact and one uploaded picture. The test opens
 * the form and taps the first cell of the picture list to reach the album. It feeds a photo in
 * through J07CompleteProfileTest.pickPhoto, waits for the upload dialog to close, fills both
 * fields and submits. It then reads the feedback row stored for the user.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J41: feedback text, contact and an uploaded picture reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class J41FeedbackTest {

    static {
        Backend.get();
    }

    @Test
    public void sendsFeedbackWithPicture() throws Exception {
        JsonObject user = Accounts.signedIn("13900004101", null, "J41用户");
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView pictures = form.findViewById(R.id.rv);
        // The first cell exists only once the picture list is laid out; tapping it must start the
        // album screen.
        Accounts.until(() -> pictures.findViewHolderForAdapterPosition(0) != null);
        Accounts.click(pictures.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("EasyPhotosActivity", Accounts.screen(Accounts.next(form)));
        J07CompleteProfileTest.pickPhoto(form.getCacheDir());
        // The latest dialog right after picking is the upload one, and the fields are filled only
        // after it stops showing.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Accounts.until(() -> !uploading.isShowing());

        ((EditText) form.findViewById(R.id.et_content)).setText("J41意见");
        ((EditText) form.findViewById(R.id.et_contact)).setText("qq41");
        Accounts.click(form.findViewById(R.id.tv_submit));
        // The form finishing marks the submit as done; the stored row is then found by the user's
        // id as customerId.
        Accounts.until(form::isFinishing);
        JsonObject sent = Accounts.store.first("feedback", r -> str(user, "id").equals(str(r, "customerId")));
        assertEquals("J41意见", str(sent, "content"));
        assertEquals("qq41", str(sent, "contact"));
        // The first image must be a URL under the backend's /files/ path, not a local file path.
        assertTrue(sent.getAsJsonArray("images").get(0).getAsString().startsWith(Backend.get().url() + "/files/"));
    }
}
