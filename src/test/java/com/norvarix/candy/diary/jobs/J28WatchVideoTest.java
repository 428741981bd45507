/*
 * Checks that a video diary plays the uploaded video. A writer uploads a small byte clip through
 * the HTTP service and posts a type 1 diary using the returned URL as both video and cover. A
 * reader opens the square, taps the video area of that row and gets VideoPlayerActivity. The test
 * checks that the VideoView is set to that URL and started, then reads the URL back and compares
 * the bytes with the clip.
 */
package com.norvarix.candy.diary.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.ui.dynamic.activity.VideoPlayerActivity;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class J28WatchVideoTest {

    static {
        Backend.get();
    }

    @Test
    public void videoDiaryPlaysItsUploadedVideo() throws Exception {
        JsonObject writer = Diaries.signedIn("13100002801", "J28作者", true);
        // Any bytes will do; the test only compares them with what the URL serves back.
        byte[] clip = "J28 mp4 bytes".getBytes("UTF-8");
        // The upload is a multipart request with a "video" text part and a "file" part named
        // j28.mp4; blocking on the first result gives the stored video URL.
        String url = Server.I.getHttpService().uploadVideo(RequestBody.create(MediaType.parse("multipart/form-data"), "video"),
                MultipartBody.Part.createFormData("file", "j28.mp4", RequestBody.create(MediaType.parse("video/mp4"), clip)))
                .toBlocking().first().getData().getVideoUrl();
        Diaries.post(writer, SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody().withDynamicContent("J28我的视频")
                .withType(1).withVideoUrl(url).withCoverUrl(url).withLabel(4).withIsPublic("1"));

        Diaries.signedIn("13100002802", "J28观众", false);
        DynamicListFragment all = Diaries.page(Diaries.square(), 0);
        Diaries.row(all.getView(), "J28我的视频").findViewById(R.id.fl_video).performClick();
        VideoPlayerActivity player = People.open(VideoPlayerActivity.class, Diaries.started(VideoPlayerActivity.class));
        // Robolectric's ShadowVideoView keeps the set URI and the last state instead of decoding
        // the video.
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Reads the served file back in full (InputStream.readAllBytes needs Java 9 or later) and
        // closes the stream through try-with-resources.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(clip, in.readAllBytes());
        }
    }
}
