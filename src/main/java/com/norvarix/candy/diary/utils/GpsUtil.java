package com.norvarix.candy.diary.utils;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {

    /** Whether the device's location service (GPS or network) is switched on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
