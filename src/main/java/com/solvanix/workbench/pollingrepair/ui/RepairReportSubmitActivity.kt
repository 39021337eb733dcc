/*
 * Lets a user fill in and submit a repair report for one patrol scheme. onCreate loads the
 * scheme's detail rows through the view model. It turns each row into an editable RepairsBeans
 * with its own photo list in mPhotos and binds the rows to RepairReportSubmitAdapter. The adapter
 * reports back through Handler messages, which delete photos or rows, open the image picker, store
 * remarks and re-check whether submit may be enabled. On submit, each row's photos are uploaded
 * through OssService and one ReportItem is collected per row; once every row is done the list goes
 * out as JSON, and a 200 result closes this screen and the task details screen.
 */
package com.solvanix.workbench.pollingrepair.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.ImageSelector
import com.tordatia.baselibrary.oss.OssService
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.tordatia.baselibrary.widget.SoftKeyboardStateHelper
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityEpairReportSubmitBinding
import com.solvanix.workbench.pollingrepair.aac.PollingrepairDetailsModel
import com.solvanix.workbench.pollingrepair.adapter.RepairReportSubmitAdapter
import com.solvanix.workbench.pollingrepair.entity.RepairsBeans
import com.solvanix.workbench.pollingrepair.entity.ReportItem
import com.solvanix.workbench.pollingrepair.entity.ReportListBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * 巡检报修上报提交页面
 */
class RepairReportSubmitActivity : BaseViewModelActivity<ActivityEpairReportSubmitBinding, PollingrepairDetailsModel>() {
    /**
     * Read lazily from the launching Intent; the !! at each use throws if the extra was not
     * supplied.
     */
    private val patrol_scheme_id by lazy { intent.getStringExtra("patrol_scheme_id") }
    private val mAdapter by lazy { RepairReportSubmitAdapter(this) }
    var reportList: ReportListBean? = null
    /**
     * Holds one photo list per row, at the same index as repairsDetailsList, so every row added or
     * removed there must be mirrored here.
     */
    var mPhotos: MutableList<MutableList<LocalMedia>> = ArrayList()
    /**
     * Index of the row whose photos are being picked; message 1000 sets it, and it is read again
     * when the permission result or the picker result comes back.
     */
    var selectNumber = 0
    private val repairsDetailsList: MutableList<RepairsBeans> = ArrayList()
    val maxSelectNum = 3
    /**
     * Becomes true when any loaded row has no attribute name or is named "其他情况"; initEvent then
     * shows the add-row button.
     */
    private var isOtherData = false
    /**
     * Holds the ReportItems built during one submit; it is cleared at the start of each submit.
     */
    var itemList: MutableList<ReportItem> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this)
        ImageSelector.clearCache()
        requireViewBinding().tabLayout.tvBaseTitle.text = "巡检任务"
        // Submit stays hidden until the details have loaded and initData shows it.
        requireViewBinding().btnQr.visibility = View.GONE
        // The callback clears both lists before refilling them, so a repeated load replaces
        // earlier rows instead of appending. If the response's repairsDetailsList is null, nothing
        // is bound and submit stays hidden.
        requireViewModel().getRepairsDetails(patrol_scheme_id!!, {
            mPhotos.clear()
            repairsDetailsList.clear()
            if (it.repairsDetailsList != null) {
                for (i in it.repairsDetailsList.indices) {
                    val photos: MutableList<String> = ArrayList()
                    val medias: MutableList<LocalMedia> = ArrayList()
                    mPhotos.add(medias)
                    if (it.repairsDetailsList[i].attribute_name == null) isOtherData = true else if (TextUtils.equals(it.repairsDetailsList[i].attribute_name, "其他情况")) isOtherData = true
                    // A null attribute name falls back to "其他情况". The "-1" values are
                    // placeholders: while repairs_level or is_maintenance_itself still equals
                    // "-1", the submit button stays disabled.
                    val bean = RepairsBeans(
                            it.repairsDetailsList[i].attribute_name ?: "其他情况",
                            "",
                            "-1",
                            "-1",
                            "-1", photos, it.repairsDetailsList[i].normal_flag,
                            it.repairsDetailsList[i].patrol_detail_id,
                            it.repairsDetailsList[i].patrol_detail_type,
                            false
                    )
                    repairsDetailsList.add(bean)
                }
                reportList = ReportListBean(repairsDetailsList)
                initData(reportList!!)
            }
        })
    }

    private fun initData(entity: ReportListBean) {
        requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 1)
        mAdapter.setData(entity.repairsDetailsList)
        mAdapter.setmHandler(handler)
        requireViewBinding().listItem.adapter = mAdapter
        requireViewBinding().btnQr.visibility = View.VISIBLE
        initEvent()
    }
    private fun initEvent() {
        if (isOtherData) requireViewBinding().tvAdd.visibility = View.VISIBLE else requireViewBinding().tvAdd.visibility = View.GONE
        val ossService = OssService(this@RepairReportSubmitActivity)
        ossService.initOSSClient()
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().tabLayout.ivBaseLeft.onClick { closeActivity() }
        requireViewBinding().tvAdd.onClick {
            val imageListUrl: MutableList<String> = ArrayList()
            val localMedia: MutableList<LocalMedia> = ArrayList()
            // Builds a user-added row named "其他情况" with -1, an empty string and type 2 in the
            // later positions, and true as the last argument where loaded rows pass false.
            val bean = RepairsBeans("其他情况", "", "-1", "-1", "-1", imageListUrl, -1, "", 2, true)
            repairsDetailsList.add(bean)
            mPhotos.add(localMedia)
            reportList = ReportListBean(repairsDetailsList)
            mAdapter.setData(reportList!!.repairsDetailsList)
            // The new row starts with "-1" values, so this turns submit off until the row is
            // filled in.
            setBtnEntance()
        }
        // Submit is hidden while the soft keyboard is open and shown again when it closes.
        val softKeyboardStateHelper = SoftKeyboardStateHelper(requireViewBinding().btnQr)
        softKeyboardStateHelper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardOpened(i: Int) {
                requireViewBinding().btnQr.visibility = View.GONE
            }

            override fun onSoftKeyboardClosed() {
                requireViewBinding().btnQr.visibility = View.VISIBLE
            }
        })
        requireViewBinding().btnQr.onClick {
            itemList.clear()
            showProgress("正在上传中")
            var index = 0
            // Rows are walked in list order, and position is the row's index, passed to the upload
            // together with its image paths. The save goes out once every row's upload is back.
            val rows = reportList!!.repairsDetailsList
            // Counts rows still to finish. Each row decrements it once, and save runs when it
            // reaches 0. Example: with three rows where only the second has photos, the first and
            // third bring it to 1 at once, and the second row's upload callback brings it to 0 and
            // saves.
            var pending = rows.size
            val save = {
                val toJson: String = GsonUtil.getGson().toJson(itemList)
                LogUtil.logE(toJson)
                requireViewModel().appSubmitSaveRepairs(patrol_scheme_id!!, toJson, "") {
                    hideProgress()
                    // Only a 200 result closes the screens, but res_msg is toasted for any
                    // response where it is non-null.
                    if (it.res_code == 200) {
                        LAN_CHUANG_APPLICATION.finishActivity(PollingRepairTaskDetailsActivity::class.java,
                                LAN_CHUANG_APPLICATION.allActivity)
                        closeActivity()
                    }
                    val resMsg = it.res_msg
                    if (resMsg != null) {
                        shortToast(resMsg)
                    }
                }
            }
            // With no rows, the loop never decrements pending, so save is called directly.
            if (rows.isEmpty()) save()
            for (bean in rows) {
                val position = index++
                val imageListUrl = bean.imageListUrl!!
                if (imageListUrl.isNotEmpty()) {
                    ossService.beginMutableupload(imageListUrl, position,
                            OssService.ResultMutableCallBack { imageresult, _ ->
                                // A failed upload (null) leaves pending above 0, so nothing is saved.
                                if (imageresult == null) return@ResultMutableCallBack hideProgress()
                                // Entries are appended as rows finish, so a row with an upload can
                                // land in itemList after later rows that had no photos.
                                setData(bean, imageresult)
                                if (--pending == 0) save()
                            })
                } else {
                    setData(bean, "")
                    if (--pending == 0) save()
                }
            }
        }
    }

    /**
     * Maps one row to a ReportItem with "0" first and an empty fifth field. imgUrl is the upload
     * result string, or empty when the row had no photos. detail_remark is asserted non-null here.
     */
    fun setData(repairsBeans: RepairsBeans, imgUrl: String) {
        val reportItem = ReportItem("0", repairsBeans.is_maintenance_itself, repairsBeans.patrol_detail_id, repairsBeans.detail_remark!!, "",
                repairsBeans.repairs_detail_type, imgUrl, repairsBeans.repairs_level)
        itemList.add(reportItem)
    }

    /**
     * Receives the adapter's requests; what selects the action, and arg1 carries the row index in
     * every branch that uses an index.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == R.id.iv_del) {
                // arg2 is the photo's position in that row's mPhotos list. The adapter is
                // refreshed only when the row has no photos left.
                val index = msg.arg1
                val i = msg.arg2
                mPhotos[index].removeAt(i)
                if (mPhotos[index].isNullOrEmpty()) mAdapter.notifyDataSetChanged()
            } else if (msg.what == 1000) {
                // Remembers the row, then opens the picker preloaded with that row's current
                // selection and capped at maxSelectNum images. Request code 10001 is the one
                // onActivityResult and onRequestPermissionsResult match.
                selectNumber = msg.arg1
                ImageSelector.showDilogPic(this@RepairReportSubmitActivity, supportFragmentManager, maxSelectNum, false, true, false, mPhotos[selectNumber], 10001, object : ImageSelector.ClickTypeResult {
                    override fun onClickTypeResult(imageType: Int) {
                        // Keeps the chosen picker type so that the reopen after a permission grant
                        // uses the same type.
                        this@RepairReportSubmitActivity.imageType = imageType
                    }
                })
            } else if (msg.what == 10002) { //根据各项是否已填写，设置提交按钮是否可用
                // Uses the same rule as setBtnEntance: any row whose repairs_level or
                // is_maintenance_itself is still "-1" disables submit.
                var levelTag = true
                var selfTag = true
                for (beans in reportList!!.repairsDetailsList) {
                    if (TextUtils.equals(beans.repairs_level, "-1")) {
                        levelTag = false
                    }
                    if (TextUtils.equals(beans.is_maintenance_itself, "-1")) {
                        selfTag = false
                    }
                }
                if (levelTag && selfTag) {
                    requireViewBinding().btnQr.isEnabled = true
                    requireViewBinding().btnQr.isSelected = true
                } else {
                    requireViewBinding().btnQr.isEnabled = false
                    requireViewBinding().btnQr.isSelected = false
                }
            } else if (msg.what == 10003) {
                // obj carries the remark text, which is stored as a string on the row at arg1.
                reportList!!.repairsDetailsList[msg.arg1].detail_remark = msg.obj.toString()
            } else if (msg.what == 10004) {
                // Message 10004 removes the row at arg1 with its photos and rebinds the adapter.
                repairsDetailsList.removeAt(msg.arg1)
                mPhotos.removeAt(msg.arg1)
                mAdapter.setData(reportList!!.repairsDetailsList)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reopens the picker for the remembered row only when every result is granted; an empty
        // result array leaves grant true.
        if (requestCode == 10001) {
            var grant = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    grant = false
                }
            }
            if (grant) {
                ImageSelector.showDilogPic(this@RepairReportSubmitActivity, 3, false, true, false, mPhotos[selectNumber], 10001, imageType)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replaces the row's upload paths with the new picker result, taking each item's
        // compressPath and falling back to path when it is null; null entries are skipped.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            reportList!!.repairsDetailsList[selectNumber].imageListUrl!!.clear()
            mPhotos[selectNumber] = PictureSelector.obtainMultipleResult(data)
            for (localMedia in mPhotos[selectNumber]) {
                if (localMedia != null) {
                    if (localMedia.compressPath != null) reportList!!.repairsDetailsList[selectNumber].imageListUrl!!.add(localMedia.compressPath) else reportList!!.repairsDetailsList[selectNumber].imageListUrl!!.add(localMedia.path)
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Enables submit and marks it selected only when no row has repairs_level or
     * is_maintenance_itself left at "-1"; an empty list enables it.
     */
    private fun setBtnEntance() {
        var levelTag = true
        var selfTag = true
        for (beans in reportList!!.repairsDetailsList) {
            if (TextUtils.equals(beans.repairs_level, "-1")) {
                levelTag = false
            }
            if (TextUtils.equals(beans.is_maintenance_itself, "-1")) {
                selfTag = false
            }
        }
        if (levelTag && selfTag) {
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().btnQr.isSelected = true
        } else {
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }
}
