/*
 * Shows one maintenance record for approval and lets the user answer it with a comment, optional
 * photos and one of three status codes. onCreate starts the detail request by the intent's id. The
 * callback hands the record to initData, which fills the views and then calls initEvent to wire
 * the inputs. initImage sets up the photo grid, and onActivityResult fills it with paths returned
 * under request code 10001. A status button calls formData, which uploads any photos through the
 * shared OssService, then posts the JSON built from mRepairedBean and closes the screen when the
 * response code is 200.
 */
package com.solvanix.workbench.maintenanceaudit.ui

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
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.getDp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.oss.ImageSelector
import com.tordatia.baselibrary.oss.OssService
import com.tordatia.baselibrary.widget.OppositePersonalFilter
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.tordatia.baselibrary.widget.SoftKeyboardStateHelper
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityNormalRepairedDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter
import com.solvanix.workbench.image.adapter.ImageListAdapter
import com.solvanix.workbench.image.ui.ImagePageActivity
import com.solvanix.workbench.maintenanceaudit.aac.MaintenanceauditViewModel
import com.solvanix.workbench.maintenanceaudit.entity.MaintenanceAuditDetailsBean
import com.solvanix.workbench.maintenanceaudit.entity.RepairedBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener

class NormalRepairedDetailsActivity : BaseViewModelActivity<ActivityNormalRepairedDetailsBinding, MaintenanceauditViewModel>() {

    /**
     * The id is read lazily from the launching intent. The later `!!` uses throw if the extra was
     * not supplied.
     */
    private val maintenance_id by lazy { intent.getStringExtra("maintenance_id") }
    private var mReportDetailsList: MaintenanceAuditDetailsBean? = null
    private var mRepairedBean: RepairedBean? = null
    private var mAdapter: ImageListAdapter? = null
    /**
     * mPhotos holds the picker's LocalMedia selection and is passed back into the picker.
     * mImageUrl holds the local file paths that are shown in the grid and uploaded.
     */
    private var mPhotos: MutableList<LocalMedia> = ArrayList()
    private var mImageUrl: ArrayList<String> = ArrayList()
    private var ossService: OssService? = null

    /**
     * Receives delete messages from ImageListAdapter (set through setmHandler). msg.what is
     * R.id.iv_del and arg2 is the position to remove.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                R.id.iv_del -> {
                    val index = msg.arg2
                    mPhotos.removeAt(index)
                    // An empty list hides the grid and shows the standalone add button. Otherwise
                    // the grid is shown with its own add tile. INVISIBLE still keeps the grid's
                    // layout space.
                    if (mImageUrl.isEmpty()) {
                        mAdapter!!.setShowAdd(false)
                        requireViewBinding().imageWxList.visibility = View.INVISIBLE
                        requireViewBinding().ivAdd.visibility = View.VISIBLE
                    } else {
                        mAdapter!!.setShowAdd(true)
                        requireViewBinding().imageWxList.visibility = View.VISIBLE
                        requireViewBinding().ivAdd.visibility = View.GONE
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keyboard helper is attached and the picker cache cleared before any views are
        // filled, so each visit starts with no cached selection.
        SoftKeyInputHidWidget.assistActivity(this)
        ImageSelector.clearCache()
        requireViewBinding().tabLayout.tvBaseTitle.setText("维修审核")
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        // The action bar stays hidden until initData has rendered the record.
        requireViewBinding().lyBtStatus.visibility = View.GONE
        // The OSS client must exist before the details arrive, because initData passes it to
        // GridImageAdapter and the buttons use it in formData.
        ossService = OssService(this)
        ossService!!.initOSSClient()
        requireViewModel().appMaintenanceApprovalDetails(maintenance_id!!) {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        // The photo grid is set up here, whether or not the detail callback has run yet.
        initImage()
    }

    private fun initData(bean: MaintenanceAuditDetailsBean) {
        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_dsh)
        requireViewBinding().tvName.text = bean.water_station_name

        // Each line of text is a fixed label followed by the bean value, built with StringBuilder.
        val tvBxNumber = requireViewBinding().tvBxNumber
        val tvBxNumberDefaultText = StringBuilder()
        var stringBuilder = tvBxNumberDefaultText.append("维修单号："
        )
        stringBuilder.append(bean.allot_serial_number)
        tvBxNumber.text = stringBuilder.toString()

        val mTvBxTimeTime = requireViewBinding().tvBxTime
        val mTvBxTimeTimeDefaultText = StringBuilder()
        stringBuilder = mTvBxTimeTimeDefaultText.append("实际维修时间：")
        stringBuilder.append(bean.dispose_maintenance_time)
        mTvBxTimeTime.text = stringBuilder.toString()

        val mTvPerpoleTime = requireViewBinding().tvPerpole
        val mTvPerpoleTimeDefaultText = StringBuilder()
        stringBuilder = mTvPerpoleTimeDefaultText.append("维修人员：")
        stringBuilder.append(bean.maintenance_user_name)
        mTvPerpoleTime.text = stringBuilder.toString()

        // The photo grids and text blocks are hidden first. Each one is shown again below only
        // when its data is non-empty.
        requireViewBinding().imageList.visibility = View.GONE
        requireViewBinding().listItem.visibility = View.GONE
        requireViewBinding().tvContent.visibility = View.GONE
        requireViewBinding().tvWxContent.visibility = View.GONE

        // The action buttons start disabled and become enabled only once the comment field has
        // text.
        setBtnStatus(false)

        // repairs_level picks the badge: 0 gives ic_di, 1 gives ic_bt_zhong, and any other value
        // gives ic_gao.
        when (bean.repairs_level) {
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
        // For type 0, a non-null attribute_name is appended after a dash, so "X" gives the label,
        // then "-X". Types 1 and other values show attribute_name with one substring replaced, or
        // a fixed fallback when it is null.
        when (bean.repairs_detail_type) {
            0 -> {
                val mTvStatusContentValue = StringBuilder()
                val attributeSuffix = if (bean.attribute_name != null) {
                    "-" + bean.attribute_name
                } else {
                    ""
                }
                mTvStatusContentValue.append("设备故障"
                ).append(attributeSuffix)
                requireViewBinding().tvStatusContent.text = mTvStatusContentValue.toString()
            }
            1 -> {
                requireViewBinding().tvStatusContent.text =
                    if (bean.attribute_name != null) bean.attribute_name
                        .replace("情况", "异常") else "水质异常"
            }
            else -> {
                requireViewBinding().tvStatusContent.text =
                    if (bean.attribute_name != null) bean.attribute_name
                        .replace("情况", "故障") else "其他故障"
            }
        }
        if (bean.repairs_content.length > 0) {
            requireViewBinding().tvContent.visibility = View.VISIBLE
            requireViewBinding().tvContent.text = bean.repairs_content
        }
        if (!bean.maintenance_img.isEmpty()) {
            requireViewBinding().imageList.visibility = View.VISIBLE
            requireViewBinding().imageList.layoutManager = GridLayoutManager(this, 3)
            // Adds 5dp on each side of every item, so neighbouring cells in the three-column grid
            // are 10dp apart.
            requireViewBinding().imageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(rect, view, parent, state)
                    rect.left = getDp(5).toInt()
                    rect.right = getDp(5).toInt()
                }
            })
            // The adapter gets the OSS service along with the image data for the three-column
            // grid.
            val itemAdapter = GridImageAdapter(
                this,
                bean.maintenance_img,
                ossService
            )
            requireViewBinding().imageList.adapter = itemAdapter
        }
        if (!bean.repairs_img.isEmpty()) {
            requireViewBinding().listItem.visibility = View.VISIBLE
            requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().listItem.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(rect, view, parent, state)
                    rect.left = getDp(5).toInt()
                    rect.right = getDp(5).toInt()
                }
            })
            val adater = GridImageAdapter(
                this,
                bean.repairs_img,
                ossService
            )
            requireViewBinding().listItem.adapter = adater
        }
        if (bean.maintenance_content.length > 0) {
            requireViewBinding().tvWxContent.visibility = View.VISIBLE
            requireViewBinding().tvWxContent.text = bean.maintenance_content
        }
        // The action bar is shown only now. initEvent runs after rendering, so the buttons and
        // input listeners exist only once the details have loaded.
        requireViewBinding().lyBtStatus.visibility = View.VISIBLE
        initEvent()
    }

    private fun initEvent() {
        // InputFilter.LengthFilter(100) caps the comment at 100 characters.
        requireViewBinding().tvInputContent.filters = arrayOf<InputFilter>(OppositePersonalFilter(), InputFilter.LengthFilter(100))
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            closeActivity()
        }
        requireViewBinding().tvInputContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-empty text enables the buttons, including text that is only spaces. formData
            // trims the text before saving it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (requireViewBinding().tvInputContent.text.toString().length > 0) {
                    setBtnStatus(true)
                } else {
                    setBtnStatus(false)
                }
            }
        })
        requireViewBinding().tvZhedie.onClick {
            // The selected state acts as the expand flag. Flipping it sets both the toggle text
            // and the visibility of tvPerpole.
            requireViewBinding().tvZhedie.isSelected = !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvPerpole.visibility = View.VISIBLE
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvPerpole.visibility = View.GONE
            }
        }
        // The action bar is hidden while the soft keyboard is open and shown again when the
        // keyboard closes.
        SoftKeyboardStateHelper(requireViewBinding().lyBtStatus).addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener{
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                requireViewBinding().lyBtStatus.visibility = View.GONE
            }

            override fun onSoftKeyboardClosed() {
                requireViewBinding().lyBtStatus.visibility = View.VISIBLE
            }

        })
        // The three buttons differ only in the status string sent: tvPress sends "0", tvBohui
        // sends "1" and tvNopress sends "2".
        requireViewBinding().tvPress.onClick {
            formData(ossService!!, "0")
        }
        requireViewBinding().tvNopress.onClick {
            formData(ossService!!, "2")
        }
        requireViewBinding().tvBohui.onClick {
            formData(ossService!!, "1")
        }
    }

    /**
     * Resets both lists and shows the standalone add button in place of the empty grid.
     */
    private fun initImage() {
        mPhotos.clear()
        mImageUrl.clear()
        requireViewBinding().imageWxList.visibility = View.INVISIBLE
        requireViewBinding().ivAdd.visibility = View.VISIBLE
        requireViewBinding().imageWxList.layoutManager = GridLayoutManager(this, 3)
        mAdapter = ImageListAdapter(
            this, mImageUrl, 0,
            object : ImageListAdapter.onAddPicClickListener {
                override fun onAddPicClick() {
                    // Opens the picker with request code 10001, which onActivityResult and
                    // onRequestPermissionsResult both check. The chosen imageType is stored so the
                    // permission callback can reopen the picker the same way.
                    ImageSelector.showDilogPic(
                        this@NormalRepairedDetailsActivity,
                        supportFragmentManager,
                        3,
                        false,
                        true,
                        false,
                        mPhotos,
                        10001,
                        object : ImageSelector.ClickTypeResult {
                            override fun onClickTypeResult(imageType: Int) {
                                this@NormalRepairedDetailsActivity.imageType = imageType
                            }
                        }
                    )
                }
            }
        )
        // Gives the adapter the handler that performs deletions.
        mAdapter!!.setmHandler(handler)
        mAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            // Opens the full-screen viewer at the tapped position with the whole path list.
            override fun onItemClick(v: View, position: Int) {
                val start = Intent()
                start.setClass(this@NormalRepairedDetailsActivity, ImagePageActivity::class.java)
                start.putExtra("image_index", position)
                start.putExtra("image_urls", mImageUrl)
                startActivity(start)
            }
        })
        requireViewBinding().imageWxList.adapter = mAdapter
        // The standalone add button opens the same picker dialog as the grid's add tile.
        requireViewBinding().ivAdd.onClick {
            ImageSelector.showDilogPic(
                this@NormalRepairedDetailsActivity,
                supportFragmentManager,
                3,
                false,
                true,
                false,
                mPhotos,
                10001,
                object : ImageSelector.ClickTypeResult {
                    override fun onClickTypeResult(imageType: Int) {
                        this@NormalRepairedDetailsActivity.imageType = imageType
                    }
                }
            )
        }
    }

    /**
     * Enabled and selected are always set together, so the buttons' look follows whether they can
     * be pressed.
     */
    private fun setBtnStatus(isStatus: Boolean) {
        requireViewBinding().tvBohui.isEnabled = isStatus
        requireViewBinding().tvPress.isEnabled = isStatus
        requireViewBinding().tvNopress.isEnabled = isStatus
        requireViewBinding().tvBohui.isSelected = isStatus
        requireViewBinding().tvPress.isSelected = isStatus
        requireViewBinding().tvNopress.isSelected = isStatus
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // -1 is Activity.RESULT_OK. Only a successful result for the picker's request code changes
        // the lists.
        if (resultCode == -1 && requestCode == 10001) {
            mImageUrl.clear()
            // The picker result replaces mPhotos completely, and mImageUrl is rebuilt from it.
            // Each item uses its compressed path when one exists and its original path otherwise.
            // Null items are skipped.
            mPhotos = PictureSelector.obtainMultipleResult(intent)
            for (media in mPhotos) {
                if (media != null) {
                    if (media.compressPath != null) {
                        mImageUrl.add(media.compressPath)
                    } else {
                        mImageUrl.add(media.path)
                    }
                }
            }
            // The same visibility rule as the delete handler: a non-empty list shows the grid and
            // its add tile.
            if (!mImageUrl.isEmpty()) {
                mAdapter!!.setShowAdd(true)
                requireViewBinding().imageWxList.visibility = View.VISIBLE
                requireViewBinding().ivAdd.visibility = View.GONE
            } else {
                mAdapter!!.setShowAdd(false)
                requireViewBinding().imageWxList.visibility = View.INVISIBLE
                requireViewBinding().ivAdd.visibility = View.VISIBLE
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }

    private fun formData(service: OssService, status: String) {
        // The progress dialog is hidden either in the save callback or when the upload reports a
        // null URL.
        showProgress("正在上传中")
        // With no picked images the bean carries an empty image string. Otherwise the bean is
        // built inside the upload callback, using the imgUrl that callback supplies, and saved then.
        val save = {
            val gson = GsonUtil.getGson().toJson(mRepairedBean)
            requireViewModel().saveApprovalMaintain(
                gson
            ) {
                // Progress is hidden whatever the result. Only res_code 200 closes the screen, and
                // any res_msg is toasted in both cases.
                hideProgress()
                if (it.res_code == 200) {
                    closeActivity()
                }
                if (it.res_msg != null) shortToast(it.res_msg!!)
            }
        }
        if (!mImageUrl.isEmpty()) {
            // The upload starts at index 0 of the local path list. The bean is saved only from
            // inside this callback.
            service.beginMutableupload(mImageUrl, 0, object : OssService.ResultMutableCallBack {
                override fun onResultCallBack(imgUrl: String?, pos: Int) {
                    // A null URL ends the submission without saving, and the user stays on the
                    // screen.
                    if (imgUrl == null) return hideProgress()
                    mRepairedBean = RepairedBean(
                        requireViewBinding().tvInputContent.text.toString().trim(),
                        imgUrl, maintenance_id!!,status
                    )
                    save()
                }
            })
        } else {
            // With no picked photos, the bean is saved straight away with an empty image string.
            mRepairedBean = RepairedBean(
                requireViewBinding().tvInputContent.text.toString().trim(), "", maintenance_id!!,status
            )
            save()
        }
    }

    override fun onBackPressed() {
        // The default back handling runs first, then closeActivity.
        super.onBackPressed()
        closeActivity()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the picker's request code 10001 is handled. Any result that is not granted clears
        // the flag.
        if (requestCode == 10001) {
            var hasAllGranted = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllGranted = false
                }
            }
            // With every permission granted, the picker is reopened with the stored imageType. If
            // grantResults is empty, the loop does not run and the flag stays true.
            if (hasAllGranted) {
                //同意授权
                ImageSelector.showDilogPic(
                    this,
                    3,
                    false,
                    true,
                    false,
                    mPhotos,
                    10001,
                    imageType
                )
            }
        }
    }
}
