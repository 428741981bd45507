/*
 * Runs the face-verification flow through the real screens against the in-process backend. The
 * hub's face entry starts the authorization statement, and agreeing there finishes it. The stored
 * viewer row is then expected to read identityStatus 1 and 20 points. A second hub, opened
 * afterwards, must answer the same tap with a toast instead of starting a screen.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthorizationStatementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class J30FaceVerificationTest {

    static {
        // Runs once when the class loads, so the shared Backend exists before any test builds an
        // activity that talks to it.
        Backend.get();
    }

    @Test
    public void faceCheckMakesTheUserVerified() {
        // me is the stored row itself: the assertions after the flow read it directly, without
        // fetching it again.
        JsonObject me = Unlocks.viewer("13100003001", 0);
        AuthenticateActivity hub = People.open(AuthenticateActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateActivity.class));
        // The click sits inside the wait, so it is retried on each pass until a start is queued;
        // an early tap that the screen ignores does not fail the test.
        People.until(() -> {
            hub.findViewById(R.id.tv_rlsb).performClick();
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        // get, unlike the peek above, removes the queued intent, which is then reused to open the
        // real statement screen.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AuthorizationStatementActivity.class.getName(), next.getComponent().getClassName());
        AuthorizationStatementActivity statement = People.open(AuthorizationStatementActivity.class, next);
        statement.findViewById(R.id.tv_agree).performClick();
        People.until(statement::isFinishing);
        assertEquals(1, me.get("identityStatus").getAsInt());
        assertEquals(20, People.points(me));

        AuthenticateActivity again = People.open(AuthenticateActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateActivity.class));
        People.until(() -> {
            again.findViewById(R.id.tv_rlsb).performClick();
            // The same tap now ends in a toast, because the row already has identityStatus 1.
            return ShadowToast.showedToast("已经认证过了");
        });
    }
}
