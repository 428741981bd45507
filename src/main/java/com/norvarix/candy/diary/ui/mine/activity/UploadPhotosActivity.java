/*
 * Two-tab photo screen whose tabs show public and private photos. Each tab is a
 * PublicPhotosFragment, created with status "0" or "1". The tab strip and the ViewPager each
 * update the other through listeners, and both record the index in mPosition. The upload button
 * uses mPosition to choose which fragment's selectAlbumDialog to run.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.fragment.PublicPhotosFragment;

import java.util.ArrayList;

public class UploadPhotosActivity extends BaseActivity {

    @BindView(R.id.tl_1)
    SegmentTabLayout tl1;
    @BindView(R.id.vp_2)
    ViewPager vp2;

    @BindView(R.id.upload_img)
    ImageView uploadImage;

    /**
     * Titles are index-aligned with mFragments: index 0 is the status "0" fragment, index 1 the
     * status "1" fragment.
     */
    private String[] mTitles = {"公开照片", "私密照片"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Starts at 0, which matches the page shown by setCurrentItem(0) below.
     */
    private int mPosition;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_photos;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("上传照片");
        tl1.setTabData(mTitles);
        Bundle bundle = new Bundle();
        bundle.putString("status", "0");
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "1");
        mFragments.add(PublicPhotosFragment.newInstance(bundle));
        mFragments.add(PublicPhotosFragment.newInstance(bundle2));

        vp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));// 主要渲染viewpage

        tl1.setOnTabSelectListener(new OnTabSelectListener() {//监听
            @Override
            public void onTabSelect(int position) {
                // Moving the pager also fires onPageSelected, so mPosition is set twice to the
                // same value.
                vp2.setCurrentItem(position);
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                tl1.setCurrentTab(position);
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        vp2.setCurrentItem(0);//默认显示

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, the FragmentManager can return a restored fragment
            // instead of calling getItem. Writing it back makes mFragments hold the instance
            // actually on screen.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
        }

    }

    @OnClick(R.id.upload_img)
    public void onUploadImageClicked() {
        // The cast holds because both entries in mFragments are PublicPhotosFragment. The call
        // reaches the live fragment thanks to instantiateItem above.
        PublicPhotosFragment publicPhotosFragment = (PublicPhotosFragment) mFragments.get(mPosition);
        publicPhotosFragment.selectAlbumDialog();
    }
}
