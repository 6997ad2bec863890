/*
 * Serves a fixed array of fragments to a ViewPager, one page per element, and only the page on
 * screen is resumed.
 */
package com.ralvodex.production.niveshfd.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SectionsPagerAdapter (manager: FragmentManager,private val fragments: Array<Fragment>) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Starts empty, and getPageTitle reads it by position.
     */
    private val titles = ArrayList<String>()

    /**
     * Returns the same fragment instance each time for a given position, and a position outside
     * the array throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Pages without a title of their own are numbered from 1
        return titles.getOrElse(position) { (position + 1).toString() }
    }

}
