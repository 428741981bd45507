/* Plain stand-in for Tencent AuthSDK (face check, not served): receives the check's result Intent. */
package com.tencent.authsdk.callback;

import android.content.Intent;

public interface IdentityCallback {
    void onIdentityResult(Intent result);
}
