/*
 * Checks the server for a newer app version and, if there is one, shows the update dialog through
 * VersionUpdater. checkUpdate can first show a wait dialog, then subscribes to the version request
 * and compares the returned version code with the installed one. Either way the OnShowListener
 * receives the force value: at once when no update is needed, or after the update dialog is
 * dismissed. An error hides the wait dialog and shows its message as a toast.
 */
package com.norvarix.candy.diary.utils.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ray.common.dialogs.DialogHelp;
import com.norvarix.candy.diary.model.AppVersionManager;
import com.norvarix.candy.diary.model.domain.AppVersionDto;
import com.norvarix.candy.diary.utils.DeviceUtils;
import com.tomtaw.model.base.response.SubscribeWrap;

public class UpdateManager {

    public interface OnShowListener {
        void onShow(int isForce);
    }

    /**
     * Created on first use and reused by later checks.
     */
    private ProgressDialog _waitDialog;
    Activity context;
    OnShowListener onShowListener;

    public UpdateManager(Activity context) {
        this.context = context;
    }

    public void checkUpdate(boolean showAlwaysDialog) {
        // This flag controls only the wait dialog; the request runs either way.
        if(showAlwaysDialog) {
            showCheckDialog();
        }
        new AppVersionManager().appVersion()
                .subscribe(new SubscribeWrap<AppVersionDto>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideCheckDialog();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AppVersionDto appVersion) {
                        super.onNext(appVersion);
                        // Only a strictly higher remote code opens the dialog; an equal code
                        // counts as up to date.
                        if (appVersion.getVersionCode() > DeviceUtils.versionCode(context)) {
                            VersionUpdater.showDialogForUpdate(context, appVersion, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Runs when the update dialog closes, so the caller learns the
                                    // force value only after the user leaves it.
                                    if (onShowListener != null) {
                                        onShowListener.onShow(appVersion.getIsForce());
                                    }
                                }
                            });
                        } else {
                            if (onShowListener != null) {
                                onShowListener.onShow(appVersion.getIsForce());
                            }
                        }
                    }
                });
    }

    private void showCheckDialog() {
        // Built on the first call only, so repeated checks show the same dialog.
        if (_waitDialog == null) {
            _waitDialog = DialogHelp.getWaitDialog(context, "正在获取新版本信息...");
        }
        _waitDialog.show();
    }

    final void hideCheckDialog() {
        if (_waitDialog != null) {
            _waitDialog.dismiss();
        }
    }

    public void setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
    }
}
