/*
 * A dialog that pages through images, opening at a given position. Its url list, bitmap list,
 * position and activity come in through the constructor. bindView builds a pager adapter whose
 * pages are ImageDetailFragment instances, one per url. onCreateDialog stops outside touches from
 * cancelling, sets the bound layout, and binds the pager. onStart widens the window to full width,
 * and show attaches the dialog under the tag "ImageDialog".
 */
package com.solvanix.workbench.image.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tordatia.baselibrary.widget.ViewPagerFixed
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityImagepagerBinding
import com.solvanix.workbench.image.ui.ImageDetailFragment

/**
 * Silences the lint check against fragments with non-default constructors, since this one takes
 * its data as constructor arguments.
 */
@SuppressLint("ValidFragment")
class ImageDialog(
    activity: AppCompatActivity,
    pagerPosition: Int,
    urls: List<String>,
    bitmapList: List<Bitmap>) : DialogFragment() {


    private val bitmapList: List<Bitmap> = bitmapList


  private  val activity = activity
  private  val pagerPosition = pagerPosition
  private  val urls = urls

  private  lateinit var mPager: ViewPagerFixed

    /**
     * Using mDialog's inflater forces the Dialog to be created on first access.
     */
    private val viewBinding: ActivityImagepagerBinding by lazy {
        ActivityImagepagerBinding.inflate(mDialog.layoutInflater)
    }


    private val mDialog: Dialog by lazy { Dialog(context!!, R.style.base_dialog) }



      private fun bindView() {
        mPager = viewBinding.pager
        mPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int,
            ) {
            }

            override fun onPageScrollStateChanged(arg0: Int) {
            }


        })
        // childFragmentManager makes the page fragments children of this dialog rather than of the
        // activity.
        val mAdapter = ImagePagerAdapter(childFragmentManager, urls as ArrayList<String>)
        mPager.adapter = mAdapter
        // Set after the adapter so the index points at an existing page; with five urls and
        // pagerPosition 2, the third image opens first.
        mPager.currentItem = pagerPosition
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Touching outside does nothing, so the dialog closes only through back or an explicit
        // dismiss.
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setContentView(viewBinding.root)
        bindView()
        return mDialog
    }

    override fun onStart() {
        super.onStart()
        // 对话框美化需要写在此处，在start中调用
        val win = mDialog.window
        if (win != null) {
            val lp = win.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            win.attributes = lp
        }
    }




    /**
     * Being a state pager adapter, it can destroy off-screen page fragments and keep their saved
     * state.
     */
    class ImagePagerAdapter(
        fm: FragmentManager,
        private val imageList: ArrayList<String>,
    ) :

        FragmentStatePagerAdapter(fm) {

        var userId: String? = null


        override fun getCount(): Int {
            return imageList.size
        }

        /**
         * Builds a new fragment for each requested position from that position's url.
         */
        override fun getItem(position: Int): Fragment {
            val url = imageList[position]
            val fragment = ImageDetailFragment.newInstance(url)
            return fragment
        }
    }

    /**
     * Uses the fragment manager of the activity passed here, not the one given to the constructor.
     */
    fun show(activity: AppCompatActivity){
         this.show(activity.supportFragmentManager, "ImageDialog")

    }
}
