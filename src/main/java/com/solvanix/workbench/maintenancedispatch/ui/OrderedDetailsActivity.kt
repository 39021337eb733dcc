/*
 * Shows the details of one maintenance dispatch order, looked up by an id passed in the launching
 * intent. onCreate sets the header, asks the view model for the details and hands the result to
 * initData, which fills the text, level icon, fault label, optional description and optional image
 * grid. initEvent runs right after the request is issued. It wires the back button and a toggle
 * that shows or hides the dispatch time and dispatcher lines.
 */
package com.solvanix.workbench.maintenancedispatch.ui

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
import com.solvanix.workbench.databinding.ActivityOrderedDetailsBinding
import com.solvanix.workbench.image.adapter.GridImage2Adapter
import com.solvanix.workbench.maintenancedispatch.aac.MaintenancedisPatchViewModel
import com.solvanix.workbench.maintenancedispatch.entity.MaintenanceDispatchDean

/**
 * 维修工单详情
 * */
class OrderedDetailsActivity:BaseViewModelActivity<ActivityOrderedDetailsBinding,MaintenancedisPatchViewModel>() {

    /**
     * Null until the view model callback delivers the details; it is assigned only there.
     */
    private var mReportDetailsList: MaintenanceDispatchDean? = null //获取所有信息
    /**
     * Read on first access, which is the request in onCreate; it is null when the extra is
     * missing, and the !! there then throws.
     */
    private val maintenance_allot_id by lazy {
        intent.getStringExtra("maintenance_allot_id")
    }

    /**
     * 初始化界面静态数据
     * @param deatil 详情
     */
    private fun initData(deatil:MaintenanceDispatchDean){
        OssService(this)
            .initOSSClient()
        requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bt_ypd) //状态
        //详情
        requireViewBinding().tvName.text = deatil.water_station_name //水站名字
        requireViewBinding().tvBxNumber.text = "报修单号：${deatil.patrol_serial_number}" //报修单号
        requireViewBinding().tvBxTime.text = "报修审核时间：${deatil.approval_date}" //审核时间
        requireViewBinding().tvPerpole.text = "报修审核人员：${deatil.approval_person_name}" //审核人员
        requireViewBinding().tvShTime.text = "派单时间：${deatil.maintenance_allot_time}"  //派单时间
        requireViewBinding().tvShPeople.text = "派单人员：${deatil.maintenance_allot_user_name}" //派单人员
        requireViewBinding().tvUserName.text = "维修人员：${deatil.maintenance_user}" //维修人员
        requireViewBinding().tvWxTime.text="维修结点时间：${deatil.dispose_end_time}" //维修结点时间
        // The description and image grid start hidden and are shown further down only when their
        // data is non-empty.
        requireViewBinding().listItem.visibility = View.GONE //隐藏
        requireViewBinding().tvContent.visibility = View.GONE //隐藏
        // Any level other than 0 or 1, including negative values, falls to the else icon.
        when(deatil.repairs_level){
            0-> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_di) //低
            1-> requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_bt_zhong) //中
            else ->requireViewBinding().tvGzStatus.setImageResource(R.mipmap.ic_gao) //高
        }
        when(deatil.repairs_detail_type){
            0->{
                // Example: attribute_name "泵" gives "设备故障-泵", while a null name gives just "设备故障".
                requireViewBinding().tvStatusContent.text = "设备故障${if (deatil.attribute_name!=null) "-${deatil.attribute_name}" else ""}"
            }
            1->{
                // replace swaps every occurrence of 情况 in the name; a null name falls back to a
                // fixed label.
                requireViewBinding().tvStatusContent.text = deatil.attribute_name?.replace("情况","异常")?:"水质异常"
            }else->{
                requireViewBinding().tvStatusContent.text = deatil.attribute_name?.replace("情况","故障")?:"其他故障"
            }
        }
        // A non-empty but blank string such as " " still makes the text visible.
        if (deatil.repairs_content.isNotEmpty()){
            requireViewBinding().tvContent.visibility = View.VISIBLE
            requireViewBinding().tvContent.text = deatil.repairs_content
        }
        if (deatil.repairs_img.isNotEmpty()){
            requireViewBinding().listItem.visibility = View.VISIBLE
            requireViewBinding().listItem.apply {
                // Images are laid out three per row.
                layoutManager = GridLayoutManager(this@OrderedDetailsActivity,3)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // With 5dp on both sides of every cell, neighbouring cells end up 10dp
                        // apart and the outer cells sit 5dp from the edges.
                        outRect.left = 5.dp.toInt()
                        outRect.right = 5.dp.toInt()
                    }
                })
                adapter = GridImage2Adapter(this@OrderedDetailsActivity,deatil.repairs_img)
            }
        }


    }

    /**
     * 点击事件
     */
    private fun initEvent(){
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        // This line is made visible regardless of the toggle below, which only affects the
        // dispatch time and dispatcher lines.
        requireViewBinding().tvPerpole.visibility = View.VISIBLE //审核人员

        //点击
        requireViewBinding().tvZhedie.onClick {
            // isSelected doubles as the expanded flag. The first tap sets it to true, which shows
            // both lines and changes the label to 收起.
            requireViewBinding().tvZhedie.isSelected = !requireViewBinding().tvZhedie.isSelected
            if (requireViewBinding().tvZhedie.isSelected){
                requireViewBinding().tvZhedie.text = "收起"
                requireViewBinding().tvShTime.visibility = View.VISIBLE
                requireViewBinding().tvShPeople.visibility = View.VISIBLE
            }else{
                requireViewBinding().tvZhedie.text = "展开"
                requireViewBinding().tvShTime.visibility = View.GONE
                requireViewBinding().tvShPeople.visibility = View.GONE
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //头部
        requireViewBinding().tabLayout.apply {
            tvBaseTitle.text="维修派单"
            ivBaseLeft.visibility = View.VISIBLE
        }
        //获取详情
        requireViewModel().appAllotMaintenanceDetails(maintenance_allot_id!!) {
            mReportDetailsList = it
            initData(mReportDetailsList!!)
        }
        // Called right after the request is started, so the click handlers exist whether or not
        // the details have arrived yet.
        initEvent()
    }
}
