/*
 * Plays one video in a VideoView with standard media controls. getBundleExtras reads the name, url
 * and isLive values, then initViewsAndEvents sets the title and starts playback of the parsed url.
 */
package com.norvarix.candy.diary.ui.dynamic.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;

@Deprecated
public class VideoPlayerActivity extends BaseActivity {
    private String videoUrl;
    private String name;
    private boolean isLive;

    /**
     * extras must not be null here. A missing name or url becomes an empty string, and a missing
     * isLive becomes false.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        name = extras.getString("name", "");
        videoUrl = extras.getString("videoUrl", "");
        isLive = extras.getBoolean("isLive", false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Relies on getBundleExtras having run first, because name and videoUrl are assigned only
        // there.
        setTitle(name);
        VideoView videoView = findViewById(R.id.video_view);
        // The controller uses this activity as its context. start can be called at once because
        // VideoView begins playing when the stream has finished preparing.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }
}
