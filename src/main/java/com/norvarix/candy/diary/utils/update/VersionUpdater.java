/*
 * Builds and shows the update dialog for a server version record. Its update button starts a
 * DownloadManager download whose progress is written back into the dialog text.
 */
package com.norvarix.candy.diary.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.norvarix.candy.diary.model.domain.AppVersionDto;

public class VersionUpdater {

    public static void showDialogForUpdate(final Activity activity, AppVersionDto appVersion, DialogInterface.OnDismissListener onDismissListener) {
        final Context context = activity.getApplicationContext();
        final AppVersionDto dto = appVersion;
        // A type of "optional" sets the flag that makes the cancel button visible; any other type
        // hides it.
        boolean isForce = dto.getType().equals("optional");
        final UpdateDialog updateDialog = new UpdateDialog(activity, isForce, dto.getTitle(), dto.getContent());
        updateDialog.setCancelable(false);
        updateDialog.setOnDismissListener(onDismissListener);
        updateDialog.setUpdateListener(() -> {
            ToastUtil.toastLongMessage("后台下载中,请等待");
            // Uses the application context so the helper does not keep the activity alive.
            final DownloadHelper helper = new DownloadHelper(context);
            helper.startDownload(dto.getUrl(), "糖果日记");
            // Set right after startDownload. Progress arrives later through the helper's
            // main-thread handler, which looks up the listener at that point.
            helper.setOnProgressListener(new DownloadHelper.OnProgressListener() {
                // The cast truncates, so a rate of 0.256 shows as 25%.
                @Override
                public void onProgress(float rate) {
                    // 实时更新进度
                    updateDialog.setProgress("当前进度: " + (int)(rate * 100) + "%");
                }

                @Override
                public void onComplete() {
                    // 下载结束
                }
            });
        });
        updateDialog.show();
    }
}
