/*
 * Supplies a two-page pager. Each page is a new list fragment that learns its index through the
 * "position" argument. The adapter also remembers the fragment instantiated for each position so
 * callers can reach it through getFragment.
 */
package com.norvarix.candy.diary.ui.dynamic.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup
import com.norvarix.candy.diary.base.utils.BundleHelper
import com.norvarix.candy.diary.ui.dynamic.fragment.DynamicListFragment
import java.util.HashMap

/**
 * 动态列表-Fragment适配器
 *
 */
class DynamicPageListFragmentAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private var mListFragmentMap: MutableMap<Int, DynamicListFragment>? = HashMap()

    override fun getItem(position: Int): Fragment {
        return DynamicListFragment().apply {
            arguments = BundleHelper.create()
                    .putInt("position", position)
                    .get()
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: DynamicListFragment = super.instantiateItem(container, position) as DynamicListFragment
        // Stores whatever super returns, including a restored fragment, and replaces any earlier
        // entry for that position.
        mListFragmentMap!![position] = fragment
        return fragment
    }

    fun getFragment(key: Int?): DynamicListFragment? {
        // Returns null when that position has not been instantiated yet or when key is null.
        return mListFragmentMap?.get(key)
    }
}
