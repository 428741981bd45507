/*
 * Declares a broadcast receiver whose onReceive ignores every intent it gets.
 */
package com.norvarix.candy.diary.utils.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
