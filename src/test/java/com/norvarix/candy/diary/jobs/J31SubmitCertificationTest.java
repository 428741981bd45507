/*
 * Covers two certification screens against the in-process backend. The first test submits a WeChat
 * id and expects the viewer row to hold it with wxAccessRestriction 0. It then expects the hub to
 * route the WeChat entry to the status screen with the in-review text. The second test feeds the
 * income-proof screen a video clip through the picker's static callback, instead of the real
 * picker. It expects the upload to succeed while the cover frame stays hidden.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateSRActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateStatusActivity;
import com.norvarix.candy.diary.ui.mine.activity.AuthenticateWXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class J31SubmitCertificationTest {

    static {
        Backend.get();
    }

    @Test
    public void submittedWeChatIdWaitsForReview() {
        JsonObject me = Unlocks.viewer("13100003101", 0);
        AuthenticateWXActivity form = People.open(AuthenticateWXActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateWXActivity.class));
        ((EditText) form.findViewById(R.id.et_content)).setText("wx_j31_me");
        form.findViewById(R.id.tv_submit).performClick();
        // The form finishes itself after a successful submit; waiting for that makes the toast and
        // row checks below deterministic.
        People.until(form::isFinishing);
        assertEquals("已提交认证", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_j31_me", me.get("wxAccount").getAsString());
        // Account set with restriction 0 is the state that the hub step below must turn into the
        // in-review status screen.
        assertEquals(0, me.get("wxAccessRestriction").getAsInt());

        AuthenticateActivity hub = People.open(AuthenticateActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateActivity.class));
        // The tap is retried inside the wait until the hub queues a start, as the hub may not
        // react before its own data has loaded.
        People.until(() -> {
            hub.findViewById(R.id.tv_wx).performClick();
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(AuthenticateStatusActivity.class.getName(), next.getComponent().getClassName());
        // The status screen gets its message only through the "content" extra, so checking the
        // intent is enough.
        assertEquals("您提交的信息正在认证中…", next.getStringExtra("content"));
    }

    @Test
    public void incomeVideoWithoutAThumbnailStillUploads() throws IOException {
        // The returned row is not needed; the call only makes a signed-in viewer for the screen.
        Unlocks.viewer("13100003102", 0);
        AuthenticateSRActivity form = People.open(AuthenticateSRActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthenticateSRActivity.class));
        // Must come before the callback call below: the result is handed in through
        // EasyPhotosActivity.callback, not through a real picker activity.
        form.findViewById(R.id.tv_upload).performClick();
        // A clip no frame can be read from: the screen gets no cover for it.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j31.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Path and length come from the real file, and the type is video/mp4, so the screen
        // handles it as a video.
        Photo photo = new Photo("j31.mp4", clip.getPath(), 0, 64, 64, clip.length(), 2000, "video/mp4");
        EasyPhotosActivity.callback.onResult(new ArrayList<>(Collections.singletonList(photo)),
                new ArrayList<>(Collections.singletonList(clip.getPath())), false);
        People.until(() -> ShadowToast.showedToast("上传成功"));
        // GONE shows that the missing cover leaves the video frame hidden, even though the upload
        // itself reported success.
        assertEquals(View.GONE, form.findViewById(R.id.fl_video1).getVisibility());
    }
}
