/*
 * Shows a paged screen whose tabs depend on the title passed in the launching intent. onCreate
 * resolves that title to tab labels from the view model. It then builds a ViewPager2 with one
 * PollingRepairTaskFragment per label and links a TabLayout to it. itemTitle is the state both
 * parts share, so initData must set it before the adapter or the tab labels read it.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityPollingRepairTaskBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairModel

class PollingRepairTaskActivity : BaseViewModelActivity<ActivityPollingRepairTaskBinding, PollingrepairModel>() {
    /**
     * Starting page index; 0 when the intent carries no position extra.
     */
    private val position: Int by lazy { intent.getIntExtra("position", 0) }
    private val pageTitle by lazy { intent.getStringExtra("title") }
    /**
     * Tab labels; null until initData assigns them, and the adapter reads them with !!.
     */
    private var itemTitle: Array<String>? = null

    private fun bindPager() = requireViewBinding().run {
        // -1 is ViewPager2's default limit, which leaves off-screen page retention to the
        // underlying RecyclerView.
        pager.offscreenPageLimit = -1
        pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

            override fun getItemCount(): Int {
                return itemTitle!!.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each page gets the screen title and its own index, so the third tab's fragment
                // receives index 2.
                return PollingRepairTaskFragment.newInstance(pageTitle!!,position)
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireViewBinding().tabLayout.getTabAt(position)?.select()
            }
        })
    }


    private fun bindTabLayout() = requireViewBinding().run {
        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, pager
        ) { tab, position ->
            tab.setCustomView(R.layout.base_item_tab)
            // Tabs start in the unselected style. onTabSelected switches the chosen tab to a
            // larger black label and shows its underline.
            tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.GONE
            tab.customView!!.findViewById<TextView>(R.id.tab_title).run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                setTextColor(this@PollingRepairTaskActivity.resources.getColor(R.color.color_tv_ts))
                text = itemTitle?.get(position)
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.VISIBLE
                tab.customView!!.findViewById<TextView>(R.id.tab_title).run {
                    setTextColor(this@PollingRepairTaskActivity.resources.getColor(R.color.color_tv_black))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                }
                // Jumps without animation, so a tap switches pages directly.
                requireViewBinding().pager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.GONE
                tab.customView!!.findViewById<TextView>(R.id.tab_title).run {
                    setTextColor(this@PollingRepairTaskActivity.resources.getColor(R.color.color_tv_ts))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // This is set before attach because, on attach, the mediator builds the tabs and selects
        // the one at the pager's current item. As a result, the intent's position decides both the
        // first page and the highlighted tab.
        pager.setCurrentItem(position, false)
        //Bind the TabLayout with the ViewPager2
        tabLayoutMediator.attach()
    }

    private fun initData() = requireViewBinding().run {
        baseStatus.tvBaseTitle.text = pageTitle
        // Matches the exact title text. The fifth title reuses the second title's labels, and any
        // other title keeps the current value, which is null on the first call.
        itemTitle = if (pageTitle == "巡检任务") {
            requireViewModel().toolsTitlesArray1
        } else if (pageTitle == "报修审核") {
            requireViewModel().toolsTitlesArray2
        } else if (pageTitle == "维修派单") {
            requireViewModel().toolsTitlesArray3
        } else if (pageTitle == "维修处理") {
            requireViewModel().toolsTitlesArray4
        } else if (pageTitle == "维修审核") {
            requireViewModel().toolsTitlesArray2
        } else {
            itemTitle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before bindPager and bindTabLayout because both read itemTitle.
        initData()
        requireViewBinding().baseStatus.ivBaseLeft.visibility=View.VISIBLE
        requireViewBinding().baseStatus.ivBaseLeft.onClick {
            finish()
        }
        bindPager()
        bindTabLayout()
    }
}
