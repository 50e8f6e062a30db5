package com.norronor.app.base.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages over a fixed list of fragments, one page per fragment in list order.
 */
class TabAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only the visible page is resumed; other pages stay at STARTED. Fragments are cached by
     * position, so the list must stay fixed.
     */
    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
