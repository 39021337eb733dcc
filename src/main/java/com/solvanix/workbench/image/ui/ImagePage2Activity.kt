/*
 * Shows a swipeable pager of RepairsImg images with one ImageDetailFragment2 per item. onCreate
 * reads the images from the image_urls extra and the starting page from image_index. It hands the
 * list to ImagePagerAdapter and then selects the page. onSaveInstanceState stores the current
 * page, so a recreated activity returns to that page instead of to image_index.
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
import com.solvanix.workbench.maintenancedispatch.entity.RepairsImg

/**
 *  查看大图页面
 */
class ImagePage2Activity : BaseActivity<ActivityImagepagerBinding>() {

    /**
     * Bundle key shared by the write in onSaveInstanceState and the restore read in onCreate.
     */
    private val STATE_POSITION = "STATE_POSITION"
    /**
     * Stays empty when no image_urls extra is passed, which gives a pager with zero pages.
     */
    private var urls = ArrayList<RepairsImg>()

    // 内部引用
    private lateinit var mPager: ViewPagerFixed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPager = requireViewBinding().pager

        // 获取传递过来的数据
        val intent = intent
        if (intent.hasExtra("image_urls")) {
            urls = intent
                .getParcelableArrayListExtra<RepairsImg>("image_urls")!!
        }
        // Defaults to 0, the first image; a value of 2 opens the third of four images.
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
            // A saved position replaces image_index, and getInt yields 0 if the key is absent.
            pagerPosition = mSavedInstanceState!!.getInt(STATE_POSITION)

        mPager.currentItem = pagerPosition

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_POSITION, mPager.currentItem)
    }

    /**
     * Builds each fragment on demand for its position, and the page count follows imageList's
     * size.
     */
    internal class ImagePagerAdapter(fm: FragmentManager, private val imageList: ArrayList<RepairsImg>) :
        FragmentStatePagerAdapter(fm) {
        var userId: String? = null

        override fun getCount(): Int {
            return imageList.size
        }

        override fun getItem(position: Int): Fragment {
            return ImageDetailFragment2.newInstance(imageList[position])
        }
    }
}
