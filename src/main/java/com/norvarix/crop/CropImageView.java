package com.norvarix.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap with a crop window over it. The window is dragged to move it and by a corner to resize
 * it, kept inside the image and between the min and max sizes (in image pixels).
 */
public class CropImageView extends View {

    /** When the rule-of-thirds lines are drawn inside the crop window. */
    public enum Guidelines {OFF, ON_TOUCH, ON}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF crop = new RectF();
    private final float touchSlop = 24 * getResources().getDisplayMetrics().density;
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private float minW = 40, minH = 40, maxW = Float.MAX_VALUE, maxH = Float.MAX_VALUE;
    private float scale, offX, offY, lastX, lastY;
    private int corner = -1;
    private boolean touching;

    public CropImageView(Context context) {
        super(context);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setMinCropResultSize(int width, int height) {
        minW = width;
        minH = height;
    }

    public void setMaxCropResultSize(int width, int height) {
        maxW = width;
        maxH = height;
    }

    /** Sets the image and starts with a centred square crop window. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        minW = Math.min(minW, bitmap.getWidth());
        minH = Math.min(minH, bitmap.getHeight());
        float side = Math.max(Math.max(minW, minH), Math.min(Math.min(maxW, maxH), Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.8f));
        side = Math.min(side, Math.min(bitmap.getWidth(), bitmap.getHeight()));
        crop.set((bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, (bitmap.getWidth() + side) / 2, (bitmap.getHeight() + side) / 2);
        invalidate();
    }

    /** The part of the image inside the crop window. */
    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, Math.round(crop.left), Math.round(crop.top),
                Math.max(1, Math.min(Math.round(crop.width()), bitmap.getWidth() - Math.round(crop.left))),
                Math.max(1, Math.min(Math.round(crop.height()), bitmap.getHeight() - Math.round(crop.top))));
    }

    private RectF onScreen() {
        return new RectF(offX + crop.left * scale, offY + crop.top * scale, offX + crop.right * scale, offY + crop.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        offX = (getWidth() - bitmap.getWidth() * scale) / 2;
        offY = (getHeight() - bitmap.getHeight() * scale) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(offX, offY, getWidth() - offX, getHeight() - offY), null);
        RectF r = onScreen();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        canvas.drawRect(r, paint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
                canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || scale == 0) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF r = onScreen();
                float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < touchSlop) corner = i;
                }
                touching = corner >= 0 || r.contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touching) return false;
                float dx = (x - lastX) / scale, dy = (y - lastY) / scale;
                if (corner < 0) {
                    crop.offset(Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx)),
                            Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy)));
                } else {
                    if (corner % 2 == 0) crop.left = clamp(crop.left + dx, Math.max(0, crop.right - maxW), crop.right - minW);
                    else crop.right = clamp(crop.right + dx, crop.left + minW, Math.min(bitmap.getWidth(), crop.left + maxW));
                    if (corner < 2) crop.top = clamp(crop.top + dy, Math.max(0, crop.bottom - maxH), crop.bottom - minH);
                    else crop.bottom = clamp(crop.bottom + dy, crop.top + minH, Math.min(bitmap.getHeight(), crop.top + maxH));
                }
                break;
            default:
                touching = false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
