package com.norvarix.candy.diary.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ray.common.storage.PrefsProxy;
import com.ray.common.storage.SPrefsManager;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's custom messages: the newest one's title and content go to the "Config_JG" preferences with the
 * "newMsg" flag, which the system-message entry of the Messages tab shows, and NewMsgEvent tells the screens.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            PrefsProxy prefs = SPrefsManager.getPreferences(context, "Config_JG");
            prefs.putString("newMsgTitle", bundle.getString(JPushInterface.EXTRA_TITLE));
            prefs.putString("newMsgContent", bundle.getString(JPushInterface.EXTRA_MESSAGE));
            prefs.putBoolean("newMsg", true);
            EventBus.getDefault().post(new NewMsgEvent());
        }
    }
}
