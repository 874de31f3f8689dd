package com.syleren.mymetro.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of a ViewPager in the order they were added, each with the title its tab shows.
 */
class BaseTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Kept index-aligned with titles, so pages must be added only through addFragment. Only the
     * page in view is resumed.
     */
    val tabFragmentArr = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        tabFragmentArr.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment = tabFragmentArr[position]

    override fun getCount(): Int = tabFragmentArr.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
