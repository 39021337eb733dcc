/*
 * Supplies one PollingRepairTaskFragment per tab, each built from the shared mtitle and its tab
 * position. The page count comes from tabTitles, which must be set before the pager calls
 * getCount, or the !! throws.
 */
package com.solvanix.workbench.pollingrepair.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.solvanix.workbench.pollingrepair.ui.PollingRepairTaskFragment

class TabPageAdapter(
    fm: FragmentManager?,
    private val context: Context,
    private val mtitle: String
) :
    FragmentPagerAdapter(fm!!) {

    var tabTitles: Array<String>? = null

    // Pages are never destroyed, so their fragments stay alive
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun getCount(): Int {
        return tabTitles!!.size
    }

    override fun getItem(position: Int): Fragment {
        return PollingRepairTaskFragment.newInstance(mtitle, position)
    }
}
