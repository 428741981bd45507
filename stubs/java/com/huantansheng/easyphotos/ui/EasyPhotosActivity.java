/*
 * Small replacement for EasyPhotos 2.x (not served): the album screen. Lists the device's images (and videos
 * when asked) from the MediaStore, newest first, in a grid; taps select up to the count; "完成" hands the
 * picked items to the SelectCallback. The camera cell takes a picture with the device's camera app.
 */
package com.huantansheng.easyphotos.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EasyPhotosActivity extends Activity {
    public static final String CAMERA = "camera", AUTHORITY = "authority", COUNT = "count", VIDEO = "video",
            IMAGE = "image", GIF = "gif", VIDEO_MAX_SECOND = "videoMaxSecond";
    public static SelectCallback callback;
    public static ImageEngine engine;
    private static final int REQ_CAMERA = 11, REQ_PERMISSION = 12;
    private final List<Photo> all = new ArrayList<>();
    private final ArrayList<Photo> selected = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView title;
    private boolean camera;
    private int count;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        camera = getIntent().getBooleanExtra(CAMERA, false);
        count = Math.max(1, getIntent().getIntExtra(COUNT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        title = label(Gravity.CENTER_VERTICAL);
        TextView done = label(Gravity.CENTER);
        done.setText("完成");
        done.setOnClickListener(v -> deliver());
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(done, new LinearLayout.LayoutParams(dp(72), dp(48)));
        RecyclerView grid = new RecyclerView(this);
        // Everything that matches is shown in one flat grid; the library's album-folder switching,
        // preview screen and original-image toggle do not exist in this stub.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter = new GridAdapter());
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateTitle();
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_PERMISSION);
        } else {
            load();
        }
    }

    private TextView label(int gravity) {
        TextView t = new TextView(this);
        t.setTextColor(Color.WHITE);
        t.setGravity(gravity);
        t.setPadding(dp(12), 0, dp(12), 0);
        return t;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) load();
    }

    private void load() {
        Intent in = getIntent();
        boolean video = in.getBooleanExtra(VIDEO, false);
        boolean image = in.getBooleanExtra(IMAGE, true);
        if (image) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, in.getBooleanExtra(GIF, false), 0);
        if (video) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, false, in.getIntExtra(VIDEO_MAX_SECOND, Integer.MAX_VALUE / 1000) * 1000L);
        Collections.sort(all, (a, b) -> Long.compare(b.time, a.time));
        adapter.notifyDataSetChanged();
    }

    private void query(Uri uri, boolean video, boolean gif, long maxDuration) {
        String[] cols = {MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE, video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.SIZE};
        try (Cursor c = getContentResolver().query(uri, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String mime = c.getString(6), path = c.getString(1);
                long duration = video ? c.getLong(7) : 0;
                if (path == null || !new File(path).exists() || (!gif && "image/gif".equals(mime)) || (video && duration > maxDuration)) continue;
                all.add(new Photo(c.getString(0), path, c.getLong(2), c.getInt(3), c.getInt(4), c.getLong(5), duration, mime));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) callback = null;
    }

    private void updateTitle() {
        title.setText(selected.size() + "/" + count);
    }

    private void deliver() {
        SelectCallback cb = callback;
        callback = null;
        if (cb != null && !selected.isEmpty()) {
            ArrayList<String> paths = new ArrayList<>();
            for (Photo p : selected) paths.add(p.path);
            // The isOriginal flag is always false here, where the library reports whether the user
            // ticked its original-image option.
            cb.onResult(new ArrayList<>(selected), paths, false);
        }
        finish();
    }

    private void capture() {
        if (selected.size() >= count) {
            Toast.makeText(this, "最多只能选择" + count + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "无法启动相机", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        captureFile = new File(dir != null ? dir : getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        String authority = getIntent().getStringExtra(AUTHORITY);
        Uri out = authority != null ? FileProvider.getUriForFile(this, authority, captureFile) : Uri.fromFile(captureFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQ_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQ_CAMERA || resultCode != RESULT_OK || captureFile == null || !captureFile.exists()) return;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(captureFile.getPath(), o);
        selected.add(new Photo(captureFile.getName(), captureFile.getPath(), captureFile.lastModified() / 1000,
                o.outWidth, o.outHeight, captureFile.length(), 0, "image/jpeg"));
        deliver();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int offset() {
            return camera ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return all.size() + offset();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(EasyPhotosActivity.this);
            int side = getResources().getDisplayMetrics().widthPixels / 3;
            cell.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            cell.setPadding(2, 2, 2, 2);
            ImageView image = new ImageView(EasyPhotosActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
            TextView mark = label(Gravity.CENTER);
            cell.addView(mark, new FrameLayout.LayoutParams(-2, dp(24), Gravity.END | Gravity.TOP));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (position < offset()) {
                image.setImageDrawable(null);
                mark.setText("拍照");
                mark.setBackgroundColor(Color.TRANSPARENT);
                cell.setOnClickListener(v -> capture());
                return;
            }
            Photo p = all.get(position - offset());
            if (engine != null) engine.loadPhoto(EasyPhotosActivity.this, p.path, image);
            int index = selected.indexOf(p);
            String len = p.duration > 0 ? (p.duration / 60000) + ":" + String.format("%02d", p.duration / 1000 % 60) + " " : "";
            mark.setText(index >= 0 ? len + (index + 1) : len);
            mark.setBackgroundColor(index >= 0 ? Color.parseColor("#FF697D") : Color.TRANSPARENT);
            cell.setOnClickListener(v -> {
                if (selected.contains(p)) {
                    selected.remove(p);
                } else if (selected.size() < count) {
                    selected.add(p);
                } else {
                    Toast.makeText(EasyPhotosActivity.this, "最多只能选择" + count + "个", Toast.LENGTH_SHORT).show();
                }
                updateTitle();
                notifyDataSetChanged();
            });
        }
    }
}
