/*
 * Shows one repair-audit record, looked up by the maintenance id passed in the launching intent.
 * onCreate sets the title bar and asks MaintenanceauditViewModel for the record; initData fills
 * the screen only when the callback returns it. Click handlers are attached straight away, so back
 * and the expand toggle work before the data arrives. One OssService instance is created in
 * initData and given to all three image grids, so they use the same client.
 */
package com.solvanix.workbench.maintenanceaudit.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.oss.OssService
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityRepairedReviewedDetailsBinding
import com.solvanix.workbench.image.adapter.GridImageAdapter
import com.solvanix.workbench.maintenanceaudit.aac.MaintenanceauditViewModel
import com.solvanix.workbench.maintenanceaudit.entity.MaintenanceAuditDetailsBean

class RepairedReviewedDetailsActivity:
    BaseViewModelActivity<ActivityRepairedReviewedDetailsBinding, MaintenanceauditViewModel>() {
    /**
     * Holds the last record the view model returned; it stays null until the callback runs.
     */
    private var mReportDetailsList: MaintenanceAuditDetailsBean? = null
    /**
     * Read on first use, which is in onCreate; it is null if the launcher put no "maintenance_id"
     * extra.
     */
    private val maintenance_id:String? by lazy {
        intent.getStringExtra("maintenance_id")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().tabLayout.tvBaseTitle.text = "维修审核"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        // The !! throws if the intent has no id, so the activity needs that extra to start. The
        // callback stores the record before calling initData, so the field is set once the screen
        // is filled.
        requireViewModel().appMaintenanceApprovalDetails(maintenance_id!!) {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        // Runs right after the request is made, not after it finishes, so the handlers do not
        // depend on the data loading.
        initEvent()
    }
    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        requireViewBinding().tvZhedie.onClick {
            // The selected flag is flipped before it is read, so the branch below sees the new
            // state. Each tap switches between showing and hiding the audit time and changes the
            // label to match.
            requireViewBinding().tvZhedie.isSelected = !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected) {
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvShTime.visibility = View.VISIBLE
            } else {
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvShTime.visibility = View.GONE
            }
        }
    }
    /**
     * The parameter hides the field with the same name, so the code below reads the record passed
     * in.
     */
    private fun initData(mReportDetailsList:MaintenanceAuditDetailsBean) {
        val mossService = OssService(this)
        // The client is set up before any GridImageAdapter gets this service.
        mossService.initOSSClient()
        // The reviewer row and the first status icon are set the same way for every record. Only
        // the second icon changes with the record's state.
        requireViewBinding().tvPerpole.visibility = View.VISIBLE
        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_ysh)
        requireViewBinding().tvName.text = mReportDetailsList.water_station_name
        requireViewBinding().tvBxNumber.text = "维修单号：${mReportDetailsList.allot_serial_number}"
        requireViewBinding().tvBxTime.text = "实际维修时间：${mReportDetailsList.dispose_maintenance_time}"
        requireViewBinding().tvPerpole.text = "维修人员：${mReportDetailsList.maintenance_user_name}"
        requireViewBinding().tvShTime.text = "维修审核时间：${mReportDetailsList.maintian_approval_date}"
        // Every optional text and image section is hidden first, and the checks below show only
        // the ones that have content. For example, a record with empty approval_img keeps
        // imageShList hidden.
        requireViewBinding().imageList.visibility = View.GONE
        requireViewBinding().tvContent.visibility = View.GONE
        requireViewBinding().tvWxContent.visibility = View.GONE
        requireViewBinding().tvShContent.visibility = View.GONE
        requireViewBinding().imageShList.visibility = View.GONE
        requireViewBinding().listItem.visibility = View.GONE
        // 0 and 1 each have their own icon. Any other value, such as 2 or -1, uses the third icon.
        when (mReportDetailsList.maintian_approval_state) {
            0 -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_tg)

            1 -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_bh)

            else -> requireViewBinding().ivStatus1.setImageResource(R.mipmap.ic_bt_wtg)
        }
        when (mReportDetailsList.repairs_level) {
            0 -> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_di) //故障等级 0低 1中 2高

            1 -> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_bt_zhong)
            else -> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_gao)
        }
        // For type 0 the text is a fixed prefix, plus "-" and attribute_name when that name is not
        // null. Types 1 and 2+ take attribute_name and replace the substring "情况" with a
        // type-specific word, or use a fixed default when the name is null.
        when (mReportDetailsList.repairs_detail_type) {
            0 -> requireViewBinding().tvStatusContent.text =
                "设备故障" + if (mReportDetailsList.attribute_name != null)
                "-" + mReportDetailsList.attribute_name
                else ""

            1 -> requireViewBinding().tvStatusContent.text =
                if (mReportDetailsList.attribute_name != null) mReportDetailsList.attribute_name.replace("情况","异常") else "水质异常"
            else -> requireViewBinding().tvStatusContent.text =
                if (mReportDetailsList.attribute_name != null) mReportDetailsList.attribute_name.replace("情况","故障") else "其他故障"
        }
        if (mReportDetailsList.repairs_content.isNotEmpty()) {
            requireViewBinding().tvContent.visibility = View.VISIBLE
            requireViewBinding().tvContent.text = mReportDetailsList.repairs_content
        }
        if (mReportDetailsList.maintenance_img.isNotEmpty()) {
            requireViewBinding().imageList.visibility = View.VISIBLE
            // Three columns, so five images fill one full row and two cells of a second row.
            requireViewBinding().imageList.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().imageList.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Each cell gets 5dp on both sides, so neighbouring images are 10dp apart and
                    // the outer edges are 5dp in.
                    outRect.left = 5.dp.toInt()
                    outRect.right = 5.dp.toInt()
                }
            })
            // The same mossService is used here and by the two grids below.
            requireViewBinding().imageList.adapter = GridImageAdapter(this, mReportDetailsList.maintenance_img, mossService)
        }
        if (mReportDetailsList.maintenance_content.isNotEmpty()) {
            requireViewBinding().tvWxContent.visibility = View.VISIBLE
            requireViewBinding().tvWxContent.text = mReportDetailsList.maintenance_content
        }
        if (mReportDetailsList.approval_content.isNotEmpty()) {
            requireViewBinding().tvShContent.visibility = View.VISIBLE
            requireViewBinding().tvShContent.text = mReportDetailsList.approval_content
        }
        // repairs_img goes into listItem, not imageList. imageList shows maintenance_img above.
        if (mReportDetailsList.repairs_img.isNotEmpty()) {
            requireViewBinding().listItem.visibility = View.VISIBLE
            requireViewBinding().listItem.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().listItem.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = 5.dp.toInt()
                    outRect.right = 5.dp.toInt()
                }
            })
            // The grid set-up here matches the maintenance grid: three columns, 5dp on each side,
            // and the shared service.
            requireViewBinding().listItem.adapter = GridImageAdapter(this, mReportDetailsList.repairs_img, mossService)
        }
        // Approval images are shown only when the record has at least one.
        if (mReportDetailsList.approval_img.isNotEmpty()) {
            requireViewBinding().imageShList.visibility = View.VISIBLE
            requireViewBinding().imageShList.layoutManager = GridLayoutManager(this, 3)
            requireViewBinding().imageShList.addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = 5.dp.toInt()
                    outRect.right = 5.dp.toInt()
                }
            })
            // This is the last section, so by this point every view hidden above has been shown
            // only if it has content.
            requireViewBinding().imageShList.adapter = GridImageAdapter(this, mReportDetailsList.approval_img, mossService)
        }
    }
}
