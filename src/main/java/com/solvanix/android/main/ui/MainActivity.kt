/*
 * Hosts three tab fragments under a bottom navigation bar and switches among them by hiding all of
 * them and showing one. onCreate first recovers any fragments the fragment manager restored under
 * the tags tab0 to tab2. It then picks the visible one as the start tab, wires the bar and shows
 * that tab. showTab is the single path for switching, both at start and from onTabSelected, and it
 * creates a tab's fragment only on that tab's first visit.
 */
package com.solvanix.android.main.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.version.VersionUpdate
import com.tordatia.baselibrary.widget.MainBottomNacigationListener
import com.tordatia.baselibrary.widget.MainBottomNavigation
import com.solvanix.android.databinding.ActivityMainBinding
import com.solvanix.android.main.FragmentFactory

/**
 * 主页：首页、工作台、我的。底部菜单位置 0–2 对应 FragmentFactory 的 1–3，也是 LocalData.selectIndxe 的值
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseActivity<ActivityMainBinding>(), MainBottomNacigationListener {
    private val fragments = arrayOfNulls<Fragment>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collecting restored fragments by tag keeps showTab from adding a second copy after
        // recreation.
        fragments.indices.forEach { fragments[it] = supportFragmentManager.findFragmentByTag("tab$it") }
        // indexOfFirst gives -1 when no fragment is restored or visible, and coerceAtLeast lifts
        // any value below MENU_FIRST up to it.
        val tab = fragments.indexOfFirst { it?.isHidden == false }.coerceAtLeast(MainBottomNavigation.MENU_FIRST)
        requireViewBinding().bottomNav.setMyBottomNavigationListener(this)
        requireViewBinding().bottomNav.setDefaultMenu(tab)
        showTab(tab)
        VersionUpdate(this).checkVersion { showDialog(it) }
    }

    private fun showTab(position: Int) {
        LocalData.instance.selectIndxe = position + 1
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { if (it != null) transaction.hide(it) }
        val fragment = fragments[position]
        if (fragment == null) {
            fragments[position] = FragmentFactory.createById(position + 1)
            transaction.add(requireViewBinding().llContent.id, fragments[position]!!, "tab$position")
        } else transaction.show(fragment)
        // Committing at once keeps the fragments array and the fragment manager in step before the
        // next tab press. The state-loss variant does not throw if state was already saved.
        transaction.commitNowAllowingStateLoss()
    }

    override fun onTabSelected(position: Int) = showTab(position)

    override fun onTabReselected(position: Int) {}

    override fun onTabUnselected(position: Int) {}
}
