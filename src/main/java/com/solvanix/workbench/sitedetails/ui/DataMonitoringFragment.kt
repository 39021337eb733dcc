/*
 * Shows one station's data on a two-page pager with custom tab headers: page 0 holds
 * FlowDataFragment and page 1 holds LaboratoryDataFragment. newInstance stores the station id and
 * number as arguments, and onLazyLoad reads them before binding the pager and then the tabs,
 * because the adapter reads the fields when it creates pages. Tab looks are set twice: the
 * mediator callback sets each tab's starting style, and a selection listener restyles tabs as they
 * change and drives the pager.
 */
package com.solvanix.workbench.sitedetails.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.utils.MqttUtils
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentDataMonitoringBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel

class DataMonitoringFragment : BaseViewModelFragment<FragmentDataMonitoringBinding, SiteDetailsModel>() {

    companion object {
        @JvmStatic
        fun newInstance(mwaterStationId: String, mstation_number: String): DataMonitoringFragment {
            val bundle = Bundle()
            bundle.putString("waterStationId", mwaterStationId)
            bundle.putString("station_number", mstation_number)
            val fragment = DataMonitoringFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays empty until onLazyLoad, and a missing argument becomes the text "null" through
     * toString.
     */
    private var waterStationId = ""
    private var station_number = ""

    private fun bindPager() {
        // With swiping turned off, the page changes only through setCurrentItem in the tab
        // listener.
        requireViewBinding().pager.isUserInputEnabled = false
        requireViewBinding().pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        requireViewBinding().pager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            // Position 0 gets station_number and position 1 gets waterStationId;
            // MqttUtils.instacne.closeTime runs each time page 1 is created.
            override fun createFragment(position: Int) = if (position == 0) FlowDataFragment.newInstance(station_number) else {
                MqttUtils.instacne.closeTime()
                LaboratoryDataFragment.newInstance(waterStationId)
            }

            // Two pages, so getTitlesArray needs at least two entries for the tab titles below.
            override fun getItemCount() = 2
        }
    }

    private fun bindTabLayout() {
        val mediator = TabLayoutMediator(
            requireViewBinding().tabLayout,
            requireViewBinding().pager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(R.layout.base_item_title)
                    // Each tab starts unselected (hidden line, grey, normal weight, 16sp), and
                    // then tab 0 gets the selected style because the pager opens on page 0.
                    tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.INVISIBLE
                    val title = (tab.customView!!.findViewById<View>(R.id.tab_title) as TextView)
                        .apply {
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                            setTextColor(this@DataMonitoringFragment.resources.getColor(R.color.color_990))
                            typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    if (position == 0) {
                        tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.VISIBLE
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        title.setTextColor(this@DataMonitoringFragment.resources.getColor(R.color.color_ffblue))
                    }
                    // Indexed by position, so the title array must cover every page index.
                    title.text = requireViewModel().getTitlesArray[position]
                }
            })
        // Registered before attach, so later tab changes restyle tabs and move the pager.
        requireViewBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView!!.findViewById<View>(R.id.tab_title) as TextView)
                    .apply {
                        setTextColor(this@DataMonitoringFragment.resources.getColor(R.color.color_ffblue))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.VISIBLE
                // Passing false jumps straight to the page with no scroll animation.
                requireViewBinding().pager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView!!.findViewById<View>(R.id.tab_title) as TextView)
                    .apply {
                        setTextColor(this@DataMonitoringFragment.resources.getColor(R.color.color_990))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Sets page 0 before attach so the selected tab matches the styled tab 0.
        requireViewBinding().pager.setCurrentItem(0, false)
        mediator.attach()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Must run before bindPager, because createFragment reads these fields.
        waterStationId = requireArguments().getString("waterStationId").toString()
        station_number = requireArguments().getString("station_number").toString()
        bindPager()
        bindTabLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens.
        MqttUtils.instacne.closeConnect()
    }
}
