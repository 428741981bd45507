/*
 * Small replacement for NewbieGuide (not served): shows guide pages over the activity, the screen dimmed
 * except for the highlighted views; a tap goes to the next page. How often a label was shown is kept in
 * SharedPreferences, so a guide appears at most "show counts" times unless it always shows.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label = "guide";
    private int showCounts = 1;
    private boolean alwaysShow;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    public static NewbieGuide with(Fragment fragment) {
        return new NewbieGuide(fragment.getActivity());
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide setShowCounts(int count) {
        showCounts = count;
        return this;
    }

    public NewbieGuide alwaysShow(boolean always) {
        alwaysShow = always;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        if (activity == null || pages.isEmpty()) return;
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = sp.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) return;
        sp.edit().putInt(label, shown + 1).apply();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(new GuideLayer(activity, 0), new ViewGroup.LayoutParams(-1, -1));
    }

    private class GuideLayer extends FrameLayout {
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayer(Context context, int index) {
            super(context);
            page = pages.get(index);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.layoutRes != 0) LayoutInflater.from(context).inflate(page.layoutRes, this, true);
            setOnClickListener(v -> {
                ViewGroup parent = (ViewGroup) getParent();
                parent.removeView(this);
                if (index + 1 < pages.size()) parent.addView(new GuideLayer(context, index + 1), new ViewGroup.LayoutParams(-1, -1));
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            int[] me = new int[2], at = new int[2];
            getLocationInWindow(me);
            for (View v : page.highLights) {
                v.getLocationInWindow(at);
                float x = at[0] - me[0], y = at[1] - me[1];
                canvas.drawRoundRect(new RectF(x, y, x + v.getWidth(), y + v.getHeight()), 8, 8, clear);
            }
        }
    }
}
