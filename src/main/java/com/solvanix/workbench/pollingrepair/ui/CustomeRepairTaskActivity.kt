/*
 * Shows a tabbed task screen whose header title and tab set depend on the "title" intent extra,
 * and opens it on the tab given by the "position" extra. onCreate runs initData first to pick the
 * tab titles from the view model, then takes the tab layout and pager from the binding, then calls
 * initView. initView builds the adapter, links the tabs to the pager and gives each tab a custom
 * view. The selection listener restyles those custom views, so they must exist before any tab can
 * change.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityCustomeRepairTaskBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairModel
import com.solvanix.workbench.pollingrepair.adapter.TabPageAdapter

/**
 * 按标题展示对应分类Tab的任务页面
 *
 */
class CustomeRepairTaskActivity : BaseViewModelActivity<ActivityCustomeRepairTaskBinding, PollingrepairModel>() {

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    private var itemTitle: Array<String>? = null
    /**
     * Read lazily on first use in initView; defaults to 0 when the extra is absent.
     */
    private val position by lazy { intent.getIntExtra("position", 0) }
    private val repairTitle by lazy { intent.getStringExtra("title") }
    private var tabAdapter: TabPageAdapter? = null

    //设置Fragment标题
    private fun initData() {
        requireViewBinding().baseStatus.tvBaseTitle.text = repairTitle
        // Both audit titles map to toolsTitlesArray2, and any title not listed here leaves
        // itemTitle null.
        if (repairTitle == "巡检任务") {
            itemTitle = requireViewModel().toolsTitlesArray1
        } else if (repairTitle == "报修审核") {
            itemTitle = requireViewModel().toolsTitlesArray2
        } else if (repairTitle == "维修派单") {
            itemTitle = requireViewModel().toolsTitlesArray3
        } else if (repairTitle == "维修处理") {
            itemTitle = requireViewModel().toolsTitlesArray4
        }else if (repairTitle == "维修审核") {
            itemTitle = requireViewModel().toolsTitlesArray2
        }
    }

    /**
     * 初始化Tab与ViewPager
     */
    private fun initView() {
        // The title also goes to the adapter, so each screen variant builds its own pages.
        tabAdapter = TabPageAdapter(supportFragmentManager, this,repairTitle!!)
        tabAdapter!!.tabTitles = itemTitle!!
        viewPager!!.adapter = tabAdapter
        tabLayout!!.setupWithViewPager(viewPager)

        // setupWithViewPager has just created the tabs, so each index here has a tab that receives
        // a custom view with a title and an underline.
        for (i in itemTitle!!.indices) {
            val tabAt = tabLayout!!.getTabAt(i)
            val inflate = LayoutInflater.from(this).inflate(R.layout.base_item_tab, null)
            val tabLine = inflate.findViewById<View>(R.id.tab_line)
            val tabTitle = inflate.findViewById<TextView>(R.id.tab_title)
            // Unselected look is grey, 15sp, with the underline hidden.
            tabLine.visibility = View.GONE
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tabTitle.setTextColor(resources.getColor(R.color.color_tv_ts))
            tabTitle.text = itemTitle!![i]
            // Tab 0 gets the selected look here, because the pager starts on item 0 and the
            // listener is not yet attached to style it.
            if (i == 0) {
                tabTitle.setTextColor(resources.getColor(R.color.color_tv_black))
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                tabLine.visibility = View.VISIBLE
            }
            tabAt!!.customView = inflate
        }
        // Added after the custom views exist, since every handler dereferences customView.
        tabLayout!!.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.VISIBLE
                tab.customView!!.findViewById<TextView>(R.id.tab_title).setTextColor(resources.getColor(R.color.color_tv_black))
                tab.customView!!.findViewById<TextView>(R.id.tab_title).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                // Also moves the pager when a tab is tapped, keeping the page in step with the
                // tab.
                viewPager!!.currentItem = tab.position
            }

            // Restores the grey colour and hides the underline of the tab being left.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.GONE
                tab.customView!!.findViewById<TextView>(R.id.tab_title).setTextColor(resources.getColor(R.color.color_tv_ts))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Jumps without animation. Coming after the listener, a nonzero position restyles its tab
        // through onTabSelected, for example position 2 underlines the third tab and unstyles the
        // first.
        viewPager!!.setCurrentItem(position, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads itemTitle.
        initData()
        requireViewBinding().baseStatus.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().baseStatus.ivBaseLeft.onClick {
            finish()
        }
        // tabLayout and viewPager are assigned before initView, which dereferences both.
        tabLayout = requireViewBinding().tabLayout
        viewPager = requireViewBinding().pager
        initView()
    }
}
