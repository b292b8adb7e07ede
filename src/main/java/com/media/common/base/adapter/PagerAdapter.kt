/*
 * Serves a fixed, ordered list of fragments to a ViewPager2, one page per list entry, looked up by
 * position.
 */
package com.media.common.base.adapter

import androidx.fragment.app.*
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(private val fragments: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int) = fragments[position]
}
