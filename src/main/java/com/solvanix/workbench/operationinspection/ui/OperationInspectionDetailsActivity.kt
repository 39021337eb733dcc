/*
 * Shows one operation-patrol record. On creation it sets the header, asks the view model to load
 * details for the id from the intent, and fills the text views and three lists from that callback.
 * A horizontal title strip scrolls the page to the matching section when tapped. The loaded
 * details are kept in a field so the edit button can turn them into JSON and open the edit screen,
 * and the back icon finishes the activity.
 */
package com.solvanix.workbench.operationinspection.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.R
import com.solvanix.workbench.debugdata.ui.TextScrollHelper
import com.solvanix.workbench.databinding.ActivityOperationInspectionDetailsBinding
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel
import com.solvanix.workbench.operationinspection.adapter.DoDetailsAdapter
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionTitleAdapter
import com.solvanix.workbench.operationinspection.adapter.SvDetailsAdapter
import com.solvanix.workbench.operationinspection.adapter.WaterDetailsAdapter
import com.solvanix.workbench.operationinspection.entity.OperationBean
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionDetails

class OperationInspectionDetailsActivity:BaseViewModelActivity<ActivityOperationInspectionDetailsBinding,OperationInspectionViewModel>() {

    /**
     * 运行巡查id
     */
    private val operation_patrol_id : String by lazy {
        // A missing extra becomes an empty string, which is still passed to the details request.
        intent.getStringExtra("operation_patrol_id") ?: ""
    }

    /**
     * Null until the details callback assigns it. The edit click handler reads it with !!, and
     * btnBj is only made visible from initData, which runs after this assignment.
     */
    private var mOpreationInspectionDetails : OpreationInspectionDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initRecyclerView only starts the details request, so initData runs later from its
        // callback, not during onCreate.
        initRecyclerView()
        setupTools()
        initEvent()

    }

    private fun initData(body : OpreationInspectionDetails){
        requireViewBinding().apply {
            tvWaterStationName.text = body.water_station_name
            tvXjTime.text = "巡视日期：${body.operation_patrol_time}"
            body.sewage_capacity
            // The capacity is formatted by TimeUtils.doubyMoney before the m³ unit is added.
            tvCl.text = "污水日处理量：${TimeUtils.doubyMoney(body.sewage_capacity)}m³"
            tvFbTime.text = "发布时间：${body.create_time}"
            tvFbry.text = "发布人员：${body.user_realname}"
            // Only a flag value of 1 swaps the status icon. Any other value leaves the image the
            // layout sets.
            if (body.additional_record_flag == 1){
                ivStatus.setImageResource(R.mipmap.ic_bu)
            }
            tvTypeName.text = "运行概述"
            tvContent.text = body.operation_detatil

            // Each list uses a one-column grid, which lays out like a vertical list. The view
            // model converts the raw patrol_do, patrol_sv and water_quality fields into adapter
            // items, and a fresh adapter is built each time initData runs.
            requireViewBinding().recyclerView1.apply {
                layoutManager = GridLayoutManager(this@OperationInspectionDetailsActivity, 1)
                val mListAdapter = DoDetailsAdapter(this@OperationInspectionDetailsActivity)
                mListAdapter.setData(requireViewModel().getPatrolDoList(body.patrol_do))
                adapter = mListAdapter
            }
            requireViewBinding().recyclerView2.apply {
                layoutManager = GridLayoutManager(this@OperationInspectionDetailsActivity, 1)
                val mListAdapter = SvDetailsAdapter(this@OperationInspectionDetailsActivity)
                mListAdapter.setData(requireViewModel().getPatrolSvDoList(body.patrol_sv))
                adapter = mListAdapter
            }
            requireViewBinding().recyclerView3.apply {
                layoutManager = GridLayoutManager(this@OperationInspectionDetailsActivity, 1)
                val mListAdapter = WaterDetailsAdapter(this@OperationInspectionDetailsActivity)
                mListAdapter.setData(requireViewModel().getWaterQualitylList(body.water_quality))
                adapter = mListAdapter
            }

            // This requires a logged-in user, because loginUser is dereferenced with !!. The
            // button is only ever shown here and never hidden again, so it stays hidden unless
            // TimeUtils.isToday accepts create_time and the display flag is true.
            if ( TimeUtils.isToday(body.create_time) && UserDefault.getInstance().userInfo.loginUser!!.display){
                btnBj.visibility = View.VISIBLE
            }

        }
    }

    private fun initRecyclerView(){
        requireViewBinding().tabLayout.apply {
            tvBaseTitle.text = "运行巡查详情"
            ivBaseLeft.visibility = View.VISIBLE
        }
        // The lambda receives the loaded details and is the only caller of initData.
        requireViewModel().opeartionPatrolDetails(operation_patrol_id) {
            mOpreationInspectionDetails = it
            initData(mOpreationInspectionDetails!!)
        }

        // These headings are the scroll targets that setupTools uses for title positions 1 to 4.
        requireViewBinding().tvTitle1.text = "DO&温度"
        requireViewBinding().tvTitle2.text = "SV30"
        requireViewBinding().tvTitle3.text = "水质分析"
        requireViewBinding().tvTitle4.text = "运行概述"


    }

    /**
     * 初始化标题
     */
    private fun setupTools() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The same list instance is given to the adapter and later mutated in the click handler,
        // so selection changes reach the adapter without calling setData again.
        val mListTitle = requireViewModel().getToolsList()
        requireViewBinding().recyclerViewTitle.apply {

            this.layoutManager = layoutManager
            // Each title item gets 16dp on the left and 6dp on the right, so neighbouring items
            // sit 22dp apart. It also gets 14dp above and below.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = 14.dp.toInt()
                    outRect.left = 16.dp.toInt()
                    outRect.right = 6.dp.toInt()
                    outRect.bottom = 14.dp.toInt()
                }
            })

            val mListAdapter = OperationInspectionTitleAdapter()
            mListAdapter.setData(mListTitle)
            //item 点击事件
            mListAdapter.setOnItemClickListener(false) { position ->
                mListTitle.forEachIndexed { index, homeTools ->
                    homeTools.isSelect = (index == position)
                }
                // Redraws the items so the single item left with isSelect true shows as selected.
                notifyDataSetChanged()
                // Positions 1 to 4 scroll to tvTitle1 to tvTitle4. Position 0 and any other value
                // scroll to the station name at the top. For example, tapping position 2 brings
                // the SV30 heading into view.
                when(position){
                    1 -> {
                        TextScrollHelper.scrollToView(requireViewBinding().tvTitle1,"requireViewBinding().tvTitle1",requireViewBinding().scrollView,0)
                    }
                    2 -> {
                        TextScrollHelper.scrollToView(requireViewBinding().tvTitle2,"requireViewBinding().tvTitle2",requireViewBinding().scrollView,0)
                    }
                    3 -> {
                        TextScrollHelper.scrollToView(requireViewBinding().tvTitle3,"requireViewBinding().tvTitle3",requireViewBinding().scrollView,0)
                    }
                    4 -> {
                        TextScrollHelper.scrollToView(requireViewBinding().tvTitle4,"requireViewBinding().tvTitle4",requireViewBinding().scrollView,0)
                    }
                    else -> {
                        TextScrollHelper.scrollToView(requireViewBinding().tvWaterStationName,"requireViewBinding().tvWaterStationName",requireViewBinding().scrollView,0)
                    }
                }
            }

            adapter = mListAdapter

        }
    }

    private fun initEvent(){
        requireViewBinding().tabLayout.ivBaseLeft.onClick{
            finish()
        }
        requireViewBinding().btnBj.onClick{
            // The bean is built from the loaded details, with sewage_capacity turned into a
            // string, and it is then serialised with Gson.
            val re = OperationBean(mOpreationInspectionDetails!!.operation_detatil,mOpreationInspectionDetails!!.operation_patrol_time,
                mOpreationInspectionDetails!!.patrol_do,mOpreationInspectionDetails!!.patrol_sv,mOpreationInspectionDetails!!.sewage_capacity.toString(),
                mOpreationInspectionDetails!!.water_quality,mOpreationInspectionDetails!!.water_station_id)
            val data = GsonUtil.getGson().toJson(re)
            // The edit screen receives the station name, the JSON from the bean, and the same
            // patrol id this screen was opened with.
            val bundle = bundleOf("water_station_name" to mOpreationInspectionDetails!!.water_station_name,
                "data" to data,"operation_patrol_id" to operation_patrol_id)
            val intent = Intent(this@OperationInspectionDetailsActivity, OperationInspectionEditActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

}
