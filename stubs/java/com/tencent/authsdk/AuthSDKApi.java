/*
 * Plain stand-in for Tencent AuthSDK (face / real-name check screen, not served): no face check is run;
 * the given token is handed back as the person's result (status 0, not backed out).
 */
package com.tencent.authsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.authsdk.callback.IdentityCallback;

public class AuthSDKApi {

    public static void startMainPage(Activity activity, AuthConfig config, IdentityCallback callback) {
        Intent result = new Intent()
                .putExtra("index_back", false)
                .putExtra("extra_identity_status", 0)
                .putExtra("extra_biz_token", config.bizToken);
        new Handler(Looper.getMainLooper()).post(() -> callback.onIdentityResult(result));
    }
}
