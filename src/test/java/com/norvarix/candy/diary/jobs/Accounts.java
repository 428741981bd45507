package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Accounts, sessions and waiting for the account jobs' tests. */
final class Accounts {

    static final Store store = Backend.get().store;

    private Accounts() {
    }

    /** A backend user with a finished profile (nick name, avatar), signed in on the app. */
    static JsonObject signedIn(String phone, String password, String nick) {
        JsonObject u = store.newUser(phone, password);
        u.addProperty("nickName", nick);
        u.addProperty("headimageUrl", Backend.get().url() + "/files/none.png");
        u.addProperty("gender", "2");
        u.addProperty("isFirstLogin", false);
        return signIn(u);
    }

    /** Signs the backend user in on the app, as a login answer would. */
    static JsonObject signIn(JsonObject u) {
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).saveUserInfo(new LoginDto(str(u, "id"),
                str(u, "loginName"), store.signIn(u), str(u, "nickName"), str(u, "headimageUrl"), false, 0, 0));
        return u;
    }

    /** Runs the main looper until the condition holds (up to 5 s) and asserts it. */
    static void until(BooleanSupplier condition) {
        People.until(condition);
    }

    /** A tap as the user makes it; the looper then runs, which also re-arms ButterKnife's click debouncing. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the screen the activity starts next and gives its intent. */
    static Intent next(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** The newest window (a popup or dialog) on the screen. */
    static View topWindow() {
        ShadowLooper.idleMainLooper();
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }
}
