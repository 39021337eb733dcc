/*
 * Lets a user revise and resubmit a patrol repair report. Details loaded for patrol_scheme_id fill
 * repairsList, and mPhotos is kept index-aligned with it as one picked-photo list per row. The
 * list adapter reports user actions through handler messages, which delete photos or rows, open
 * the image picker, store typed content and re-check the submit button. On submit, rows with
 * images are uploaded through OssService and turned into ReportItems in onResultCallBack, while
 * rows without images are converted at once. The pending counter then triggers save(), and a
 * successful save closes RepairReportDetailsActivity and this screen.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.ImageSelector
import com.tordatia.baselibrary.oss.OssService
import com.tordatia.baselibrary.utils.StringUtil
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityEpairReportAgainSubmitBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairDetailsModel
import com.solvanix.workbench.pollingrepair.adapter.RepairReportAgainSubmitAdapter
import com.solvanix.workbench.pollingrepair.entity.RepairsAgainDetails
import com.solvanix.workbench.pollingrepair.entity.ReportItem
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * 巡检问题报告再次提交
 */
class RepairReportAgainSubmitActivity : BaseViewModelActivity<ActivityEpairReportAgainSubmitBinding, PollingrepairDetailsModel>(),
    OssService.ResultMutableCallBack {
    /**
     * Created in onCreate before the adapter, which is handed the same instance; upload results
     * come back through this activity's callback.
     */
    private var ossService: OssService? = null
    private var mAdapter: RepairReportAgainSubmitAdapter? = null
    /**
     * Row index whose picker is open: set by message 1000 and read when the picker or permission
     * result arrives, so both act on the same row.
     */
    private var selectNumber: Int = 0

    /// 是否要清理图片标志（最多只能提交3行图片，所以此处做个标志控制是否清理图片）
    private var isAllClean: Boolean = false


    /**
     * Read once from the launching intent; onCreate force-unwraps it, so starting the screen
     * without this extra throws.
     */
    private val patrol_scheme_id: String? by lazy { intent.getStringExtra("patrol_scheme_id") }

    /**
     * Filled from the loaded details and sent with every save.
     */
    var repairs_id = ""

    /// 图片二维数组，按条走
    var mPhotos = mutableListOf<MutableList<LocalMedia>>()
    /**
     * Kept the same length and order as mPhotos: loading, adding a row and message 10004 change
     * both lists together, because handler messages and upload callbacks address rows by index.
     */
    val repairsList = mutableListOf<RepairsAgainDetails>()


    /// 数据化的提交请求体列表体
    var itemList = mutableListOf<ReportItem>()

    // 选中图片的本地路径
    private var mPhotoUrl = mutableListOf<String>()
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                R.id.iv_del -> {

                    // arg1 is the row, arg2 the image's position as the adapter lists it, and obj
                    // the image's path.
                    val wholePosition = msg.arg1
                    val imageListPosition = msg.arg2


                    // Only local picks are removed from mPhotos, so a path containing SDM_APPLET
                    // is skipped. When repairs_img holds such an image, adapter positions run one
                    // ahead of mPhotos: imageListPosition 2 removes mPhotos index 1. A lone local
                    // photo is removed at index 0 whatever the position.
                    if (mPhotos[wholePosition].isNotEmpty() && !msg.obj.toString().contains("SDM_APPLET")) {
                        var containsLayPic = false
                        repairsList[wholePosition].repairs_img!!.forEach {
                            if (it.contains("SDM_APPLET")) {
                                containsLayPic = true
                            }
                        }
                        if (mPhotos[wholePosition].size == 1) {
                            mPhotos[wholePosition].removeAt(0)
                        } else {
                            mPhotos[wholePosition].removeAt(if (containsLayPic) imageListPosition - 1 else imageListPosition)
                        }
                    }

                }

                1000 -> {
                    selectNumber = msg.arg1

                    // The maximum count comes from the row's current repairs_img; the pick returns
                    // to onActivityResult under request code 10001, and the chosen type is kept in
                    // imageType for reopening the picker after permissions.
                    ImageSelector.showDilogPic(
                        this@RepairReportAgainSubmitActivity,
                        supportFragmentManager,
                        StringUtil.getMaxIamge(repairsList[selectNumber].repairs_img),
                        false, true, false, mPhotos[selectNumber], 10001,
                        object : ImageSelector.ClickTypeResult {
                            override fun onClickTypeResult(response: Int) { imageType = response }
                        })
                }
                10002 -> {
                    setBtnEntance()
                }
                10003 -> {
                    // Stores the row's typed text so setData sends it on submit.
                    repairsList[msg.arg1].repairs_content = msg.obj.toString()
                }
                10004 -> {
                    // The row's picture list is removed with it.
                    repairsList.removeAt(msg.arg1)
                    mPhotos.removeAt(msg.arg1)
                    // The adapter is reset with the shortened list so its positions match again.
                    mAdapter!!.setData(repairsList)
                }
            }
        }
    }



    private fun initData() {

        requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 1)
        mAdapter!!.setData(repairsList)
        mAdapter!!.setmHandler(handler)
        requireViewBinding().listItem.adapter = mAdapter

        // Made visible only once data has loaded (onCreate hides it), and starts enabled before
        // setBtnEntance has checked any row.
        requireViewBinding().btnQr.visibility = View.VISIBLE
        requireViewBinding().btnQr.isSelected = true
        requireViewBinding().btnQr.isEnabled = true


        // The add-row button appears only when the view model's isOther accepts the loaded rows.
        if (requireViewModel().isOther(repairsList)) {
            requireViewBinding().tvAdd.visibility = View.VISIBLE
        } else {
            requireViewBinding().tvAdd.visibility = View.GONE
        }
    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            closeActivity()
        }

        requireViewBinding().tvAdd.onClick {
            val listC = ArrayList<String>()
            val listCc = mutableListOf<LocalMedia>()
            // A new 其他情况 row gets an empty image list plus its own empty photo list so both lists
            // stay aligned; setBtnEntance then re-checks the button over the enlarged list.
            val mRepairsItem = RepairsAgainDetails("其他情况", -1, "", "", -1, "", 2, listC, -1, 1, true)
            repairsList.add(mRepairsItem)
            mPhotos.add(listCc)
            mAdapter!!.setData(repairsList)
            setBtnEntance()
        }

        requireViewBinding().btnQr.onClick {
            // Cleared so items from an earlier unfinished submit are not sent again.
            itemList.clear()

            showProgress("正在上传中")
            // The save goes out once every row's upload has called back (see onResultCallBack).
            pending = repairsList.size
            // With no rows there is no callback to count down, so the save starts at once with an
            // empty item list.
            if (pending == 0) save()
            repairsList.forEachIndexed { index, repairsDetails ->
                if (repairsDetails.repairs_img!!.isNotEmpty()) {
                    // The row's whole image list goes up under its index; the countdown relies on
                    // one onResultCallBack per row.
                    ossService!!.beginMutableupload(repairsDetails.repairs_img!!, index, this@RepairReportAgainSubmitActivity)
                } else {
                    setData(repairsDetails, "")
                    if (--pending == 0) save()
                }

            }
        }

    }

    /**
     * Rows still waiting to become ReportItems in the current submit; save() runs when it reaches
     * 0.
     */
    private var pending = 0

    private fun save() {
        // Entries appear in the order rows were finished: rows without images during the loop, the
        // rest as their uploads call back.
        val tagFormString = GsonUtil.gson.toJson(itemList)

        requireViewModel().appSubmitSaveRepairs("", tagFormString, repairs_id) {
            hideProgress()
            // Only a 200 code closes the details screen and this one; the message is toasted on
            // every reply.
            if (it.res_code == 200) {
                LAN_CHUANG_APPLICATION.finishActivity(
                    RepairReportDetailsActivity::class.java,
                    LAN_CHUANG_APPLICATION.allActivity
                )
                closeActivity()
            }

            it.res_msg?.shortToast()
        }
    }

    /**
     * Enables submit only when no row has repairs_level or is_maintenance_itself at -1, and an
     * empty list leaves it enabled. For example, two rows where one has level -1 disable and
     * deselect the button.
     */
    fun setBtnEntance() {
        var isAllSelected = true
        var isLevelSelected = true

        repairsList.forEach {
            if (it.repairs_level == -1) {
                isAllSelected = false
            }

            if (it.is_maintenance_itself == -1) {
                isLevelSelected = false
            }
        }

        if (isAllSelected && isLevelSelected) {
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().btnQr.isSelected = true
        } else {
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    mPhotoUrl.clear()
                    val mPhotoList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    // The new pick replaces the row's earlier local photos, and removeLoaclImage
                    // is applied to repairs_img before the new paths are added.
                    mPhotos[selectNumber] = mPhotoList
                    repairsList[selectNumber].repairs_img = StringUtil.removeLoaclImage(repairsList[selectNumber].repairs_img)
                    for (l in mPhotos[selectNumber]) {
                        if (l != null) {
                            // 解析图片实时的压缩路径
                            if (l.compressPath != null) {
                                // The compressed file is preferred, with the original path as
                                // fallback.
                                mPhotoUrl.add(l.compressPath)
                            } else {
                                mPhotoUrl.add(l.path)
                            }
                        }
                    }

                    // Example: with two images left after removeLoaclImage and one new pick, the
                    // row keeps both and gains the path; with three picks, repairs_img is emptied
                    // first so only the three new paths remain.
                    if (mPhotoUrl.isNotEmpty()) {
                        // 当上传图片的数量为3个的时候
                        isAllClean = mPhotoUrl.size == 3

                        // 需要清理时先清空已有图片
                        if (isAllClean) {
                            repairsList[selectNumber].repairs_img!!.clear()
                        }
                        val listMissPerson = mutableListOf<String>()
                        for (str in mPhotoUrl) {
                            if (repairsList[selectNumber].repairs_img!!.add(str)) {
                                listMissPerson.add(str)
                            }
                        }


                        // Guards against a path that was already present appearing twice.
                        repairsList[selectNumber].repairs_img = StringUtil.removeDuplicate(repairsList[selectNumber].repairs_img)
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * closeActivity also runs after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this)

        // The picker cache is cleared before the screen is set up.
        ImageSelector.clearCache()

        requireViewBinding().tabLayout.tvBaseTitle.text = "巡检任务"
        requireViewBinding().btnQr.visibility = View.GONE
        requireViewBinding().tvAdd.visibility = View.GONE

        // The OSS client is initialised before the adapter, which receives it.
        ossService = OssService(this)
        ossService!!.initOSSClient()
        mAdapter = RepairReportAgainSubmitAdapter(
            this,
            this.ossService!!
        )
        // Loaded rows replace any current ones. Rows with a patrol_detail_id come first, then rows
        // without one, which are marked isDelete. Each row gets an empty photo list at the same
        // index.
        requireViewModel().againRepairsDetails(patrol_scheme_id!!) {
            mPhotos.clear()
            repairsList.clear()
            repairs_id = it.repairs_id
            it.repairsDetailsList.forEach{
                if (it.patrol_detail_id != null) {
                    val mPhoto = ArrayList<LocalMedia>()
                    mPhotos.add(mPhoto)
                    repairsList.add(it)
                }
            }

            it.repairsDetailsList.forEach{
                if (it.patrol_detail_id == null) {
                    val mPhoto = ArrayList<LocalMedia>()
                    mPhotos.add(mPhoto)
                    it.isDelete = true
                    repairsList.add(it)
                }
            }

            initData()
        }

        // Click handlers are bound immediately, before the details have loaded.
        initEvent()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            10001 -> {
                // An empty grantResults keeps isAllGranted true, so the picker opens; any denied
                // permission stops it.
                var isAllGranted = true
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false
                    }
                }
                if (isAllGranted) {
                    // Reopens the picker for the same row with a maximum of 3 and the type saved
                    // from the earlier dialog.
                    ImageSelector.showDilogPic(this, 3, false, true, false, mPhotos[selectNumber], 10001, imageType)
                }
            }
        }
    }

    /**
     * A null imageUrl means the upload failed: pending then stays above 0, so nothing is saved.
     */
    override fun onResultCallBack(imageUrl: String?, index: Int) {
        if (imageUrl == null) return hideProgress()
        val mRepairsAgainDetails = repairsList[index]
        setData(mRepairsAgainDetails, imageUrl)
        // The last row to finish triggers the save.
        if (--pending == 0) save()
    }

    /**
     * Builds one request item from a row and appends it to itemList. A null patrol_detail_id or
     * repairs_detail_id is sent as an empty string, and numbers as text, so an unset -1 becomes
     * "-1". imgUrl is the uploaded URL, or empty for a row with no images.
     */
    fun setData(mRepairsAgainDetails: RepairsAgainDetails, imgUrl: String) {
        val patrolDetailId = if (mRepairsAgainDetails.patrol_detail_id != null) mRepairsAgainDetails.patrol_detail_id else ""
        val item = ReportItem(
            add_type = mRepairsAgainDetails.add_type.toString(),
            is_maintenance_itself = mRepairsAgainDetails.is_maintenance_itself.toString(),
            patrol_detail_id = patrolDetailId!!,
            repairs_content = mRepairsAgainDetails.repairs_content,
            repairs_detail_id = if (mRepairsAgainDetails.repairs_detail_id != null) mRepairsAgainDetails.repairs_detail_id!! else "",
            repairs_detail_type = mRepairsAgainDetails.repairs_detail_type.toString(),
            repairs_img = imgUrl,
            repairs_level = mRepairsAgainDetails.repairs_level.toString()
        )
        itemList.add(item)
    }

}
