/*
 * Serves each page's fragment, count and title from the same entry of one mutable list.
 */
package app.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.main.model.FragmentEntry

/**
 * Pages of the main tabs and of the details screen, in the order of [entries].
 */
class DetailsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    val entries: MutableList<FragmentEntry> = ArrayList()

    /**
     * FragmentPagerAdapter calls getItem only when it holds no fragment for a position, so a later
     * change to entries may not replace a page already made.
     */
    override fun getItem(position: Int): Fragment = entries[position].fragment

    override fun getCount(): Int = entries.size

    override fun getPageTitle(position: Int): CharSequence = entries[position].title
}
