/*
 * On each draw it looks through the strip's children for the first selected one and draws the bar
 * under it. With no selected child, or a view that is not a ViewGroup, nothing is drawn. Every
 * setter stores its value and calls invalidateSelf so the bar is redrawn.
 */
package com.norvarix.candy.diary.base.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Background of a TabLayout's tab strip (view) that draws the indicator itself: a rounded bar
 * indicatorHeight dp high at the bottom of the selected tab, narrowed by the left and right
 * paddings and moved down by the top padding (a negative one lifts it).
 */
public class ProxyDrawable extends Drawable {

    private final View view;
    /**
     * Pixels, converted from dp once: 3 dp at density 2.0 gives 6 px.
     */
    private final float indicatorHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    /**
     * Paddings are in pixels and are added directly to the tab's edges.
     */
    private int indicatorPaddingLeft;
    private int indicatorPaddingRight;
    private int indicatorPaddingTop;

    public ProxyDrawable(View view, int indicatorHeight) {
        this.view = view;
        this.indicatorHeight = indicatorHeight * view.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        View tab = selectedTab();
        if (tab == null) {
            return;
        }
        // Example: a 48 px strip with top padding -4 and a 6 px bar gives bottom 44 and top 38.
        float bottom = view.getHeight() + indicatorPaddingTop;
        // getLeft and getRight are relative to the strip, which matches the drawable's coordinates
        // when it is the strip's background.
        rect.set(tab.getLeft() + indicatorPaddingLeft, bottom - indicatorHeight,
                tab.getRight() - indicatorPaddingRight, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    private View selectedTab() {
        if (view instanceof ViewGroup) {
            ViewGroup strip = (ViewGroup) view;
            for (int i = 0; i < strip.getChildCount(); i++) {
                if (strip.getChildAt(i).isSelected()) {
                    return strip.getChildAt(i);
                }
            }
        }
        return null;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Corner radius in pixels, used for both axes.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }

    public int getIndicatorColor() {
        return paint.getColor();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public int getIndicatorPaddingLeft() {
        return indicatorPaddingLeft;
    }

    public void setIndicatorPaddingLeft(int padding) {
        indicatorPaddingLeft = padding;
        invalidateSelf();
    }

    public int getIndicatorPaddingRight() {
        return indicatorPaddingRight;
    }

    public void setIndicatorPaddingRight(int padding) {
        indicatorPaddingRight = padding;
        invalidateSelf();
    }

    public int getIndicatorPaddingTop() {
        return indicatorPaddingTop;
    }

    public void setIndicatorPaddingTop(int padding) {
        indicatorPaddingTop = padding;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Unlike the setters, alpha and color filter changes do not call invalidateSelf.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the bar is painted, so the rest of the background stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
