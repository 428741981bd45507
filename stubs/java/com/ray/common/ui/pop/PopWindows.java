/*
 * Small replacement for the private com.ray.common base library (not served by any registry):
 * a full-screen popup holding a content view at the centre or bottom. A tap beside the content
 * reports onOutsideListener and closes it, a tap on the content's own background reports
 * onInsideListener; windowAlpha dims the activity while it shows.
 */
package com.ray.common.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopWindows {

    public enum Postion { center, bottom }

    public interface OnPopWindowDismissListener {
        void onDismiss();
    }

    public interface OnClickPopWindowSideListener {
        void onOutsideListener(View view);

        void onInsideListener(View view);
    }

    private final Context context;
    private final View anchor;
    private final FrameLayout root;
    private final PopupWindow window;
    private Postion postion = Postion.center;
    private View content;
    private float alpha = 1f;
    private OnPopWindowDismissListener dismissListener;
    private OnClickPopWindowSideListener sideListener;

    private PopWindows(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        root = new FrameLayout(context);
        root.setOnClickListener(v -> {
            if (sideListener != null) {
                sideListener.onOutsideListener(v);
            }
            dismiss();
        });
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(() -> {
            dim(1f);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public static PopWindows build(Context context, View anchor) {
        return new PopWindows(context, anchor);
    }

    public PopWindows showPostion(Postion postion) {
        this.postion = postion;
        return this;
    }

    public PopWindows contentView(View content) {
        this.content = content;
        return this;
    }

    public PopWindows windowAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public PopWindows setOnPopWindowDismissListener(OnPopWindowDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public PopWindows setOnClickPopWindowSideListenerr(OnClickPopWindowSideListener listener) {
        this.sideListener = listener;
        return this;
    }

    /** Shows the popup over the anchor's window (once the anchor is attached). */
    public void show() {
        if (anchor.getWindowToken() == null) {
            anchor.post(this::show);
            return;
        }
        if (content.getParent() != root) {
            root.removeAllViews();
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            boolean bottom = postion == Postion.bottom;
            int width = lp != null ? lp.width : bottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            root.addView(content, new FrameLayout.LayoutParams(width, height, bottom ? Gravity.BOTTOM : Gravity.CENTER));
            if (!content.hasOnClickListeners()) {
                content.setOnClickListener(v -> {
                    if (sideListener != null) {
                        sideListener.onInsideListener(v);
                    }
                });
            }
        }
        dim(alpha);
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        window.dismiss();
    }

    private void dim(float a) {
        if (context instanceof Activity) {
            Window w = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = w.getAttributes();
            params.alpha = a;
            w.setAttributes(params);
        }
    }
}
