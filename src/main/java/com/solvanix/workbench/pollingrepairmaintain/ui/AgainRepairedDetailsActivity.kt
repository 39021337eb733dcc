/*
 * Shows the details of one maintenance order and lets the user enter maintenance content and
 * attach up to a picker-limited set of photos, then submit both. onCreate sets up the OSS client
 * and requests the order details. The callback stores the bean and runs initData, which fills the
 * views, builds the image adapters and then calls initEvent to wire the listeners. Photo choices
 * come back through onActivityResult and deletions through the handler, and both keep mPhotos,
 * mImageUrl and the add-button visibility in step. The submit button uploads mImageUrl through
 * ossService first, then saves through the view model.
 */
package com.solvanix.workbench.pollingrepairmaintain.ui

import android.app.Activity
import android.content.Intent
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
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.getDp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.ImageSelector
import com.tordatia.baselibrary.oss.OssService
import com.tordatia.baselibrary.utils.StringUtil
import com.tordatia.baselibrary.widget.OppositePersonalFilter
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityTobeRepairedDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter
import com.solvanix.workbench.image.adapter.ImageList2Adapter
import com.solvanix.workbench.image.ui.ImagePageActivity
import com.solvanix.workbench.maintenanceaudit.aac.PollingrepairmaintainViewModel
import com.solvanix.workbench.pollingrepairmaintain.entity.PollingrepairmaintainDetailsBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * Screen for handling an order again; it uses the same binding layout and view model as the other
 * maintenance detail screens.
 */
class AgainRepairedDetailsActivity :
    BaseViewModelActivity<ActivityTobeRepairedDetailsBinding, PollingrepairmaintainViewModel>() {

    /**
     * Details bean returned by appMaintenanceDetails. It stays null until that callback runs, and
     * the collapse toggle dereferences it with !!.
     */
    private var mReportDetailsList: PollingrepairmaintainDetailsBean? = null
    /**
     * Created and initialised in onCreate before the details request, because initData hands it to
     * both image adapters and the submit step uploads through it.
     */
    var ossService: OssService? = null
    /**
     * Order id read from the launching intent. onCreate and the save call both use it with !!, so
     * the screen must be started with this extra.
     */
    private val maintenance_allot_id: String? by lazy {
        intent.getStringExtra("maintenance_allot_id")
    }
    /**
     * Current picker selection. It is passed back to ImageSelector so earlier choices show as
     * selected, and it is replaced wholesale by each picker result.
     */
    var mPhotos: MutableList<LocalMedia> = arrayListOf()
    /**
     * Image entries shown by ImageList2Adapter and uploaded on submit. This var is reassigned in
     * several places, so the adapter only sees a new list after setList is called.
     */
    var mImageUrl: MutableList<String> = arrayListOf()
    /**
     * When true, the next picker result replaces mImageUrl instead of adding to it. It starts true
     * when the order has no maintenance images and is set again whenever exactly three photos come
     * back.
     */
    private var isAllClean = false
    /**
     * Scratch list of local file paths built from a single picker result.
     */
    private val mPhotoUrl: MutableList<String> = arrayListOf()
    private var mAdapter: ImageList2Adapter? = null

    /**
     * Receives the delete messages that ImageList2Adapter posts after setmHandler. msg.what is
     * R.id.iv_del, arg2 holds the adapter position and obj holds the entry being removed.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                R.id.iv_del -> {
                    val arg2: Int = msg.arg2
                    // Only entries without the "SDM_APPLET" substring are mirrored in mPhotos, so
                    // mPhotos is trimmed only for those entries.
                    if (!mPhotos.isNullOrEmpty() && !msg.obj.toString().contains("SDM_APPLET")) {
                        // If any entry in mImageUrl contains "SDM_APPLET", the adapter position is
                        // one ahead of the mPhotos index. For example, with mImageUrl [applet, a,
                        // b] and arg2 = 2, mPhotos[1] is removed.
                        var flag = false
                        mImageUrl.forEach {
                            if (it.contains("SDM_APPLET")) {
                                flag = true
                            }
                        }
                        if (mPhotos.size == 1) {
                            mPhotos.removeAt(0)
                        } else {
                            mPhotos.removeAt(
                                if (flag) arg2 - 1 else arg2
                            )
                        }
                    }
                    // The add button and the grid are swapped depending on whether any image
                    // entries remain after the delete.
                    requireViewBinding().ivAdd.visibility = View.GONE
                    if (mImageUrl.isNotEmpty()) {
                        requireViewBinding().imageList.visibility = View.VISIBLE
                        requireViewBinding().ivAdd.visibility = View.GONE
                    } else {
                        requireViewBinding().imageList.visibility = View.INVISIBLE
                        requireViewBinding().ivAdd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Handles the permission request that goes with picker code 10001. The picker opens only when
     * every result is 0, which is the granted value.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10001) {
            var granted = true
            for (result in grantResults) {
                if (result != 0) {
                    granted = false
                }
            }
            if (granted) {
                // Reopens the picker with the same selection and imageType once permission is
                // granted.
                ImageSelector.showDilogPic(
                    this,
                    3,
                    false,
                    true,
                    false,
                    mPhotos,
                    10001,
                    imageType
                ) //弹出选择框
            }
        }
    }

    /**
     * Fills every view from the loaded bean and builds both image grids. It runs once, from the
     * details callback, and calls initEvent last so the listeners can rely on mReportDetailsList
     * being set.
     */
    private fun initData(mReportDetailsList: PollingrepairmaintainDetailsBean) {
        // The submit button starts enabled only when the saved content is not blank. The text
        // watcher in initEvent applies the same rule from then on.
        val hasContent = mReportDetailsList.maintenance_content.trim().isNotEmpty()
        requireViewBinding().btnQr.isEnabled = hasContent
        requireViewBinding().btnQr.isSelected = hasContent
        requireViewBinding().tvPerpole.visibility = View.VISIBLE
        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_ywx)
        requireViewBinding().tvName.text = mReportDetailsList.water_station_name
        requireViewBinding().tvBxNumber.text = "维修单号：${mReportDetailsList.patrol_serial_number}"
        requireViewBinding().tvBxTime.text = "派单时间：${mReportDetailsList.maintenance_allot_time}"
        requireViewBinding().tvPerpole.text = "派单人员：${mReportDetailsList.maintenance_allot_user_name}"
        requireViewBinding().tvShTime.text = "维修结点时间：${mReportDetailsList.dispose_end_time}"
        requireViewBinding().tvSjTime.text = "实际维修时间：${mReportDetailsList.dispose_maintenance_time}"
        requireViewBinding().tvShPeople.text = "维修人员：${mReportDetailsList.maintenance_user_name}"
        requireViewBinding().imageList.visibility = View.INVISIBLE
        requireViewBinding().imageList.layoutManager = GridLayoutManager(this, 3)
        // The review time and reviewer lines get text only for orders whose approval_state is not
        // "0". The collapse toggle applies the same test before showing them.
        if (mReportDetailsList.approval_state != "0") {
            requireViewBinding().tvWxshTime.text =
                "维修审核时间：${mReportDetailsList.maintian_approval_date}"
            requireViewBinding().tvWxshPeople.text =
                "维修审核人员：${mReportDetailsList.maintian_approval_name}"
        }
        // All optional sections are hidden first, and the checks below show only those that have
        // data.
        requireViewBinding().listItem.visibility = View.GONE
        requireViewBinding().tvContent.visibility = View.GONE
        requireViewBinding().imageList.visibility = View.GONE
        requireViewBinding().ivChaoshi.visibility = View.GONE
        if (mReportDetailsList.repairs_content.isNotEmpty()) {
            requireViewBinding().tvContent.visibility = View.VISIBLE
            requireViewBinding().tvContent.text = mReportDetailsList.repairs_content //故障描述
        }
        if (mReportDetailsList.maintenance_content.isNotEmpty()) {
            requireViewBinding().tvInputContent.setText(mReportDetailsList.maintenance_content) //维修内容
        }
        // approval_state "0" means the pending icon is shown. Otherwise maintian_approval_state
        // picks the icon, and an unmatched value leaves ivStatus1 unchanged.
        if (mReportDetailsList.approval_state == "0") {
            requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_dsh_gray) //待审核
        } else {
            when (mReportDetailsList.maintian_approval_state) {
                "0" -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_tg) //通过
                "1" -> {
                    requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_bh) //驳回
                    requireViewBinding().btnQr.visibility = View.VISIBLE
                }

                "2" -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_wtg) //未通过
            }
        }
        // Level 0 and level 1 have their own icons. Every other value, including a negative one,
        // falls to the else icon.
        when (mReportDetailsList.repairs_level) {
            //故障等级
            0 -> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_di)
            1 -> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_bt_zhong)
            else -> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_gao)
        }
        //故障属性
        when (mReportDetailsList.repairs_detail_type) {
            0 -> {
                requireViewBinding().tvStatusContent.text =
                    "设备故障${if (mReportDetailsList.attribute_name.isNotEmpty()) "-${mReportDetailsList.attribute_name}" else ""}"
            }

            1 -> {
                requireViewBinding().tvStatusContent.text =
                    "水质异常${if (mReportDetailsList.attribute_name.isNotEmpty()) "-${mReportDetailsList.attribute_name}" else ""}"
            }

            else -> requireViewBinding().tvStatusContent.text =
                mReportDetailsList.attribute_name?.replace("情况", "故障", false) ?: "其他故障"
        }

        if (mReportDetailsList.repairs_img.isNotEmpty()) { //报修图片
            //显示图片
            requireViewBinding().listItem.visibility = View.VISIBLE
            requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 3)
            //设置左右间距
            requireViewBinding().listItem.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = getDp(5).toInt()
                    outRect.right = getDp(5).toInt()
                }
            })
            requireViewBinding().listItem.adapter =
                GridImageAdapter(
                    this,
                    mReportDetailsList.repairs_img,
                    ossService
                )
        }

        // Saved maintenance images are copied into mImageUrl and isAllClean is cleared, so new
        // picks are added to them rather than replacing them.
        if (mReportDetailsList.maintenance_img.isNotEmpty()) {
            //图片
            requireViewBinding().ivAdd.visibility = View.GONE
            mImageUrl = mReportDetailsList.maintenance_img.toMutableList()
            requireViewBinding().imageList.visibility = View.VISIBLE
            isAllClean = false
        } else {
            isAllClean = true
            requireViewBinding().imageList.visibility = View.INVISIBLE
            requireViewBinding().ivAdd.visibility = View.VISIBLE
        }

        // The adapter is built around the mImageUrl list that exists at this moment, after the
        // seeding above.
        mAdapter = ImageList2Adapter(
            this,
            mImageUrl,
            0,
            ossService,
            object : ImageList2Adapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    // The picker limit comes from StringUtil.getMaxIamge(mImageUrl), and the
                    // chosen source type is stored in imageType.
                    ImageSelector.showDilogPic (
                            this@AgainRepairedDetailsActivity,
                            supportFragmentManager,
                            StringUtil.getMaxIamge(mImageUrl),
                            false,
                            true,
                            false,
                            mPhotos,
                            10001,
                            object : ImageSelector.ClickTypeResult {
                                override fun onClickTypeResult(type: Int) {
                                    imageType = type
                                }
                            })
                }
            })
        // Opens the full-screen viewer at the tapped position with the whole mImageUrl list.
        mAdapter!!.setOnItemClickListener { view: View?, position: Int ->
            val intent = Intent()
            intent.setClass(this@AgainRepairedDetailsActivity, ImagePageActivity::class.java)
            intent.putExtra("image_index", position)
            intent.putExtra("image_urls", mImageUrl as ArrayList<String?>)
            startActivity(intent)
        }

        // Routes the adapter's delete events to the handler above.
        mAdapter!!.setmHandler(handler)
        requireViewBinding().imageList.adapter = mAdapter
        requireViewBinding().btnQr.visibility = View.VISIBLE

        initEvent()
    }

    private fun initEvent() {
        // Input passes through OppositePersonalFilter and is capped at 100 characters.
        requireViewBinding().tvInputContent.filters = arrayOf(
            OppositePersonalFilter(),
            InputFilter.LengthFilter(100)
        )   //输入限制
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        //返回
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            closeActivity()
        }

        // Each tap flips the selected state. Expanding shows the time and staff lines, plus the
        // review lines only when approval_state is not "0". Collapsing hides all five.
        requireViewBinding().tvZhedie.onClick {
            requireViewBinding().tvZhedie.isSelected =
                !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvShTime.visibility = View.VISIBLE
                requireViewBinding().tvShPeople.visibility = View.VISIBLE
                requireViewBinding().tvSjTime.visibility = View.VISIBLE
                if (mReportDetailsList!!.approval_state != "0") {
                    requireViewBinding().tvWxshTime.visibility = View.VISIBLE
                    requireViewBinding().tvWxshPeople.visibility = View.VISIBLE
                }
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvShTime.visibility = View.GONE
                requireViewBinding().tvShPeople.visibility = View.GONE
                requireViewBinding().tvSjTime.visibility = View.GONE
                requireViewBinding().tvWxshTime.visibility = View.GONE
                requireViewBinding().tvWxshPeople.visibility = View.GONE
            }
        }

        // Keeps the submit button enabled and selected exactly while the trimmed text is
        // non-empty.
        requireViewBinding().tvInputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val desc: String = requireViewBinding().tvInputContent.text.toString()
                if (desc.trim().isEmpty()) {
                    requireViewBinding().btnQr.isEnabled = false
                    requireViewBinding().btnQr.isSelected = false
                } else {
                    requireViewBinding().btnQr.isEnabled = true
                    requireViewBinding().btnQr.isSelected = true
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Submit flow: the progress dialog is shown first. If there are images they are uploaded,
        // and a null result only hides the progress, so nothing is saved. Otherwise the returned
        // string becomes the image id for the save.
        requireViewBinding().btnQr.onClick {
            showProgress("正在上传中")
            // The save goes out once the upload has called back with the stored keys; with no
            // images imageId is an empty string.
            val save = { imageId: String ->
                requireViewModel().appSaveMaintenanaceDeal(
                    maintenance_allot_id!!,
                    requireViewBinding().tvInputContent.text.toString().trim(),
                    imageId
                ) {
                    // On res_code 200, any open RepairedDetailsActivity and this screen are
                    // closed. res_msg is toasted whether or not the save succeeded.
                    hideProgress()
                    if (it.res_code == 200) {
                        LAN_CHUANG_APPLICATION.finishActivity(RepairedDetailsActivity::class.java,
                            LAN_CHUANG_APPLICATION.allActivity)
                        closeActivity()
                    }
                    it.res_msg?.run { shortToast(this) }
                }
            }
            if (mImageUrl.isNotEmpty()) {
                ossService!!.beginMutableupload(
                    mImageUrl,
                    0
                ) { imageresult, size -> if (imageresult == null) hideProgress() else save(imageresult) }
            } else save("")
        }
    }

    /**
     * Resets both image lists and wires the add button to the picker with the same options used by
     * the adapter's add cell.
     */
    private fun initImage() {
        //图片
        mPhotos.clear()
        mImageUrl.clear()
        requireViewBinding().ivAdd.onClick {
            ImageSelector.showDilogPic (
                this@AgainRepairedDetailsActivity,
                supportFragmentManager,
                StringUtil.getMaxIamge(mImageUrl),
                false,
                true,
                false,
                mPhotos,
                10001,
                object : ImageSelector.ClickTypeResult {
                    override fun onClickTypeResult(type: Int) {
                        imageType = type
                    }
                })
        }
    }

    /**
     * Only picker results with code 10001 and RESULT_OK are handled. A cancelled pick leaves every
     * list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    mPhotoUrl.clear()
                    // The new selection replaces mPhotos, and mImageUrl passes through
                    // StringUtil.removeLoaclImage before the new paths are added.
                    mPhotos = PictureSelector.obtainMultipleResult(data)
                    mImageUrl = StringUtil.removeLoaclImage(mImageUrl)
                    mPhotos.forEach {
                        it?.run {
                            // The compressed file is preferred, and the original path is used only
                            // when no compressed path exists.
                            if (it.compressPath != null) {
                                mPhotoUrl.add(it.compressPath)
                            } else {
                                mPhotoUrl.add(it.path)
                            }
                        }
                    }
                    if (mPhotoUrl.isNotEmpty()) {
                        // Exactly three picks, or an already-set isAllClean, replace the list.
                        // With isAllClean false and two picks, the paths are added to the existing
                        // entries and then passed through StringUtil.removeDuplicate.
                        if (mPhotoUrl.size == 3) {
                            isAllClean = true
                        }
                        if (isAllClean) {
                            mImageUrl.clear()
                        }
                        val list: MutableList<String> = arrayListOf()
                        mPhotoUrl.forEach { element: String ->
                            if (mImageUrl.add(element)) {
                                list.add(element)
                            }
                        }
                        mImageUrl = StringUtil.removeDuplicate(mImageUrl)
                    }
                    // setList is required because mImageUrl may now be a different list object
                    // from the one the adapter was built with.
                    if (mImageUrl.isNotEmpty()) {
                        requireViewBinding().imageList.visibility = View.VISIBLE
                        requireViewBinding().ivAdd.visibility = View.GONE
                        mAdapter!!.setList(mImageUrl)
                        mAdapter!!.notifyDataSetChanged()
                    } else {
                        requireViewBinding().imageList.visibility = View.INVISIBLE
                        requireViewBinding().ivAdd.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // 关闭当前页面
        closeActivity()
    }

    /**
     * Setup order: the input helper is attached, the picker cache is cleared and the submit button
     * stays hidden until initData shows it. The OSS client is ready before the details request,
     * and initImage is called right after the request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this) //输入框顶起

        ImageSelector.clearCache()
        requireViewBinding().btnQr.visibility = View.GONE
        requireViewBinding().tabLayout.tvBaseTitle.text = "维修处理"
        ossService = OssService(this)
        ossService!!.initOSSClient()
        requireViewModel().appMaintenanceDetails(
            maintenance_allot_id!!
        ) {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        initImage() //图片设置
    }

}
