/*
 * Small replacement for the ImageZoom library (not served): the viewer screen. Pages through the images
 * (loaded with Glide) with a "2/5" counter; pinch or double-tap zooms, a drag moves a zoomed image, a tap closes.
 */
package com.liji.imagezoom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ImageZoomActivity extends Activity {
    public static final String URLS = "urls", POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(URLS);
        if (urls == null) urls = new ArrayList<>();
        final ArrayList<String> list = urls;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(0, 0, 0, 48);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomPage page = new ZoomPage(ImageZoomActivity.this);
                container.addView(page, new ViewGroup.LayoutParams(-1, -1));
                Glide.with(ImageZoomActivity.this).load(list.get(position)).into(page.image);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + list.size());
            }
        });
        int start = Math.max(0, Math.min(getIntent().getIntExtra(POSITION, 0), list.size() - 1));
        pager.setCurrentItem(start);
        counter.setText(list.isEmpty() ? "" : (start + 1) + "/" + list.size());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        root.addView(counter, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    /** A page whose gestures scale and move its image. */
    private class ZoomPage extends FrameLayout {
        final ImageView image;
        private final ScaleGestureDetector scaler;
        private final GestureDetector gestures;

        ZoomPage(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            addView(image, new LayoutParams(-1, -1));
            scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    zoom(image.getScaleX() * d.getScaleFactor());
                    return true;
                }
            });
            gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    finish();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    zoom(image.getScaleX() > 1f ? 1f : 2f);
                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                    float s = image.getScaleX();
                    if (s <= 1f) return false;
                    float maxX = getWidth() * (s - 1) / 2, maxY = getHeight() * (s - 1) / 2;
                    image.setTranslationX(Math.max(-maxX, Math.min(maxX, image.getTranslationX() - dx)));
                    image.setTranslationY(Math.max(-maxY, Math.min(maxY, image.getTranslationY() - dy)));
                    return true;
                }
            });
        }

        private void zoom(float scale) {
            scale = Math.max(1f, Math.min(4f, scale));
            image.setScaleX(scale);
            image.setScaleY(scale);
            if (scale == 1f) {
                image.setTranslationX(0);
                image.setTranslationY(0);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaler.onTouchEvent(event);
            gestures.onTouchEvent(event);
            getParent().requestDisallowInterceptTouchEvent(image.getScaleX() > 1f || event.getPointerCount() > 1);
            return true;
        }
    }
}
