package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.news.help.CustomMessage;
import com.norvarix.candy.server.Store;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Two chat partners, the cards their screens post, and driving the dream and contract screens. */
final class Partners {

    static final Store store = Backend.get().store;
    /** The chat cards (CustomMessage) the screens posted on the event bus, newest last. */
    static final List<CustomMessage> cards = new ArrayList<>();
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    static {
        EventBus.getDefault().register(new Sink());
    }

    public static final class Sink {
        @Subscribe
        public void on(CustomMessage card) {
            cards.add(card);
        }
    }

    private Partners() {
    }

    static JsonObject user(String phone, String nick, int candy) {
        JsonObject u = store.newUser(phone, "123456");
        u.addProperty("nickName", nick);
        u.addProperty("isFirstLogin", false);
        u.addProperty("userPoint", candy);
        return u;
    }

    /** Signs the user in on the app, with the backend's candy balance. */
    static String as(JsonObject u) {
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).saveUserInfo(new LoginDto(str(u, "id"),
                str(u, "loginName"), store.signIn(u), str(u, "nickName"), "", false, num(u, "userPoint"), 0));
        return str(u, "id");
    }

    static int num(JsonObject row, String key) {
        return row.get(key).getAsInt();
    }

    static <T extends Activity> T open(Class<T> screen, Bundle extras) {
        ActivityController<T> c = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup();
        opened.add(c);
        return c.get();
    }

    /** Destroys the screens the test opened, so none of them hears the next tests' cards. */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Runs the main looper until the condition holds (up to 5 s) and asserts it. */
    static void until(BooleanSupplier condition) {
        People.until(condition);
    }

    static String text(Object in, int id) {
        return ((TextView) find(in, id)).getText().toString();
    }

    /** The view of the id in an activity or in a view. */
    static View find(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static void type(Object in, int id, String text) {
        ((TextView) find(in, id)).setText(text);
    }

    static void click(Object in, int id) {
        find(in, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The content of the popup shown last. */
    static View popup() {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w.getContentView();
    }

    /** Agrees in the confirm dialog shown last. */
    static void agree() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a short video in the album the screen opened (its first frame is the cover). */
    static void pickVideo(String name) throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        Photo photo = new Photo(name, video.getPath(), 0, 64, 64, video.length(), 2000, "video/mp4");
        EasyPhotosActivity.callback.onResult(new ArrayList<>(Collections.singletonList(photo)),
                new ArrayList<>(Collections.singletonList(video.getPath())), false);
    }

    static CustomMessage lastCard() {
        return cards.get(cards.size() - 1);
    }
}
