/*
 * Small stand-in for the JPush SDK (push service, not served): the registration id is made from the device id.
 * init watches the app's screens; whenever one comes to the front it fetches the custom messages waiting for this
 * registration id from the push service, which the backend at the candy.server address plays (path push/pull), and
 * hands each to the app's receivers as the SDK's MESSAGE_RECEIVED broadcast, with its title and message.
 */
package cn.jpush.android.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String PULL = System.getProperty("candy.server", "https://www.app-server.example") + "/candy-service/push/pull";
    private static final OkHttpClient HTTP = new OkHttpClient();

    public static String getRegistrationID(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(("jpush:" + deviceId).getBytes()).toString().replace("-", "").substring(0, 19);
    }

    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { new Thread(() -> pull(app)).start(); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Fetches the waiting messages and broadcasts each on the main thread; unreachable, they wait for the next time. */
    private static void pull(Context context) {
        JsonObject body = new JsonObject();
        body.addProperty("registrationId", getRegistrationID(context));
        Request request = new Request.Builder().url(PULL)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        JsonElement data;
        try (Response r = HTTP.newCall(request).execute()) {
            data = JsonParser.parseString(r.body().string()).getAsJsonObject().get("data");
        } catch (Exception e) {
            return;
        }
        for (JsonElement e : data.getAsJsonArray()) {
            Intent intent = new Intent(ACTION_MESSAGE_RECEIVED).setPackage(context.getPackageName())
                    .addCategory(context.getPackageName())
                    .putExtra(EXTRA_TITLE, e.getAsJsonObject().get("title").getAsString())
                    .putExtra(EXTRA_MESSAGE, e.getAsJsonObject().get("message").getAsString());
            new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(intent));
        }
    }
}
