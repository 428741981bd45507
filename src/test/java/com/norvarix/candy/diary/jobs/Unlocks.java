package com.norvarix.candy.diary.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.model.LoginRegisterManager;

import org.robolectric.RuntimeEnvironment;


/** Users with candy, the cached prices and the popups of the paid-access jobs' tests. */
final class Unlocks {

    private Unlocks() {
    }

    /** A signed-in user holding the candy, once the app has cached the config prices. */
    static JsonObject viewer(String phone, int candy) {
        JsonObject u = People.person(phone, "看客" + phone.substring(7), 1);
        u.addProperty("userPoint", candy);
        People.signIn(u);
        LoginRegisterManager manager = new LoginRegisterManager(RuntimeEnvironment.getApplication());
        if (manager.getConfigById(15) == null) {
            manager.initConfig();
        }
        People.until(() -> manager.getConfigById(15) != null);
        return u;
    }

    /** The candy price (config number) of the config id, as the backend holds it. */
    static int price(int id) {
        return People.store.byId("config", String.valueOf(id)).get("number").getAsInt();
    }

    /** The content of the popup shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits for a popup holding the view and clicks it. */
    static void click(int id) {
        People.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && popup().findViewById(id) != null && popup().findViewById(id).isShown());
        popup().findViewById(id).performClick();
    }

    /** Every text the popup shown last holds ("" before any popup). */
    static String popupTexts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null ? "" : texts(popup());
    }

    /** Every text the view shows, joined. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** A user whose WeChat ID has been submitted, with the owner's access restriction (1 = asks the owner first). */
    static JsonObject wxOwner(String phone, int restriction) {
        JsonObject owner = People.person(phone, "主人" + phone.substring(7), 2);
        owner.addProperty("wxAccount", "wx_" + phone);
        owner.addProperty("wxStatus", 2);
        owner.addProperty("wxAccessRestriction", restriction);
        return owner;
    }
}
