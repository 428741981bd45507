/*
 * Plain stand-in for TUIKit 4.x's CameraActivity (not served by any registry): instead of its own camera
 * screen it asks the device's camera app for a photo (camera_type 257) or a video (258) and hands the
 * result to mCallBack as TUIKit does: the photo's path, or an Intent with the video's paths, size and length.
 */
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static IUIKitCallBack mCallBack;
    private boolean video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A camera_type of 259, which TUIKit's camera takes as photo-or-video, gets a photo here,
        // since only 258 picks video.
        video = getIntent().getIntExtra("camera_type", 257) == 258;
        Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(getPackageManager()) == null) done(null, "no camera app");
        else if (savedInstanceState == null) startActivityForResult(capture, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            done(null, "cancelled");
            return;
        }
        try {
            if (!video) {
                // With no EXTRA_OUTPUT the camera app returns only a small thumbnail in the data
                // extra, so the saved photo is much smaller than the full picture TUIKit's own
                // camera saves.
                done(save((Bitmap) data.getExtras().get("data")).getPath(), null);
                return;
            }
            File file = new File(getCacheDir(), System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            r.setDataSource(file.getPath());
            Bitmap frame = r.getFrameAtTime();
            String duration = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            r.release();
            done(new Intent().putExtra("camera_image_path", save(frame).getPath()).putExtra("camera_video_path", file.getPath())
                    .putExtra("image_width", frame.getWidth()).putExtra("image_height", frame.getHeight())
                    .putExtra("video_time", duration == null ? 0L : Long.parseLong(duration)), null);
        } catch (Exception e) {
            done(null, String.valueOf(e));
        }
    }

    private File save(Bitmap bitmap) throws Exception {
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private void done(Object result, String error) {
        IUIKitCallBack callBack = mCallBack;
        mCallBack = null;
        if (callBack != null) {
            if (error == null) callBack.onSuccess(result);
            else callBack.onError("CameraActivity", -1, error);
        }
        finish();
    }
}
