package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.ui.mine.activity.HomepageActivity;
import com.norvarix.candy.diary.ui.mine.fragment.PersonalFragment;
import com.norvarix.candy.diary.utils.chat.Chat;
import com.norvarix.candy.server.Store;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Users, sessions and waiting for the people jobs' tests. */
final class People {

    static final Store store = Backend.get().store;

    private People() {
    }

    /** A user with a profile (nick name, gender, age), registered under the phone if not yet. */
    static JsonObject person(String phone, String nick, int gender) {
        JsonObject u = store.userByPhone(phone);
        u = u != null ? u : store.newUser(phone, "123456");
        u.addProperty("nickName", nick);
        u.addProperty("gender", gender);
        u.addProperty("age", 25);
        u.addProperty("isFirstLogin", false);
        return u;
    }

    /** Signs the user in on the app and its chat client, as a login and MainActivity would, with the backend's candy balance. */
    static void signIn(JsonObject u) {
        LoginDto dto = new LoginDto(str(u, "id"), str(u, "loginName"), store.signIn(u), str(u, "nickName"), "", false, points(u), 0);
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).saveUserInfo(dto);
        Chat.login(dto);
    }

    static int points(JsonObject u) {
        return u.get("userPoint").getAsInt();
    }

    /** The owner's homepage, once it shows the owner's name. */
    static HomepageActivity homepage(JsonObject owner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageActivity.class)
                .putExtra("currentId", str(owner, "id"));
        HomepageActivity page = open(HomepageActivity.class, intent);
        until(() -> text(page, R.id.textView).startsWith(str(owner, "nickName")));
        // The info tab takes taps once both its homepage and its certification answers are in.
        PersonalFragment info = (PersonalFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalFragment).findFirst().orElseThrow(IllegalStateException::new);
        until(() -> {
            try {
                Field authentication = PersonalFragment.class.getDeclaredField("authentication");
                authentication.setAccessible(true);
                return authentication.get(info) != null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return page;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of the shown popup, once there is one holding it. */
    static View popup(int id) {
        until(() -> {
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(id) != null;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Clicks the view and waits for the toast. */
    static void click(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        until(() -> ShadowToast.showedToast(toast));
    }

    /** Builds the screen. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (up to 5 s) and asserts it. */
    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
