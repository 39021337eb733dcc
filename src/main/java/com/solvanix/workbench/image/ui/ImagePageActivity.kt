/*
 * Shows a swipeable pager of images given as strings, with one ImageDetailFragment per string.
 * onCreate takes the list from the image_urls extra and the starting page from image_index, then
 * gives the list to ImagePagerAdapter before selecting the page. The page in view is saved in
 * onSaveInstanceState and read back on recreation, so it wins over image_index.
 */
package com.solvanix.workbench.image.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.widget.ViewPagerFixed
import com.solvanix.workbench.databinding.ActivityImagepagerBinding

/**
 * 查看大图页面
 */
class ImagePageActivity : BaseActivity<ActivityImagepagerBinding>() {

    /**
     * Key that links the saved page in onSaveInstanceState to the restore in onCreate.
     */
    private val STATE_POSITION = "STATE_POSITION"
    /**
     * Empty unless the image_urls extra is present, in which case the pager shows no pages.
     */
    private var urls = ArrayList<String>()

    // 内部引用
    private lateinit var mPager: ViewPagerFixed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPager = requireViewBinding().pager

        // 获取传递过来的数据
        val intent = intent
        if (intent.hasExtra("image_urls")) {
            urls = intent.getStringArrayListExtra("image_urls") as ArrayList<String>
        }
        // Falls back to 0 when absent; for example, index 1 of three strings opens the middle
        // image.
        var pagerPosition = intent.getIntExtra("image_index", 0)

        val adapter = ImagePagerAdapter(supportFragmentManager, urls)
        mPager.adapter = adapter
        mPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            override fun onPageSelected(position: Int) {

            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // 更新下标
        if (mSavedInstanceState != null)
            // When restoring, the stored page overrides image_index, and a missing key reads as 0.
            pagerPosition = mSavedInstanceState!!.getInt(STATE_POSITION)

        mPager.currentItem = pagerPosition

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_POSITION, mPager.currentItem)
    }

    /**
     * Each page's fragment is made from the string at that position, and getCount mirrors the list
     * size.
     */
    internal class ImagePagerAdapter(fm: FragmentManager, private val imageList: ArrayList<String>) :
        FragmentStatePagerAdapter(fm) {
        var userId: String? = null

        override fun getCount(): Int {
            return imageList.size
        }

        override fun getItem(position: Int): Fragment {
            return ImageDetailFragment.newInstance(imageList[position])
        }
    }
}
