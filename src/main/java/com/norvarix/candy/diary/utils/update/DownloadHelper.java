/*
 * Downloads an APK through the system DownloadManager and reports progress to a listener on the
 * main thread. startDownload enqueues the request and registers two listeners: a content observer
 * on the downloads table and a broadcast receiver for download completion. Each observer change
 * schedules a two-second polling task that queries bytes and status and posts them to
 * downLoadHandler, which turns them into a fraction. When the completion broadcast matches the
 * enqueued id with a successful status, close stops polling, unregisters both listeners, clears
 * pending messages and fires onComplete, and then the file goes to ApkInstallUtils. If enqueueing
 * is rejected, the URL is opened in a viewer activity instead.
 */
package com.norvarix.candy.diary.utils.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadHelper {

    private DownloadManager downloadManager;
    /**
     * Id returned by enqueue. The polling runnable and the completion receiver both key on it, and
     * it stays 0 until a request is enqueued.
     */
    private long downloadId;
    private DownCompleteReceiver downCompleteReceiver;
    private DownloadChangeObserver downloadObserver;
    /**
     * Single-thread poller. Each new DownloadChangeObserver replaces it, and close shuts it down.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Holds the application context, so the helper keeps no Activity alive during the download.
     */
    private Context context;

    public static final int HANDLE_DOWNLOAD = 0x01;
    private OnProgressListener onProgressListener;

    @SuppressLint("HandlerLeak")
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            // Only messages with a known total (arg2 > 0) and a non-negative byte count are
            // reported, so the -1 defaults from getBytesAndStatus fail this test. Example: arg1
            // 512000 and arg2 2048000 give 0.25.
            if (onProgressListener != null && HANDLE_DOWNLOAD == msg.what && msg.arg1 >= 0 && msg.arg2 > 0) {
                //回调下载进度
                onProgressListener.onProgress((float) msg.arg1 / (float) msg.arg2);
            }
        }
    };
    //更新下载进度Runnable
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run () {
            // Reads the downloadId field when it runs, so it always polls the most recently
            // enqueued download.
            updateProgress(downloadId);
        }
    };

    /**
     * 构造方法
     * @param context
     */
    DownloadHelper(Context context) {
        super();
        this.context = context.getApplicationContext();
    }


    /**
     * 开始下载
     * @param apkUrl
     * @param mPath
     */
    void startDownload(String apkUrl, String mPath) {
        // Drops any receiver and observer left from an earlier call before new ones are created,
        // so repeated calls do not stack listeners.
        unregisterReceiver(context);
        //创建下载内容观察者
        downloadObserver = new DownloadChangeObserver();
        //获取下载服务
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //注册数据观察者
        registerContentObserver(context);

        if (downloadManager == null) {
            return;
        }
        Uri apkUri;
        //创建下载请求
        DownloadManager.Request request;
        // A null URL, or a scheme the Request constructor rejects, lands in the catch, which shows
        // a toast and starts nothing.
        try {
            apkUri = Uri.parse(apkUrl);
            request = new DownloadManager.Request(apkUri);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "下载链接解析出错", Toast.LENGTH_SHORT).show();
            return;
        }
        //在通知栏中显示，默认就是显示的
        request.setTitle(mPath);
        // The notification is shown while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDescription(mPath + "升级中...");
        request.setVisibleInDownloadsUi(true);
        request.setMimeType("application/vnd.android.package-archive");

        // enqueue can throw IllegalArgumentException. The catch then opens the URL in an external
        // viewer, which needs FLAG_ACTIVITY_NEW_TASK because the context is not an Activity.
        try {
            //设置文件保存的位置 文件存放SD卡的 download 目录
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Without mounted external storage no destination is set, and DownloadManager
                // chooses the location.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "糖果日记.apk");
            }
            //获得下载对象
            downloadId = downloadManager.enqueue(request);

            //注册广播接收器，当下载完成时自动安装
            downCompleteReceiver = new DownCompleteReceiver(downloadId);
            // Registered only after enqueue, so the receiver can be built with the real id.
            context.registerReceiver(downCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Removes the observer registered earlier before handing off to the viewer.
            unregisterReceiver(context);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 注册下载内容观察者
     * @param context
     */
    private void registerContentObserver(Context context) {
        if (downloadObserver != null) {
            // notifyForDescendants is false, so only notifications on this exact URI reach
            // onChange.
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    /**
     * 解开数据监听
     * @param context
     */
   private void unregisterReceiver(Context context) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That is
        // swallowed, and the field is nulled either way.
        if (downCompleteReceiver != null) {
            try {
                //取消下载变化的广播接收器
                context.unregisterReceiver(downCompleteReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                downCompleteReceiver = null;
            }
        }
        //取消下载内容的监听器
        if (downloadObserver != null) {
            // Only the registration is removed; the observer reference is kept.
            context.getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * 下载完成后关闭资源
     */
    private void close() {
        // shutdown lets a running poll finish but stops further periodic runs.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        unregisterReceiver(context);
        if (downLoadHandler != null) {
            // Removes queued progress messages, so no onProgress arrives after onComplete.
            downLoadHandler.removeCallbacksAndMessages(null);
        }
        if (onProgressListener != null) {
            onProgressListener.onComplete();
        }
    }

    /**
     * 更新下载进度
     * @param downloadId
     */
    private void updateProgress(long downloadId) {
        //获取任务下载状态
        int[] downBytesAndStatus = getBytesAndStatus(downloadId);

        // The status goes in obj; handleMessage reads only arg1 and arg2.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, downBytesAndStatus[0], downBytesAndStatus[1], downBytesAndStatus[2]));
    }

    /**
     * 获取任务下载状态
     * @param downloadId
     * @return
     */
    private int[] getBytesAndStatus(long downloadId) {
        // Defaults are -1 bytes, -1 total and status 0, returned unchanged when the query finds no
        // row.
        int[] bytesAndStatus = new int[] { -1, -1, 0 };
        //条件查询器
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                //已下载字节大小
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //总字节大小
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载状态
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed even if a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    //下载内容变化监听
    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver () {
            // Passing downLoadHandler makes onChange run on that handler's thread.
            super(downLoadHandler);
            // Immediately stops any earlier poller, so only the newest executor keeps polling.
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdownNow();
            }
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        /**
         * 当所监听的Uri发生改变时，就会回调此方法
         */
        @Override
        public void onChange(boolean selfChange) {
            // Each change notification adds another fixed-rate schedule on the same executor. Once
            // close has shut the executor down, further changes are ignored.
            if (!scheduledExecutorService.isShutdown()) {
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 2, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * 自定义的广播接收器
     */
    private class DownCompleteReceiver extends BroadcastReceiver {

        /**
         * The download id this receiver answers to.
         */
        private long enqueueId;

        public DownCompleteReceiver(long enqueueId) {
            super();
            this.enqueueId = enqueueId;
        }

        @Override
        public void onReceive (Context context, Intent intent) {
            //获取下载服务
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Ignores the broadcast if the service is missing or the intent has no extras.
            if (downloadManager == null || intent.getExtras() == null) {
                return;
            }

            long enqueueId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completion broadcasts for other downloads, or ones without an id (-1), are ignored.
            if (this.enqueueId != enqueueId) {
                return;
            }

            DownloadManager.Query querKyId = new DownloadManager.Query();
            querKyId.setFilterById(this.enqueueId);
            Cursor cursor = downloadManager.query(querKyId);
            Uri apkUri;
            // Only a row whose status is successful leads to cleanup and install; any other status
            // just closes the cursor.
            if (cursor != null && cursor.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                //7.0以上的版本使用下载记录中的本地URI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On Android 7.0 and later the local URI column is used. Earlier versions
                    // build a file URI from the local filename column.
                    int downloadFileUriIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    apkUri = Uri.parse(cursor.getString(downloadFileUriIdx));
                } else {
                    int downLoadFileIdx = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                    apkUri = Uri.parse("file://" + cursor.getString(downLoadFileIdx));
                }
                // close runs before the install, so polling and listeners are released and
                // onComplete fires first.
                close();
                installAPP(apkUri, context);
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        /**
         * 下载完成后自动安装apk
         * @param apkUri apk的URI
         * @param context 上下文
         */
        private void installAPP(Uri apkUri, Context context) {
            // Only the path part of the URI is passed on.
            ApkInstallUtils.install(context, apkUri.getPath());
        }
    }

    /**
     * 下载进度回调
     */
    public interface OnProgressListener {
        /**
         * rate is downloaded bytes over total bytes, a fraction from 0 to 1.
         */
        void onProgress(float rate);
        void onComplete();
    }

    /**
     * May be set after startDownload. The handler reads this field when each message arrives, so
     * messages arriving before it is set are dropped.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
}
