/*
 * Supplies the two HomeListFragment pages, passing each its index as the "position" argument.
 * instantiateItem stores whichever fragment the state adapter returns, new or restored, in a map
 * keyed by position. This lets HomePageFragment reach the pages through getFragment. Entries are
 * overwritten when a position is instantiated again and are not removed here.
 */
package com.norvarix.candy.diary.ui.home.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup

import com.norvarix.candy.diary.base.utils.BundleHelper
import com.norvarix.candy.diary.ui.home.fragment.HomeListFragment

import java.util.HashMap

class HomePageListFragmentAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {


    private var mListFragmentMap: MutableMap<Int, HomeListFragment>? = HashMap()


    /**
     * Only called when no saved fragment exists for the position. Restored fragments skip this
     * method, which is why instantiateItem records them.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = HomeListFragment()
        fragment.arguments = BundleHelper.create().putInt("position", position).get()
        return  fragment
    }

    override fun getCount(): Int {
        return 2
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as HomeListFragment
        mListFragmentMap!!.put(position, fragment)
        return fragment
    }

    /**
     * Returns null for a position that has not been instantiated or for a null key.
     */
    fun getFragment(key: Int?): HomeListFragment?{
        return mListFragmentMap?.get(key)
    }

}
