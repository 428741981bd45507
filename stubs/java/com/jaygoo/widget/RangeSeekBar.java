/*
 * Small replacement for the RangeSeekBar library (not served): a two-thumb slider over [rsb_min, rsb_max]
 * (layout attributes, default 0..100) that shows the dragged thumb's value above it.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private static final int ACCENT = Color.parseColor("#FF697D");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private float min = 0, max = 100, left = 0, right = 100;
    private DecimalFormat format = new DecimalFormat("0.0");
    private OnRangeChangedListener listener;
    private Boolean touchingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_min and rsb_max are read, matched by attribute name in any namespace; the
        // library's other attributes, such as rsb_mode, rsb_steps and the colour settings, are
        // ignored, and fixed values are drawn instead.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rsb_min".equals(attrs.getAttributeName(i))) min = attrs.getAttributeFloatValue(i, min);
            if ("rsb_max".equals(attrs.getAttributeName(i))) max = attrs.getAttributeFloatValue(i, max);
        }
        left = min;
        right = max;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        format = new DecimalFormat(pattern);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, false);
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(float value) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return getPaddingLeft() + radius() + (max > min ? (value - min) / (max - min) : 0) * w;
    }

    private float valueOf(float x) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return clamp(min + (x - getPaddingLeft() - radius()) / Math.max(w, 1) * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (radius() * 2 + paint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - radius(), l = xOf(left), r = xOf(right);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), cy, xOf(max), cy, paint);
        paint.setColor(ACCENT);
        canvas.drawLine(l, cy, r, cy, paint);
        canvas.drawCircle(l, cy, radius(), paint);
        canvas.drawCircle(r, cy, radius(), paint);
        if (touchingLeft != null) {
            canvas.drawText(format.format(touchingLeft ? left : right), touchingLeft ? l : r, cy - radius() - paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = Math.abs(x - xOf(left)) <= Math.abs(x - xOf(right)) && !(left == right && x > xOf(right));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, touchingLeft);
                // fall through: the press also moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (touchingLeft == null) return false;
                float v = valueOf(x);
                if (touchingLeft) left = Math.min(v, right);
                else right = Math.max(v, left);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchingLeft != null && listener != null) listener.onStopTrackingTouch(this, touchingLeft);
                touchingLeft = null;
                invalidate();
                return true;
        }
        return true;
    }
}
