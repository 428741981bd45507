/*
 * Small replacement for the ImageZoom library (not served): the viewer screen. Pages through the images
 * (loaded with Glide) full screen with a "2/5" counter; a tap closes.
 */
package com.liji.imagezoom;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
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
                ImageView page = new ImageView(ImageZoomActivity.this);
                page.setOnClickListener(v -> finish());
                container.addView(page, new ViewGroup.LayoutParams(-1, -1));
                Glide.with(ImageZoomActivity.this).load(list.get(position)).into(page);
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
}
