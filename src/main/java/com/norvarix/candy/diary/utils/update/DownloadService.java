/*
 * Downloads an APK in a started service, using HttpURLConnection on a background thread and
 * writing to a fixed file under external storage. onStartCommand creates the directory, posts an
 * initial progress notification and starts the thread. downloadUpdateFile streams the body to
 * disk, posts throttled progress messages (what 1) to mHandler and, on success, an install message
 * (what 0). mHandler runs on the main thread, where it either updates the notification through
 * NotificationUtils or launches the installer. The static isDownload flag is set in onCreate and
 * cleared on completion and in onDestroy, and the service stops itself when the download ends.
 */
package com.norvarix.candy.diary.utils.update;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

    /**
     * Set in onCreate; cleared when a download finishes and in onDestroy.
     */
    public static boolean isDownload = false;
    private String mUrl;
    private String mTitle = "正在下载";
    /**
     * Built once, when the class loads.
     */
    public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() +
            File.separator + "ywt" + File.separator + "download" + File.separator;

    private String saveFileName = DEFAULT_SAVE_FILE_PATH;

    /**
     * 开始下载服务
     *
     * @param mContext 上下文
     * @param url      下载链接
     */
    public static void startService(Context mContext, String url) {
        // The URL travels as the "url" extra, which onStartCommand reads.
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra("url", url);
        mContext.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isDownload = true;
        // Created here because setUpNotification in onStartCommand needs it.
        notificationUtils = new NotificationUtils(getApplication());
    }

    private NotificationUtils notificationUtils;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mUrl = intent.getStringExtra("url");
        // saveFileName is a directory path ending in a separator; mkdirs also creates any missing
        // parents.
        File targetFile = new File(saveFileName);
        if (!targetFile.exists()) {
            targetFile.mkdirs();
        }
        // Every run writes the same app.apk, which installApk later looks for.
        final File apkFile = new File(saveFileName + "app.apk");
        setUpNotification();
        // Network work runs off the main thread. Any exception is only printed, and the finally
        // block still stops the service.
        new Thread() {
            public void run() {
                try {
                    downloadUpdateFile(mUrl, apkFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        return super.onStartCommand(intent, flags, startId);
    }

    private long downloadUpdateFile(String downloadUrl, File saveFile) throws Exception {
        int downloadCount = 0;
        long totalSize = 0;
        int updateTotalSize = 0;

        HttpURLConnection httpConnection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(downloadUrl);
            httpConnection = (HttpURLConnection) url
                    .openConnection();
            // Connecting times out after 10 s, and each read after 20 s.
            httpConnection.setConnectTimeout(10000);
            httpConnection.setReadTimeout(20000);
            // getContentLength returns -1 when the server sends no length, and this value is the
            // divisor in the progress check below.
            updateTotalSize = httpConnection.getContentLength();
            // Only 404 is treated as failure here; other error codes surface when getInputStream
            // throws.
            if (httpConnection.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            is = httpConnection.getInputStream();
            // append is false, so an earlier file is truncated.
            fos = new FileOutputStream(saveFile, false);
            byte buffer[] = new byte[1024 * 2];
            int readsize = 0;

            while ((readsize = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readsize);
                totalSize += readsize;
                // 为了防止频繁的通知导致应用吃紧，百分比增加20才通知一次
                if ((downloadCount == 0) || (int) (totalSize * 100 / updateTotalSize) - 4 > downloadCount) {
                    downloadCount += 20;

                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.arg1 = downloadCount;
                    mHandler.sendMessage(message);

                    Logger.e("正在下载..---->>>" + downloadCount);
                }
            }
            Logger.e("下载完成...");
            // Reached only when the stream ends without an exception; what 0 makes mHandler call
            // installApk.
            mHandler.sendEmptyMessage(0);
            DownloadService.isDownload = false;
        } finally {
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
            close(is, fos);
            // Runs on success and on failure alike.
            this.stopSelf();
        }
        return totalSize;
    }

    /**
     * Closes each non-null argument, printing any IOException and moving on, so the later ones
     * still get closed.
     */
    public static void close(Closeable... closeables) {
        if (closeables == null || closeables.length == 0) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created when the service is constructed on the main thread, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    installApk();
                    break;
                case 1:
                    int rate = msg.arg1;
                    Logger.e("下载进度：" + rate);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("completed", "processing");
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent and
                    // replaces its "completed" extra with "processing".
                    PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    notificationUtils.sendNotificationProgress(
                            getResources().getString(R.string.app_name), " 正在下载中...", rate, contentIntent);
                    break;
            }
        }
    };


    private void installApk() {
        // install this app.
        File apkfile = new File(saveFileName + "app.apk");
        // Returns silently if the download left no file.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri = null;
        // From Android 7.0 a file URI cannot be passed to another app, so a FileProvider content
        // URI with read and write grants is used. Earlier versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a provider declared for this package, or getUriForFile
            // throws.
            String authority = getPackageName() + ".fileProvider";
            apkUri = FileProvider.getUriForFile(getApplicationContext(), authority, apkfile);
        } else {
            apkUri = Uri.fromFile(apkfile);
        }
        Logger.e("安装apk");
        i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(i);
    }

    private void setUpNotification() {
        // 点击通知后进入客户端
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("completed", "no");
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Starts the notification at 0 with the "no" extra; later progress messages replace it.
        notificationUtils.sendNotificationProgress(
                getResources().getString(R.string.app_name), " 开始更新...", 0, contentIntent);

        Logger.e("通知...");

    }

    @Override
    public void onDestroy() {
        // Clears the flag even when the service stops before the download completes.
        DownloadService.isDownload = false;
        super.onDestroy();
    }

}
