/*
 * Shows one site's details as three tabbed pages (equipment monitoring, data monitoring and video)
 * in a ViewPager2 that the user cannot swipe, so only the tabs change the page. onCreate first
 * prepares the video SDK's access-token state from the stored token. It then sets the title,
 * builds the pager and finally attaches the tab mediator. The adapter stores the video page
 * fragment when it creates it, so the back key can let that page handle the key first. Leaving
 * through the back arrow or the back key stops the MQTT task before the activity finishes.
 */
package com.solvanix.workbench.sitedetails.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.MqttUtils
import com.tordatia.baselibrary.utils.StatusBarUtil
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivitySiteDetailsBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EzvizAPI
import com.videogo.openapi.bean.EZOpenToken
import com.videogo.util.LogUtil
import ezviz.EzvizInitializer
import ezviz.TokenRefreshTask

class SiteDetailsActivity : BaseViewModelActivity<ActivitySiteDetailsBinding, SiteDetailsModel>() {

    /**
     * Each intent extra is read on first use and becomes an empty string when it is missing, so
     * the fragments never receive null.
     */
    private val waterStatus by lazy { intent.getStringExtra("water_status") ?: "" }

    private val waterStationId by lazy { intent.getStringExtra("water_station_id") ?: "" }

    private val waterStationName by lazy { intent.getStringExtra("water_station_name") ?: "" }

    private val stationNumber by lazy { intent.getStringExtra("station_number") ?: "" }

    private var mEquipmentMonitoringFragment: EquipmentMonitoringFragment? = null

    /**
     * Stays null until the adapter creates page 2, and is reassigned if the adapter creates that
     * page again; onKeyDown checks it before passing the back key on.
     */
    private var mOnLineVideoFragment: SurfaceViewFragment? = null

    private fun bindPager() {
        // With swiping disabled, the page changes only through setCurrentItem in the tab selection
        // listener.
        requireViewBinding().pager.apply {
            // 禁用用户输入滑动
            isUserInputEnabled = false
            // 使用默认的离屏页面策略
            offscreenPageLimit = -1
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {

                override fun getItemCount(): Int {
                    // The tab mediator reads gamesTitlesArray at positions 0 to 2, so that array
                    // needs at least three entries.
                    return 3
                }

                // Called lazily, once for each page the pager needs, and called again for a page
                // whose fragment state was discarded.
                override fun createFragment(position: Int): Fragment {
                    when (position) {
                        0 -> {
                            return EquipmentMonitoringFragment.newInstance(waterStatus, waterStationId, stationNumber)
                                .apply {
                                    mEquipmentMonitoringFragment = this
                                }
                        }
                        1 -> {
                            return DataMonitoringFragment.newInstance(waterStationId, stationNumber)
                        }
                        else -> {
                            return SurfaceViewFragment.newInstance(waterStationId).apply {
                                mOnLineVideoFragment = this
                            }
                        }
                    }
                }
            }
        }

        // Keeps the selected tab in step with the pager; selecting a tab that is already selected
        // reaches the empty onTabReselected.
        requireViewBinding().pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val currentTab = requireViewBinding().tabLayout.getTabAt(position)
                currentTab?.select()
            }
        })
    }

    private fun bindTabLayout() {

        // The strategy runs for each position when attach fills the tabs; position 0 gets the
        // selected style (20sp, bold, color_ffblue) and the others get 16sp, normal, color_990,
        // matching the listener below.
        val mediator = TabLayoutMediator(requireViewBinding().tabLayout,
            requireViewBinding().pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.base_item_tab)
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.GONE
                val tabTitle = tab.customView!!.findViewById<View>(R.id.tab_title) as TextView
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabTitle.setTextColor(resources.getColor(R.color.color_990))
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                if (position == 0) {
                    tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tabTitle.setTextColor(resources.getColor(R.color.color_ffblue))
                }
                // The title is indexed by pager position, so index 1 labels
                // DataMonitoringFragment.
                tabTitle.text = requireViewModel().gamesTitlesArray[position]
            })

        // Restyles tabs as the selection moves and moves the pager without animation, because
        // false disables the smooth scroll.
        requireViewBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.GONE
                val tabTitle = tab.customView!!.findViewById<View>(R.id.tab_title) as TextView
                tabTitle.setTextColor(resources.getColor(R.color.color_ffblue))
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                requireViewBinding().pager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.findViewById<View>(R.id.tab_line).visibility = View.GONE
                val tabTitle = tab.customView!!.findViewById<View>(R.id.tab_title) as TextView
                tabTitle.setTextColor(resources.getColor(R.color.color_990))
                tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        // Starts on page 0 so that it matches the selected style that the strategy gives tab 0.
        requireViewBinding().pager.setCurrentItem(0, false)
        // attach needs the adapter already set on the pager, which is why onCreate calls bindPager
        // before bindTabLayout.
        mediator.attach()
    }

    /**
     * Called by the back arrow and the back key; it stops the MQTT task and then finishes the
     * activity.
     */
    fun closeFinish() {
        MqttUtils.instacne.closeTask()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setDarkMode(this)

        val accessToken: String = UserDefault.instance.accessToken
        LogUtil.d("EZUIKit", "setAccessToken");
        // An empty token, or an SDK instance that is null, only logs here and changes no cached
        // token state.
        if (TextUtils.isEmpty(accessToken)) {
            LogUtil.d("EZUIKit", "accessToken is null");
        } else if (null == EzvizAPI.getInstance()) {
            LogUtil.d("EZUIKit", "OpenSDK is not init");
        } else {
            EzvizInitializer.accessToken = accessToken;
            // Tokens starting with "ra" are applied at once, and the cached pair is cleared.
            if (accessToken.startsWith("ra")) {
                EzvizInitializer.tokenA = null;
                EzvizInitializer.tokenB = null;
                EzvizAPI.getInstance().setAccessToken(EzvizInitializer.accessToken);
            } else {
                val tempTokenA: EZOpenToken? = EzvizInitializer.tokenA
                val tempTokenB = EzvizInitializer.tokenB
                // A refresh is queued when either cached token is missing or neither one equals
                // the current token. For example, if tokenB holds the current token, nothing is
                // submitted. The task runs on the executor while onCreate goes on.
                if (tempTokenA == null || tempTokenB == null
                    || accessToken != tempTokenA.accessToken
                    && accessToken != tempTokenB.accessToken) {
                    EzvizInitializer.tokenA = null;
                    EzvizInitializer.tokenB = null;
                    EzvizInitializer.executor().submit(TokenRefreshTask(accessToken));
                }
            }
        }

        // Runs whatever the branches above chose, including when the token is empty.
        EZOpenSDK.getInstance().setAccessToken(UserDefault.instance.accessToken)

        requireViewBinding().titleLayout.tvBaseTitle.text = waterStationName
        requireViewBinding().titleLayout.ivBaseLeft.visibility = View.VISIBLE
        bindPager()
        bindTabLayout()
        requireViewBinding().titleLayout.ivBaseLeft.onClick {
            //关闭Mqtt链接
            closeFinish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back event is handled here; repeats from holding the key go straight
            // to super. event!! assumes the system passes a non-null event.
            if (event!!.repeatCount == 0) {
                if (mOnLineVideoFragment != null) {
                    // If the video page consumes the key, the activity stays open and the key
                    // counts as handled.
                    return if (mOnLineVideoFragment!!.onFragmentKeyDown(keyCode, event)) {
                        true
                    } else {
                        closeFinish()
                        super.onKeyDown(keyCode, event)
                    }
                } else closeFinish()
            }
        }
        // Also reached after the closeFinish in the branch above, when no video page has been
        // created.
        return super.onKeyDown(keyCode, event)
    }

}
