package com.norvarix.candy.diary.base.windown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

/**
 * A popup over contentView that closes on a touch outside. When shown, the view from
 * getBackgroundShadow fades in and the one from getContainer slides in; null means none.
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

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        View shadow = getBackgroundShadow();
        if (shadow != null) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(200);
            shadow.startAnimation(fade);
        }
        View container = getContainer();
        if (container != null) {
            TranslateAnimation slide = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            slide.setDuration(200);
            container.startAnimation(slide);
        }
    }
}
