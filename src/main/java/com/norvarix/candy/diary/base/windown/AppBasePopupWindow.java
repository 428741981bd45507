package com.norvarix.candy.diary.base.windown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup over contentView that closes on a touch outside. Subclasses name their background
 * shadow and container views through getBackgroundShadow and getContainer; null means none.
 */
public class AppBasePopupWindow extends PopupWindow {

    protected final Context context;

    public AppBasePopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Sets the listener on the content view's child with that id and returns the child. */
    public View bindView(@IdRes int id, View.OnClickListener listener) {
        View view = getContentView().findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return view;
    }

    protected View getBackgroundShadow() {
        return null;
    }

    protected View getContainer() {
        return null;
    }
}
