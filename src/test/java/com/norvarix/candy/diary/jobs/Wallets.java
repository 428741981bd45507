package com.norvarix.candy.diary.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.norvarix.candy.diary.Backend;
import com.norvarix.candy.diary.model.LoginRegisterManager;
import com.norvarix.candy.diary.model.dao.GreenDaoManager;
import com.norvarix.candy.diary.model.domain.ConfigDto;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.server.Store;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

/** What the pay and wallet job tests share: a signed-in user of the backend, waiting, and the shown popup. */
final class Wallets {

    private Wallets() {
    }

    static Store store() {
        return Backend.get().store;
    }

    /** A new account with the given candy, dream coins and identity status, signed in on the app. */
    static JsonObject signIn(String phone, int candy, int coins, int identityStatus) {
        JsonObject u = store().newUser(phone, "pw123456");
        u.addProperty("nickName", "U" + phone.substring(phone.length() - 4));
        u.addProperty("isFirstLogin", false);
        u.addProperty("userPoint", candy);
        u.addProperty("userDiamond", coins);
        u.addProperty("identityStatus", identityStatus);
        String token = store().signIn(u);
        for (long id = 1; id <= 15; id++) {
            GreenDaoManager.getInstance(RuntimeEnvironment.getApplication()).getSession().getConfigDtoDao()
                    .insertOrReplace(new ConfigDto(id, 10));
        }
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).saveUserInfo(new LoginDto(Store.str(u, "id"),
                phone, token, Store.str(u, "nickName"), "", false, candy, System.currentTimeMillis()));
        return u;
    }

    static int num(JsonObject row, String key) {
        return row.get(key).getAsInt();
    }

    static List<JsonObject> rows(String table, JsonObject user) {
        return store().find(table, r -> Store.str(user, "id").equals(Store.str(r, "customerId")));
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    static boolean await(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    static boolean toasted(String text) {
        return await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps the view and lets the main looper run. ButterKnife takes one click per looper turn through a static
     * flag, which an earlier test in this JVM may have left off: it is set on first.
     */
    static void tap(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the list's item at the position (laid out on a phone-sized area first). */
    static void tapItem(RecyclerView list, int position) {
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(spec, View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The content of the popup shown last (PopWindows puts it in a frame). */
    static View popup() {
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow w = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null || !w.isShowing() ? null : w.getContentView();
    }
}
