/*
 * Shows a two-tab screen where a SegmentTabLayout and a ViewPager holding FollowFragment and
 * BlacklistFragment stay in step. Selecting a tab moves the pager, and a page change, including a
 * swipe, selects the matching tab. mTitles and mFragments share index order, and the pager adapter
 * reads both, so a new tab must be added to each list.
 */
package com.norvarix.candy.diary.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ray.common.ui.activity.BaseActivity;
import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.ui.mine.fragment.BlacklistFragment;
import com.norvarix.candy.diary.ui.mine.fragment.FollowFragment;

import java.util.ArrayList;

public class FollowPullBlackActivity extends BaseActivity {
    @BindView(R.id.tl_1)
    SegmentTabLayout tl1;
    @BindView(R.id.vp_2)
    ViewPager vp2;

    private String[] mTitles = {"关注", "拉黑"};
    /**
     * Filled once in initViewsAndEvents; the pager adapter hands back these same instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow_pull_black;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("关注/拉黑");
        tl1.setTabData(mTitles);

        mFragments.add(FollowFragment.newInstance());
        mFragments.add(BlacklistFragment.newInstance());

        vp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Tab to pager: a tap changes the visible page.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp2.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Pager to tab: swiping updates the highlighted tab, closing the loop with the tab
        // listener.
        vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int i) {
                tl1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // Opens on the first tab, "关注".
        vp2.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments while titles come from mTitles, so both lists must
            // have the same length or getPageTitle goes out of bounds.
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
    }
}
