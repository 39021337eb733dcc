/*
 * Shows one repair dispatch record and lets the repair worker enter a handling note, attach
 * pictures and submit it. onCreate sets up the upload service, requests the record by the intent's
 * allot id and builds the editable picture grid. The details callback fills the header in
 * initData, which then wires the listeners through initEvent. Picked pictures arrive in
 * onActivityResult and are kept in mPhotos and mImageUrl, which the adapter, the delete handler
 * and the submit button all read. On submit, the note and the stored image keys go out through the
 * view model.
 */
package com.solvanix.workbench.pollingrepairmaintain.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.ImageSelector
import com.tordatia.baselibrary.oss.OssService
import com.tordatia.baselibrary.widget.OppositePersonalFilter
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityTobeRepairedDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter
import com.solvanix.workbench.image.adapter.ImageListAdapter
import com.solvanix.workbench.image.ui.ImagePageActivity
import com.solvanix.workbench.maintenanceaudit.aac.PollingrepairmaintainViewModel
import com.solvanix.workbench.pollingrepairmaintain.entity.PollingrepairmaintainDetailsBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener

class TobeRepairedDetailsActivity : BaseViewModelActivity<ActivityTobeRepairedDetailsBinding,PollingrepairmaintainViewModel>() {

    /**
     * Holds the last details response; it is set only in the appMaintenanceDetails callback.
     */
    private var mReportDetailsList: PollingrepairmaintainDetailsBean? = null

    private var ossService: OssService? = null

    /**
     * Read lazily from the intent and force-unwrapped both when loading details and when saving,
     * so a launch without this extra throws at the first of them.
     */
    val maintenance_allot_id: String? by lazy { intent.getStringExtra("maintenance_allot_id") }

    /**
     * Picks the status badge in initData: 1 selects ic_bt_dwx, and any other value, including the
     * default 0, selects ic_bt_wwx.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }

    private var mAdapter: ImageListAdapter? = null

    /**
     * Receives messages that the picture adapter sends through setmHandler; a message whose what
     * is R.id.iv_del carries in arg2 the index into mPhotos to remove.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == R.id.iv_del) {
                // 执行删除
                val index = msg.arg2
                mPhotos.removeAt(index)
                // When paths remain, the grid is shown with its add cell; otherwise the grid goes
                // INVISIBLE, keeping its space, and the standalone add button returns.
                if (mImageUrl.isNotEmpty()) {
                    mAdapter!!.setShowAdd(true)
                    requireViewBinding().imageList.visibility = View.VISIBLE
                    requireViewBinding().ivAdd.visibility = View.GONE
                } else {
                    mAdapter!!.setShowAdd(false)
                    requireViewBinding().imageList.visibility = View.INVISIBLE
                    requireViewBinding().ivAdd.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Selection returned by the picker; it is handed to every picker dialog call.
     */
    private var mPhotos: MutableList<LocalMedia> = ArrayList()
    /**
     * Local paths shown in the grid and uploaded on submit; the adapter is built over this very
     * list, so it is cleared and refilled in place, never reassigned.
     */
    private var mImageUrl: MutableList<String> = ArrayList()


    /**
     * Fills the read-only header from the details response and only then attaches the listeners.
     */
    private fun initData(it: PollingrepairmaintainDetailsBean) {
        // Submit starts disabled and is enabled only by the note's text watcher.
        requireViewBinding().btnQr.isEnabled = false
        requireViewBinding().btnQr.isSelected = false

        if(type==1){
            requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_dwx)
        }else{
            requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_wwx)
        }
        requireViewBinding().tvPerpole.visibility=View.VISIBLE
        requireViewBinding().tvName.text = it.water_station_name
        requireViewBinding().tvBxNumber.text =
            "${"维修单号："}${it.patrol_serial_number}"
        requireViewBinding().tvBxTime.text =
            "${"派单时间："}${it.maintenance_allot_time}"
        requireViewBinding().tvPerpole.text =
            "${"派单人员："}${it.maintenance_allot_user_name}"
        requireViewBinding().tvShTime.text =
            "${"维修结点时间："}${it.dispose_end_time}"
        requireViewBinding().tvShPeople.text =
            "${"维修人员："}${it.maintenance_user_name}"
        requireViewBinding().listItem.visibility = View.GONE
        requireViewBinding().tvContent.visibility = View.GONE

        if (it.overtime_flag) {
            requireViewBinding().ivChaoshi.visibility = View.VISIBLE
        } else {
            requireViewBinding().ivChaoshi.visibility = View.GONE
        }
        // Any level other than 0 or 1, for example 5, also gets the high icon.
        when (it.repairs_level) {// 维修级别 0-低 1-中 2-高
            0 -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_di)
            }

            1 -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_bt_zhong)
            }

            else -> {
                requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_gao)
            }
        }
        // For example, type 0 with attribute_name "泵" shows "设备故障-泵", and a null attribute_name
        // shows just "设备故障".
        when (it.repairs_detail_type) { //0-设备故障 1-水质异常 2-其他故障
            0 -> {
                requireViewBinding().tvStatusContent.text =
                    "${"设备故障"}${if (it.attribute_name!=null)"-${it.attribute_name}" else ""}"
            }

            1 -> {
                requireViewBinding().tvStatusContent.text =
                    "${"水质异常"}${if (it.attribute_name!=null)"-${it.attribute_name}" else ""}"
            }

            else -> {
                // For example, "其他情况" becomes "其他故障"; with a null name the fixed label is used.
                requireViewBinding().tvStatusContent.text = if(it.attribute_name!=null)it.attribute_name.replace("情况","故障") else "其他故障"
            }
        }

        if (it.repairs_content.isNotEmpty()) {
            requireViewBinding().tvContent.visibility = View.VISIBLE
            requireViewBinding().tvContent.text = it.repairs_content
        }

        // Report pictures appear in a three-column grid; the decoration adds 5 dp on the left and
        // right of every cell.
        if (it.repairs_img.isNotEmpty()) {
            requireViewBinding().listItem.visibility = View.VISIBLE
            requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().listItem.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = TordaTiaExt.getDp(5).toInt()
                    outRect.right = TordaTiaExt.getDp(5).toInt()
                }
            })
            requireViewBinding().listItem.adapter = GridImageAdapter(this, it.repairs_img, this.ossService)
        }
        requireViewBinding().btnQr.visibility=View.VISIBLE
        requireViewBinding().btnQr.isEnabled = false
        requireViewBinding().btnQr.isSelected = false

        initEvent()
    }

    private fun initEvent(){

        // Input passes OppositePersonalFilter and is then capped at 100 characters.
        requireViewBinding().tvInputContent.filters = arrayOf(OppositePersonalFilter(),
            InputFilter.LengthFilter(100))
        requireViewBinding().tabLayout.ivBaseLeft.visibility=View.VISIBLE
        requireViewBinding().tabLayout.ivBaseLeft.onClick { view->
            closeActivity()
        }
        // Each tap flips the selected state; when selected, the deadline row and repairer line are
        // shown, and when not, both are hidden.
        requireViewBinding().tvZhedie.onClick { view ->
            requireViewBinding().tvZhedie.isSelected =
                !requireViewBinding().tvZhedie.isSelected   // 点击就取反
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                // 展示和隐藏某些view
                requireViewBinding().lyShTime.visibility = View.VISIBLE
                requireViewBinding().tvShPeople.visibility = View.VISIBLE
            } else {// 收起
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().lyShTime.visibility = View.GONE
                requireViewBinding().tvShPeople.visibility = View.GONE
            }

        }

        requireViewBinding().tvInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Reads the whole field rather than s and trims it, so a note of only spaces keeps
            // submit disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = requireViewBinding().tvInputContent.text.toString()
                if (content.trim().isNotEmpty()) {
                    requireViewBinding().btnQr.isEnabled = true
                    requireViewBinding().btnQr.isSelected = true
                } else {
                    requireViewBinding().btnQr.isEnabled = false
                    requireViewBinding().btnQr.isSelected = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        requireViewBinding().btnQr.onClick { view->
                showProgress("正在上传中")
                // Upload runs only when images were picked; otherwise imageId is submitted as an
                // empty string. The save goes out once the upload has called back with the stored keys.
                val save = { imageId: String ->
                    requireViewModel().appSaveMaintenanaceDeal(maintenance_allot_id!!,requireViewBinding().tvInputContent.text.toString().trim(),imageId){
                        hideProgress()
                        // Only res_code 200 closes the screen; the server message is toasted
                        // either way when present.
                        if (it.res_code==200){
                            closeActivity()
                        }
                        it.res_msg?.shortToast()
                    }
                }
                // A null upload result only hides the progress, so nothing is saved; the index
                // argument is not used.
                if (mImageUrl.isNotEmpty()) {
                    ossService!!.beginMutableupload(
                        mImageUrl, 0) { images, index -> if (images == null) hideProgress() else save(images) }
                } else save("")

        }

    }


    /**
     * Resets the picture lists and builds the editable grid; onCreate calls it without waiting for
     * the details.
     */
    private fun initImage() {

        mPhotos.clear()
        mImageUrl.clear()
        requireViewBinding().imageList.visibility = View.INVISIBLE
        requireViewBinding().ivAdd.visibility = View.VISIBLE
        requireViewBinding().imageList.layoutManager = GridLayoutManager(this, 3)
        // The trailing lambda is the adapter's add action; it opens the same picker as ivAdd, with
        // 3 and request code 10001.
        mAdapter = ImageListAdapter(
            this, mImageUrl, 0
        )
        { ImageSelector.showDilogPic(this, supportFragmentManager, 3, false, true, false, mPhotos, 10001, object : ImageSelector.ClickTypeResult{
            override fun onClickTypeResult(response: Int) {
                imageType= response
            }
        }) }
        mAdapter!!.setmHandler(handler)
        // Tapping a picture opens ImagePageActivity at that position, with every current path.
        mAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent()
                intent.setClass(this@TobeRepairedDetailsActivity, ImagePageActivity::class.java)
                intent.putExtra("image_index", position)
                // The cast holds because mImageUrl is created as an ArrayList and is never
                // reassigned.
                intent.putExtra("image_urls", mImageUrl as ArrayList<String?>?)
                startActivity(intent)
            }
        })
        requireViewBinding().imageList.adapter = mAdapter
        requireViewBinding().ivAdd.onClick {
            ImageSelector.showDilogPic(this@TobeRepairedDetailsActivity, supportFragmentManager, 3, false, true, false, mPhotos, 10001, object : ImageSelector.ClickTypeResult{
                override fun onClickTypeResult(response: Int) {
                    imageType= response
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request code 10001 is handled; a cancelled pick leaves both lists
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            mImageUrl.clear()
            // mPhotos is replaced by the new result, and mImageUrl is rebuilt from it in the same
            // order.
            mPhotos =
                PictureSelector.obtainMultipleResult(data)
            for (item in mPhotos) {
                if (item != null) {
                    // 优先获取压缩图地址
                    if (item.compressPath != null) {
                        mImageUrl.add(item.compressPath)
                    } else {
                        mImageUrl.add(item.path)
                    }
                }
            }
            if (mImageUrl.isNotEmpty()) {
                mAdapter!!.setShowAdd(true)
                requireViewBinding().imageList.visibility = View.VISIBLE
                requireViewBinding().ivAdd.visibility = View.GONE
            } else {
                mAdapter!!.setShowAdd(false)
                requireViewBinding().imageList.visibility = View.INVISIBLE
                requireViewBinding().ivAdd.visibility = View.VISIBLE
            }
            // Required because the adapter reads mImageUrl directly and is not told of the refill
            // otherwise.
            mAdapter!!.notifyDataSetChanged()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this)
        ImageSelector.clearCache()
        // Submit stays hidden until initData makes it visible after the details arrive.
        requireViewBinding().btnQr.visibility = View.GONE
        requireViewBinding().tabLayout.tvBaseTitle.text = "维修处理"
        // The upload client must exist before initData passes it to GridImageAdapter and before
        // submit calls beginMutableupload.
        ossService = OssService(this)
        ossService!!.initOSSClient()
        //请求Api
        requireViewModel().appMaintenanceDetails(maintenance_allot_id!!){
            mReportDetailsList = it
            // The details view is filled inside the callback, so initEvent's listeners exist only
            // once a response has arrived.
            initData(mReportDetailsList!!)
        }
        initImage()

    }

    /**
     * For request code 10001, the picker reopens only if every permission was granted; an empty
     * grantResults also counts, since flag starts true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10001 -> {
                var flag = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        flag = false
                    }
                }
                if (flag) {
                    // This overload takes no fragment manager and passes the imageType stored by
                    // the earlier dialog callback.
                    ImageSelector.showDilogPic(this, 3, false, true, false, mPhotos, 10001, imageType)
                }
            }

            else -> {}
        }
    }

}
