/*
 * Shows one debug-data record, fetched by the id passed in the intent, and lets the user jump
 * between its sections or open it for editing. onCreate sets the static titles and starts the
 * view-model request, then builds the horizontal tab strip and wires the click handlers. When the
 * request callback delivers the bean, it is stored in mDebugDateDetailsBean, and initData fills
 * the header texts and four single-column lists. initData also keeps the parsed manipulate,
 * aerobicPool and dos lists, which the edit button serialises together with the bean into a JSON
 * payload for DebugInputEditActivity.
 */
package com.solvanix.workbench.debugdata.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.data.UserDefault
import com.tordatia.baselibrary.ktx.*
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivityDebugdataDetailsBinding
import com.solvanix.workbench.debugdata.aac.DebugDataViewModel
import com.solvanix.workbench.debugdata.adapter.AerobicPoolDetailsAdapter
import com.solvanix.workbench.debugdata.adapter.DoDetailsAdapter
import com.solvanix.workbench.debugdata.adapter.ManipulateDetailsAdapter
import com.solvanix.workbench.debugdata.adapter.SvDetailsAdapter
import com.solvanix.workbench.debugdata.entity.Aeration
import com.solvanix.workbench.debugdata.entity.AerobicPool
import com.solvanix.workbench.debugdata.entity.DebugDateDetailsBean
import com.solvanix.workbench.debugdata.entity.DebugDoX
import com.solvanix.workbench.debugdata.entity.SubmitDeBugBean
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionTitleAdapter

class DebugDataDetailsActivity : BaseViewModelActivity<ActivityDebugdataDetailsBinding, DebugDataViewModel>() {

    /**
     * Read once, on first access. A missing extra becomes the empty string, which is then sent
     * both to the details request and to the edit screen.
     */
    private val debug_data_id by lazy {
        intent.getStringExtra("debug_data_id") ?: ""
    }

    /**
     * Filled from bean.manipulate_data in initData and sent in the edit payload. It stays empty
     * until the details arrive.
     */
    private var manipulate: MutableList<Aeration> = ArrayList()

    /**
     * Filled from bean.agentia in initData and sent in the edit payload.
     */
    private var aerobicPool: MutableList<AerobicPool> = ArrayList()

    /**
     * Filled from bean.debug_do in initData and sent in the edit payload.
     */
    private var dos: MutableList<DebugDoX> = ArrayList()

    /**
     * Null until the details callback sets it. The edit handler dereferences it with !!, so it
     * depends on that callback having run first.
     */
    private var mDebugDateDetailsBean:DebugDateDetailsBean?= null

    private fun initData(bean: DebugDateDetailsBean) {
        // The status icon is shown only when a station name exists. For records without a name it
        // stays hidden, so the icon swap further down has no visible effect.
        if (bean.water_station_name != null){
            requireViewBinding().ivStatus.visible()
            requireViewBinding().tvWaterStationName.text = bean.water_station_name
        }else{
            requireViewBinding().ivStatus.gone()
        }
        // Kept in fields so the edit button can send them later. The separate ...List calls below
        // build the rows for the adapters.
        manipulate = requireViewModel().getManipulateDataBean(bean.manipulate_data)
        aerobicPool = requireViewModel().getAgentiaBean(bean.agentia)
        dos = requireViewModel().getDebugDoBean(bean.debug_do)


        requireViewBinding().tvXjTime.text = "调试日期：" + bean.debug_time
        requireViewBinding().tvCl.text = "污泥投加量：" + TimeUtils.doubyMoney(bean.sludge_load) + "kg"
        requireViewBinding().tvFbTime.text = "发布时间：" + bean.create_time
        requireViewBinding().tvFbry.text = "发布人员：" + bean.user_realname
        // A flag of 1 swaps the status icon to ic_bu. Any other value keeps the image that the
        // layout provides.
        if (bean.additional_record_flag == 1){
            requireViewBinding().ivStatus.setImageResource(R.mipmap.ic_bu)
        }


        requireViewBinding().tvTypeName.text = "调试概述"
        requireViewBinding().tvContent.text = bean.debug_detatil

        // A GridLayoutManager with a span count of 1 lays the rows out in a single vertical
        // column.
        requireViewBinding().recyclerView1.layoutManager = GridLayoutManager(this@DebugDataDetailsActivity,1)
        val adapter = ManipulateDetailsAdapter(this)
        // When the field is null, setData is never called, so this section shows no rows.
        if (bean.manipulate_data != null){
            adapter.setData(requireViewModel().getManipulateDataBeanList(bean.manipulate_data))
        }

        requireViewBinding().recyclerView1.adapter =adapter


        requireViewBinding().recyclerView2.layoutManager = GridLayoutManager(this@DebugDataDetailsActivity,1)
        val aerobicPoolDetailsAdapter = AerobicPoolDetailsAdapter(this)
        if (bean.agentia != null){
            aerobicPoolDetailsAdapter.setData(requireViewModel().getAgentiaListBean(bean.agentia))
        }
        requireViewBinding().recyclerView2.adapter =aerobicPoolDetailsAdapter


        requireViewBinding().recyclerView3.layoutManager = GridLayoutManager(this@DebugDataDetailsActivity,1)
        val doDetailsAdapter = DoDetailsAdapter(this)
        if (bean.debug_do != null){
            doDetailsAdapter.setData(requireViewModel().getDebugDoListBean(bean.debug_do))
        }
        requireViewBinding().recyclerView3.adapter =doDetailsAdapter


        requireViewBinding().recyclerView4.layoutManager = GridLayoutManager(this@DebugDataDetailsActivity,1)
        val svDetailsAdapter = SvDetailsAdapter(this)
        // Same pattern as the other sections, but without braces: only the setData call depends on
        // the null check.
        if (bean.debug_sv != null)
        svDetailsAdapter.setData(requireViewModel().getDebugSvListBean(bean.debug_sv))
        requireViewBinding().recyclerView4.adapter =svDetailsAdapter

        //仅当天发布的数据且当前用户有权限时才显示编辑按钮
        if (TimeUtils.isToday(bean.create_time)){
            val loginUser = UserDefault. instance.userInfo.loginUser
            if (loginUser!!.display ){
                requireViewBinding().btnBj.visible()
            }
        }
    }


    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }

        requireViewBinding().btnBj.onClick {
            // The bundle carries three values: the station name, the JSON of a SubmitDeBugBean,
            // and the record id. The SubmitDeBugBean combines the bean's fields with the three
            // parsed lists, and sludge_load is turned into a string, for example 12.5 becomes
            // "12.5".
            val bundle = bundleOf("water_station_name" to mDebugDateDetailsBean!!.water_station_name, "data" to
                    GsonUtil.getGson().toJson(SubmitDeBugBean(
                        mDebugDateDetailsBean!!.debug_detatil,
                        mDebugDateDetailsBean!!.debug_time,
                        mDebugDateDetailsBean!!.sludge_load.toString(),
                        manipulate,
                        aerobicPool,
                        dos,
                        mDebugDateDetailsBean!!.debug_sv,
                        mDebugDateDetailsBean!!.water_station_id
                    )
            ),
                "debug_data_id" to debug_data_id
            )
            startActivity<DebugInputEditActivity>(bundle)
        }
    }

    private fun initRecyclerView() {
        // Asynchronous: initData runs only when this callback fires. That callback also assigns
        // the bean the edit handler later relies on.
        requireViewModel().debugDataDetails(debug_data_id) {
            mDebugDateDetailsBean = it
            initData(mDebugDateDetailsBean!!)
        }

        requireViewBinding().tabLayout.tvBaseTitle.text = "调试数据详情"
        requireViewBinding().tabLayout.ivBaseLeft.visible()

        requireViewBinding().tvTitle1.text = "操作数据"
        requireViewBinding().tvTitle2.text = "药剂"
        requireViewBinding().tvTitle3.text = "DO&温度"
        requireViewBinding().tvTitle4.text = "SV30"
        requireViewBinding().tvTitle5.text = "调试概述"
    }

    private fun setupTools() {

        val linearLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val toolsList = requireViewModel().getToolsList()
        requireViewBinding().recyclerViewTitle.apply {
            layoutManager = linearLayoutManager
            // Adds 14dp above and below each tab, 16dp on the left and 6dp on the right. Two
            // neighbouring tabs therefore sit 6 + 16 = 22dp apart.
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
        }
        val tabAdapter = OperationInspectionTitleAdapter().apply {
            setData(toolsList)
            // Single selection: each item's isSelect is rewritten so that only the clicked index
            // is true. notifyDataSetChanged then redraws every tab.
            setOnItemClickListener(false) { itemPosition ->
                itemPosition.let {
                    toolsList.forEachIndexed { index, opreationInspectionTitle ->
                        toolsList[index].isSelect = index == itemPosition
                    }
                    notifyDataSetChanged()
                    //滚动到所选标签对应的区域
                    when (itemPosition) {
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
                        5 -> {
                            TextScrollHelper.scrollToView(requireViewBinding().tvTitle5,"requireViewBinding().tvTitle5",requireViewBinding().scrollView,0)
                        }
                        else -> {
                            TextScrollHelper.scrollToView(requireViewBinding().tvWaterStationName,"requireViewBinding().tvWaterStationName",requireViewBinding().scrollView,0)
                        }
                    }
                }
            }
        }
        requireViewBinding().recyclerViewTitle.adapter = tabAdapter
    }

    /**
     * The details request is started first, so it can run while the tab strip and the click
     * handlers are being set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        setupTools()
        initEvent()
    }

}
