/* Plain stand-in for JPush (push service, not served): no push connection; the registration id is made from the device id. */
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(("jpush:" + deviceId).getBytes()).toString().replace("-", "").substring(0, 19);
    }
}
