/*
 * Helpers for the diary tests. They sign users in, post diaries through the app's HTTP service,
 * open the diary tab of MainActivity and find its list pages, read or locate rows on screen, feed
 * picked images to the album callback and wait for a given screen to start. Lookups poll with
 * People.until, because fragments and rows appear only after the main looper has run. The posting
 * helper reads the new id back from the last row of the store's dynamics table.
 */
package com.norvarix.candy.diary.jobs;

import static com.norvarix.candy.server.Store.str;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.norvarix.candy.diary.MainActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.model.Server;
import com.norvarix.candy.diary.model.body.SubmitDynamicBody;
import com.norvarix.candy.diary.model.domain.DynamicListDto;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment;
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicPageFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Authors, posts and the diary square for the diary jobs' tests. */
final class Diaries {

    private Diaries() {
    }

    /** A user with a profile, verified (identityStatus 1) or not, signed in on the app. */
    static JsonObject signedIn(String phone, String nick, boolean verified) {
        // The third argument to People.person is passed as 1 for every diary user.
        JsonObject u = People.person(phone, nick, 1);
        u.addProperty("identityStatus", verified ? 1 : 0);
        People.signIn(u);
        return u;
    }

    /** The author (verified) posts a text diary through the app's service, as PublishActivity sends it; gives its id. */
    static String post(JsonObject author, String text, int label, boolean isPublic) {
        // Builds a text diary with type 2 and the given label, with isPublic sent as the string
        // "1" or "0".
        return post(author, SubmitDynamicBody.SubmitDynamicBodyBuilder.aSubmitDynamicBody().withDynamicContent(text)
                .withType(2).withLabel(label).withIsPublic(isPublic ? "1" : "0"));
    }

    static String post(JsonObject author, SubmitDynamicBody.SubmitDynamicBodyBuilder body) {
        // Sets identityStatus to 1 and signs the author in before posting, so any author posts as
        // verified. The author also becomes the app's session, and a test that goes on as someone
        // else must sign in again.
        author.addProperty("identityStatus", 1);
        People.signIn(author);
        // toBlocking().first() waits for the call to finish, so the new row is in the store before
        // the table is read.
        Server.I.getHttpService().submitDynamic(body.withCustomerId(str(author, "id")).build()).toBlocking().first();
        List<JsonObject> rows = People.store.rows("dynamics");
        // Takes the newest row of the dynamics table as the one just posted.
        return str(rows.get(rows.size() - 1), "id");
    }

    /** The diary tab of the main screen. */
    static DynamicPageFragment square() {
        // Set before the activity is built, so MainActivity starts with it.
        MainActivity.currentPosition = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After the tab click, the fragment manager is searched for the diary fragment; an
        // AssertionError is thrown when none is found.
        main.findViewById(R.id.tab_dynamic).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicPageFragment) {
                return (DynamicPageFragment) f;
            }
        }
        throw new AssertionError("no diary tab");
    }

    /** The list page "全部" (0) or "关注" (1). */
    static DynamicListFragment page(DynamicPageFragment square, int position) {
        // A one-element array lets the lambda store its result; the scan keeps going, so the last
        // matching fragment wins.
        DynamicListFragment[] page = new DynamicListFragment[1];
        People.until(() -> {
            for (Fragment f : square.getChildFragmentManager().getFragments()) {
                if (f instanceof DynamicListFragment && f.getArguments().getInt("position") == position) {
                    page[0] = (DynamicListFragment) f;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The diary texts the page lists. */
    static List<String> shown(DynamicListFragment page) {
        List<String> texts = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that are not laid out are
        // included too.
        for (DynamicListDto d : page.getMAdapter().getData()) {
            texts.add(d.getDynamicContent());
        }
        return texts;
    }

    /** The list row on screen (under root) that shows the diary or comment text. */
    static View row(View root, String text) {
        View[] found = new View[1];
        // Each poll unfolds the lists first and then searches, so rows bound by the unfolding can
        // be found on the same pass.
        People.until(() -> {
            unfold(root);
            return (found[0] = find(root, text)) != null;
        });
        View row = found[0];
        // Climbs from the matched TextView to the direct child of its nearest RecyclerView
        // ancestor, which is the row itself.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Lays every list under v out tall enough to hold all its rows, as if scrolled through them. */
    private static void unfold(View v) {
        // Only lists that already have a width are unfolded. Each is measured at its exact width
        // and up to 100000 px high, then laid out to that height, so the adapter binds every row.
        // The recursion below then reaches those new rows.
        if (v instanceof RecyclerView && v.getWidth() > 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop() + v.getMeasuredHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            unfold(((ViewGroup) v).getChildAt(i));
        }
    }

    static View find(View v, String text) {
        // Depth-first, first match wins; the text must match exactly and the view must be shown,
        // so hidden copies are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Picks these small images in the open album screen. */
    static void pick(String... names) throws Exception {
        ArrayList<Photo> picked = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes an 8x8 PNG into the cache dir. The stream is closed when the try block
                // ends, so file.length() below sees the full size.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(new Photo(name, file.getPath(), 0, 8, 8, file.length(), 0, "image/png"));
            paths.add(file.getPath());
        }
        // Calls the album screen's static callback directly, as the album would on finishing. The
        // album must already be open, so that the callback is set.
        EasyPhotosActivity.callback.onResult(picked, paths, false);
    }

    /** The next screen of that kind the app starts (others, like a permission request, are passed over). */
    static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        People.until(() -> {
            // Drains the app's started-activity queue and drops intents of other classes. It stops
            // at the first match, so later intents stay queued.
            for (Intent i; found[0] == null && (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String text(View parent, int id) {
        // The view under id must be a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
