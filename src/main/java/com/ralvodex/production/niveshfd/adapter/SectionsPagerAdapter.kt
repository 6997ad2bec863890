package com.ralvodex.production.niveshfd.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.w_2

/**
 * Page count and order come from the fragments array, and each position returns the same Fragment
 * instance passed in.
 */
class SectionsPagerAdapter (manager: FragmentManager,private val fragments: Array<Fragment>) : w_2(manager, 1) {

    private val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

}
