/*
 * Runs an inspection entry form: a water station, a date, a sewage capacity figure, a free-text
 * detail, and three row lists of readings (DO, SV and water quality) that are edited in child
 * screens. A draft is kept in SharedPreferences as JSON. initData restores it on start, and
 * saveData writes it on leaving, also scheduling a reminder alarm when anything was entered. Row
 * clicks in the three adapters post Messages to handler, which opens InputDataActivity with
 * request codes 1004–1006. onActivityResult stores the returned entry on that row, marks it edited
 * and rebuilds the matching flat list. showBtnEvnet gates the confirm button, which verifies
 * station and date through the view model before saving.
 */
package com.solvanix.workbench.operationinspection.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.AlarmTimerUtil
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import com.tordatia.baselibrary.widget.MoneyValueFilter
import com.solvanix.workbench.AlarmReceiver
import com.solvanix.workbench.Laboratory.entity.WorkingWaterList
import com.solvanix.workbench.Laboratory.ui.SelectDateActivity
import com.solvanix.workbench.Laboratory.ui.WorkingWaterActivity
import com.solvanix.workbench.databinding.ActivityOperationInspectionInputBinding
import com.solvanix.workbench.debugdata.ui.TextLengthHelper
import com.solvanix.workbench.debugdata.ui.TextScrollHelper
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel
import com.solvanix.workbench.operationinspection.adapter.DoDetailsAdapter
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionTitleAdapter
import com.solvanix.workbench.operationinspection.adapter.SvDetailsAdapter
import com.solvanix.workbench.operationinspection.adapter.WaterDetailsAdapter
import com.solvanix.workbench.operationinspection.entity.OperationBean
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionTitle
import com.solvanix.workbench.operationinspection.entity.PatrolDo
import com.solvanix.workbench.operationinspection.entity.PatrolDoListBean
import com.solvanix.workbench.operationinspection.entity.PatrolSv
import com.solvanix.workbench.operationinspection.entity.PatrolSvListBean
import com.solvanix.workbench.operationinspection.entity.WaterQuality
import com.solvanix.workbench.operationinspection.entity.WaterQualitylListBean
import com.solvanix.workbench.operationinspection.entity.patrol_do
import com.solvanix.workbench.operationinspection.entity.patrol_sv
import com.solvanix.workbench.operationinspection.entity.water_quality

/**
 * 运行巡查录入
 */
class OperationInspectionInputActivity :
    BaseViewModelActivity<ActivityOperationInspectionInputBinding, OperationInspectionViewModel>() {

    /**
     * Row beans behind doAdapter, assigned in both branches of initData, so the later `!!` uses
     * rely on initData having run; row indices are the positions carried back in arg1 and the
     * "position" extra.
     */
    private var doBean: List<PatrolDoListBean>? = null
    /**
     * Row beans behind svAdapter, filled the same way as doBean.
     */
    private var svBean: List<PatrolSvListBean>? = null
    /**
     * Row beans behind weaterAdapter, filled the same way as doBean.
     */
    private var waterBean: List<WaterQualitylListBean>? = null

    /**
     * Removes both draft keys and cancels the reminder scheduled by saveData, using the same
     * action string and id 1001. After this, the next initData takes the fresh-form branch.
     */
    fun cleanData(){
        SharedPreferencesUtils.setStringDate("operationData","")
        SharedPreferencesUtils.setStringDate("operation_water_station_name","")
        AlarmTimerUtil.cancelAlarmTimer(this, "com.solvanix.workbench.operationinspection", 1001)
    }
    /**
     * 数据
     */
    private fun initData() {
        // Starts loading the station list; the result is read only when the station picker is
        // tapped, through workingWaterListBean.
        requireViewModel().queryWorkingtWaterStationList()
        requireViewBinding().tabLayout.tvBaseTitle.text = "运行巡查录入"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().btnYy.text = "增加"
        // A stored draft exists, so the form is rebuilt from it instead of from empty templates.
        if(SharedPreferencesUtils.getStringDate("operationData").isNotEmpty()){
            // The JSON written by saveData. The station name is stored under its own key because
            // OperationBean is built here with only the station id.
            val bean = GsonUtil.getGson().fromJson(SharedPreferencesUtils.getStringDate("operationData"), OperationBean::class.java)
            water_station_name= SharedPreferencesUtils.getStringDate("operation_water_station_name")
            water_station_id=bean.water_station_id
            // For each list, a non-empty saved list restores the flat list used on submit and
            // re-save, and the view model regroups it into row beans. An empty list falls back to
            // template rows and leaves the flat list empty.
            if(!bean.patrol_do.isEmpty()){
                mPatrolDos=bean.patrol_do
                doBean=requireViewModel().getSharedPatrolDoDataList(bean.patrol_do)
            }else{
                doBean=requireViewModel().getPatrolDoEmptyList()
            }
            if(!bean.patrol_sv.isEmpty()){
                mPatrolSvs=bean.patrol_sv
                svBean=requireViewModel().getSharedPatrolSvDataList(bean.patrol_sv)
            }else{
                svBean=requireViewModel().getPatrolSvDoEmptyList()
            }
            if (!bean.water_quality.isEmpty()){
                mWaterQualitys=bean.water_quality
                waterBean=requireViewModel().getSharedWaterQualitylList(bean.water_quality)
            }else{
                waterBean=requireViewModel().getWaterQualitylEmptyList()
            }

            // The draft keeps the date as displayed, but a dashed date is also turned into the
            // dotted display form here.
            if(bean.operation_patrol_time.isNotEmpty()){
                requireViewBinding().tvQyDate.text=bean.operation_patrol_time.toString().replace("-",".")
            }
            if(bean.sewage_capacity.isNotEmpty()){
                requireViewBinding().etCl.setText(bean.sewage_capacity)
            }

            // The stored name is shown only when a station id was also saved.
            if(water_station_id.isNotEmpty()){
                requireViewBinding().tvName.text=water_station_name
            }
            // Re-runs the server check for the restored station and date, converting dots back to
            // dashes, so a conflict message appears as soon as the form opens.
            if(water_station_id.isNotEmpty() && bean.operation_patrol_time.isNotEmpty()){
                requireViewModel().verityOpeartionPatrolData(
                    water_station_id,
                    requireViewBinding().tvQyDate.text.toString().trim().replace(
                        ".",
                        "-"
                    )
                ) {
                    if (it.res_code != 200) {
                        it.res_msg?.shortToast()
                    }
                }
            }
            // setShowContent also calls showBtnEvnet, so the confirm button reflects the restored
            // fields.
            setShowContent(bean.operation_detatil)
        }else{
            // Fresh form: template rows only, and confirm starts disabled.
            doBean=requireViewModel().getPatrolDoEmptyList()
            svBean=requireViewModel().getPatrolSvDoEmptyList()
            waterBean=requireViewModel().getWaterQualitylEmptyList()
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }


        // Each list uses a one-column grid. setmHandler routes row clicks into handler, whose
        // message handling indexes these same bean lists.
        requireViewBinding().recyclerView1.layoutManager =
            GridLayoutManager(this, 1)
        doAdapter.setData(doBean!!)
        doAdapter.setmHandler(handler)
        requireViewBinding().recyclerView1.adapter = doAdapter

        requireViewBinding().recyclerView2.layoutManager =
            GridLayoutManager(this, 1)
        svAdapter.setData(svBean!!)
        svAdapter.setmHandler(handler)
        requireViewBinding().recyclerView2.adapter = svAdapter

        requireViewBinding().recyclerView3.layoutManager =
            GridLayoutManager(this, 1)
        weaterAdapter.setData(waterBean!!)
        weaterAdapter.setmHandler(handler)
        requireViewBinding().recyclerView3.adapter = weaterAdapter
    }

    /**
     * 事件
     */
    private fun initEvent() {
        // Capacity input passes through MoneyValueFilter and is capped at 7 characters.
        requireViewBinding().etCl.filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))
        // The toolbar back arrow stores the draft before closing, the same as the system back key.
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            saveData()
            finish()
        }
        // Date selection needs a station first. The current date text is passed along, and the
        // picked date returns under request code 1003.
        requireViewBinding().lyData.onClick {

            if(water_station_name.isNotEmpty()){
                val bundle = bundleOf(
                    "date" to requireViewBinding().tvQyDate.text
                )
                val intent = Intent(this@OperationInspectionInputActivity, SelectDateActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1003)
            }else{
                "请先选择水站".shortToast()
            }

        }
        // The picker opens once the station list LiveData has a value; the chosen station returns
        // under request code 1001.
        requireViewBinding().lySelectWaterstation.onClick {
            observerNotNull(requireViewModel().workingWaterListBean) {
                val list = WorkingWaterList(it)
                LogUtil.logE(list.waterStationList.size)
                val bundle = bundleOf(
                    "waterListBean" to list
                )
                val intent = Intent(this@OperationInspectionInputActivity, WorkingWaterActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1001)
            }

        }
        // Opens the detail editor with the current text; the edited text returns under request
        // code 1002.
        requireViewBinding().btnYy.onClick {
            val bundle = bundleOf(
                "content" to requireViewBinding().tvContent.text.toString()
            )
            val intent = Intent(this@OperationInspectionInputActivity, InputContentActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1002)
        }
        // Only onTextChanged does work: each keystroke in the capacity field re-evaluates the
        // confirm button.
        requireViewBinding().etCl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                showBtnEvnet()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Builds the submission copy of the DO entries. Each detection_time is prefixed with the
        // selected date in dashed form and a space, so a time of 08:30 becomes the dashed date, a
        // space, then 08:30.
        requireViewBinding().btnQr.onClick {
            val mPatrolDoData: MutableList<PatrolDo> = mutableListOf()
            mPatrolDos.forEachIndexed { _, patrolDo ->
                mPatrolDoData.add(
                    PatrolDo(
                        requireViewBinding().tvQyDate.text.toString()
                            .trim().replace(".", "-") + " " + patrolDo.detection_time,
                        patrolDo.aerobic_pool,
                        patrolDo.facultative_tank,
                        patrolDo.mbr,
                        patrolDo.do_type,
                        patrolDo.sort
                    )
                )
            }
            // SV entries get the same date prefix on sv_detection_time.
            val mPatrolSvData: MutableList<PatrolSv> = mutableListOf()
            mPatrolSvs.forEachIndexed { _, patrolSv ->
                mPatrolSvData.add(
                    PatrolSv(
                        requireViewBinding().tvQyDate.text.toString()
                            .trim().replace(".", "-") + " " + patrolSv.sv_detection_time,
                        patrolSv.sv_aerobic_pool,
                        patrolSv.sv_mbr,
                        patrolSv.sv_sort
                    )
                )
            }
            // Water quality entries go in unchanged with no date prefix; the date and station id
            // travel at the top level.
            val bean = OperationBean(
                requireViewBinding().tvContent.text.toString().trim(),
                requireViewBinding().tvQyDate.text.toString().trim().replace(".", "-"),
                mPatrolDoData,
                mPatrolSvData,
                requireViewBinding().etCl.text.toString().trim(),
                mWaterQualitys,
                water_station_id
            )
            // The JSON is fixed before the async calls, so edits made while they run are not sent.
            val mGson=GsonUtil.getGson().toJson(bean)
            LogUtil.logE(mGson)
            // The station and date are verified first, and the save runs only on res_code 200.
            // hideProgress runs in every path that ends, with the server message toasted either
            // way.
            showProgress()
            requireViewModel().verityOpeartionPatrolData(
                water_station_id,
                requireViewBinding().tvQyDate.text.toString().trim().replace(".", "-")
            ) {
                if (it.res_code == 200) {
                    // After a successful save the screen closes and cleanData removes the draft
                    // and reminder, so the next open starts empty.
                    requireViewModel().saveOrUpdateOperationPatrolData(mGson) {
                        if (it.res_code==200){
                            finish()
                            cleanData()
                        }
                        hideProgress()
                        it.res_msg?.shortToast()
                    }
                } else {
                    hideProgress()
                    it.res_msg?.shortToast()
                }
            }
        }
    }

    /**
     * True only when every non-null list is non-empty and every row in it has isEdit set; a null
     * list is skipped. For example, three DO rows with one unedited give false.
     */
    private fun isAddData(): Boolean {
        //计划内-巡检-好氧池
        var iSfalse = true
        doBean?.let {
            if (it.isEmpty()) {
                iSfalse = false
            } else {
                it.forEachIndexed { _, patrolDoListBean ->
                    if (!patrolDoListBean.isEdit) {
                        iSfalse = false
                    }
                }
            }
        }
        //计划内-排泥-好氧池
        svBean?.let {
            if (it.isEmpty()) {
                iSfalse = false
            } else {
                it.forEachIndexed { _, patrolSvList ->
                    if (!patrolSvList.isEdit) {
                        iSfalse = false
                    }
                }
            }
        }
        //污水处理水质监测
        waterBean?.let {
            if (it.isEmpty()) {
                iSfalse = false
            } else {
                it.forEachIndexed { _, waterQualitylListBean ->
                    if (!waterQualitylListBean.isEdit) {
                        iSfalse = false
                    }
                }
            }
        }
        return iSfalse
    }

    /**
     * Set from the station picker result or the draft; an empty id means no station chosen yet.
     */
    private var water_station_id = ""
    private var water_station_name = ""
    /**
     * Flat lists sent on submit and stored in the draft. onActivityResult rebuilds each one from
     * all of its rows after every edit.
     */
    private var mPatrolDos :MutableList<PatrolDo> = ArrayList()
    private var mPatrolSvs :MutableList<PatrolSv> = ArrayList()
    private var mWaterQualitys :MutableList<WaterQuality> = ArrayList()
    //保存缓存
    private fun saveData(){
        val bean = OperationBean(
            requireViewBinding().tvContent.text.toString().trim(),
            requireViewBinding().tvQyDate.text.toString().trim(),
            mPatrolDos,
            mPatrolSvs,
            requireViewBinding().etCl.text.toString().trim(),
            mWaterQualitys,
            water_station_id
        )
        SharedPreferencesUtils.setStringDate("operationData",GsonUtil.getGson().toJson(bean))
        SharedPreferencesUtils.setStringDate("operation_water_station_name",water_station_name)

        val tName=TextLengthHelper.textLength(requireViewBinding().tvName,"requireViewBinding().tvName")
        val tDate=TextLengthHelper.textLength(requireViewBinding().tvQyDate,"requireViewBinding().tvQyDate")
        val tCl=requireViewBinding().etCl.text.toString().length
        val tDetail=TextLengthHelper.textLength(requireViewBinding().tvContent,"requireViewBinding().tvContent")

        // A reminder is set unless the form is blank: all four text lengths zero and isAddData
        // false. A form with some rows edited but not all, and no text, counts as blank. Any
        // earlier alarm with this action and id is cancelled before the new one is set.
        if(!(tName ==0 && tDate==0 && tCl==0 && !isAddData() && tDetail==0)){
            //取消定时
            AlarmTimerUtil.cancelAlarmTimer(this, "com.solvanix.workbench.operationinspection", 1001)
            //定时提醒
            val intent = Intent(this, AlarmReceiver::class.java)
            intent.action = "com.solvanix.workbench.operationinspection"
            intent.putExtra("type", "巡检")
            AlarmTimerUtil.setAlarmTimer(this, intent,1001)
        }
    }

    /**
     * 设置显示
     */
    private fun setShowContent(str:String?) {
        // Non-empty detail shows the content block and switches the button label to the edit
        // label; empty detail hides the block and restores the add label.
        if (str!!.isNotEmpty()) {
            requireViewBinding().lyContent.visibility =
                View.VISIBLE
            requireViewBinding().btnYy.text = "编辑"
            requireViewBinding().tvContent.text = str
        } else {
            requireViewBinding().lyContent.visibility =
                View.GONE
            requireViewBinding().btnYy.text = "增加"
        }
        showBtnEvnet()
    }

    /**
     * 工具栏数据
     */
    private fun setupTools() {

        // A horizontal linear list for the section tabs.
        val gridLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val mGridItems: MutableList<OpreationInspectionTitle> = requireViewModel().getToolsList()
        requireViewBinding().recyclerViewTitle.apply {
            layoutManager = gridLayoutManager
            // Fixed dp margins around every tab item.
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
            // On click only the tapped tab keeps isSelect, then the scroll view jumps to the
            // section title. Positions 1–4 map to tvTitle1–tvTitle4; position 0 and any other
            // value go to tvJc.
            adapter = OperationInspectionTitleAdapter().also<BaseAdapter<OpreationInspectionTitle>> { mBinding ->
                mBinding.setData(mGridItems)
                mBinding.setOnItemClickListener( false,{ position ->
                    mGridItems.forEachIndexed {index,it->
                        it.isSelect=index==position
                    }
                    mBinding.notifyDataSetChanged()
                    when (position) {
                        1 -> TextScrollHelper.scrollToView(
                            requireViewBinding().tvTitle1,"requireViewBinding().tvTitle1",requireViewBinding().scrollView,0
                        )
                        2 -> TextScrollHelper.scrollToView(
                            requireViewBinding().tvTitle2,"requireViewBinding().tvTitle2",requireViewBinding().scrollView,0
                        )
                        3 -> TextScrollHelper.scrollToView(
                            requireViewBinding().tvTitle3,"requireViewBinding().tvTitle3",requireViewBinding().scrollView,0
                        )
                        4 -> TextScrollHelper.scrollToView(
                            requireViewBinding().tvTitle4,"requireViewBinding().tvTitle4",requireViewBinding().scrollView,0
                        )
                        else -> TextScrollHelper.scrollToView(
                            requireViewBinding().tvJc,"requireViewBinding().tvJc",requireViewBinding().scrollView,0
                        )
                    }
                })
            }
        }
    }

    /**
     * 按钮的状态
     */
    private fun showBtnEvnet() {
        // Confirm is enabled and shown selected only when name, date, capacity and detail are
        // non-empty and isAddData holds; otherwise both flags are cleared.
        val tName=TextLengthHelper.textLength(requireViewBinding().tvName,"requireViewBinding().tvName")
        val tDate=TextLengthHelper.textLength(requireViewBinding().tvQyDate,"requireViewBinding().tvQyDate")
        val tCl=requireViewBinding().etCl.text.toString().length
        val tDetail=TextLengthHelper.textLength(requireViewBinding().tvContent,"requireViewBinding().tvContent")

        if (tName > 0 && tDate>0 && tCl>0 && isAddData() && tDetail>0) {
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().btnQr.isSelected = true
        } else {
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
    }

    /**
     * Each branch needs the result code to equal the request code, so the child screens must
     * finish with that same number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1001) {
            water_station_name= data?.getStringExtra("water_station_name").toString()
            water_station_id= data?.getStringExtra("water_station_id").toString()
            requireViewBinding().tvName.text = water_station_name
            showBtnEvnet()
            // The conflict check runs only when a date is already shown, using the dashed form.
            if(TextLengthHelper.textLength(requireViewBinding().tvQyDate,"requireViewBinding().tvQyDate") >0){
                requireViewModel().verityOpeartionPatrolData(
                    water_station_id,
                    requireViewBinding().tvQyDate.text.toString().replace(".","-")){
                    if (it.res_code!=200){
                        it.res_msg?.shortToast()
                    }
                }
            }

        }
        // The returned detail text goes through setShowContent, which also updates the button
        // state.
        if (requestCode == 1002 && resultCode == 1002) {
            val str=data?.getStringExtra("content")
            setShowContent(str)
        }

        // The new date is shown and checked right away against the current station.
        if (requestCode == 1003 && resultCode == 1003) {
            val str = data?.getStringExtra("date")
            requireViewBinding().tvQyDate.text = str
            showBtnEvnet()
            requireViewModel().verityOpeartionPatrolData(water_station_id, str!!.replace(".","-")) {
                if (it.res_code != 200) {
                    it.res_msg?.shortToast()
                }
            }

        }

        // A DO row was edited. The flat list is cleared first so the rebuild below does not
        // duplicate entries. The returned JSON is parsed as patrol_do and stored on the row at the
        // returned position (default 0), which is then marked edited.
        if (requestCode == 1004 && resultCode == 1004) {
            mPatrolDos.clear()
            val json=data?.getStringExtra("data")
            val position=data?.getIntExtra("position",0)
            val gson=GsonUtil.getGson().fromJson(json, patrol_do::class.java)

            doBean?.let {
                val data= it[position!!]
                data.patrolDo=gson
                data.isEdit=true
                // Rebuilds mPatrolDos from every row in order, so it always mirrors the current
                // contents of all DO rows.
                it.forEachIndexed { _, patrolDoListBean ->
                    patrolDoListBean.patrolDo.forEachIndexed { _, patrolDoBean ->
                        mPatrolDos.add(
                            PatrolDo(
                                patrolDoBean.detection_time,
                                patrolDoBean.aerobic_pool,
                                patrolDoBean.facultative_tank,
                                patrolDoBean.mbr,
                                patrolDoBean.do_type,
                                patrolDoBean.sort
                            )
                        )
                    }
                }
            }
            // The adapter is refreshed with the updated rows, then the button is re-evaluated,
            // since isAddData may now be true.
            doAdapter.setData(doBean!!)
            showBtnEvnet()
        }

        // Same flow as the DO branch for an SV row, parsed as patrol_sv.
        if (requestCode == 1005 && resultCode == 1005) {
            mPatrolSvs.clear()
            val json=data?.getStringExtra("data")
            val position=data?.getIntExtra("position",0)
            val gson=GsonUtil.getGson().fromJson(json, patrol_sv::class.java)
            svBean?.let {
                val data= it[position!!]
                data.patrolSv=gson
                data.isEdit=true

                it.forEachIndexed { _, patrolDoListBean ->
                    patrolDoListBean.patrolSv.forEachIndexed { _, patrolDoBean ->
                        mPatrolSvs.add(
                            PatrolSv(
                                patrolDoBean.sv_detection_time,
                                patrolDoBean.sv_aerobic_pool,
                                patrolDoBean.sv_mbr,
                                patrolDoBean.sv_sort
                            )
                        )
                    }
                }
            }
            svAdapter.setData(svBean!!)
            showBtnEvnet()
        }

        // Same flow for a water quality row, parsed as water_quality; the rebuilt entries carry no
        // time field.
        if (requestCode == 1006 && resultCode == 1006) {
            mWaterQualitys.clear()
            val json=data?.getStringExtra("data")
            val position=data?.getIntExtra("position",0)
            val gson=GsonUtil.getGson().fromJson(json, water_quality::class.java)
            waterBean?.let {
                val data= it[position!!]
                data.waterQuality=gson
                data.isEdit=true

                it.forEachIndexed { _, waterQualitylListBean ->
                    waterQualitylListBean.waterQuality.forEachIndexed { _, waterQualityBean ->
                        mWaterQualitys.add(
                            WaterQuality(
                                waterQualityBean.codcr,
                                waterQualityBean.ammonia_nitrogen,
                                waterQualityBean.mlss,
                                waterQualityBean.water_quality_type
                            )
                        )
                    }
                }
            }
            weaterAdapter.setData(waterBean!!)
            showBtnEvnet()
        }

    }

    /**
     * Stores the draft on system back as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveData()
    }

    /**
     * setupTools builds the tab strip, initData binds the lists and handler, then initEvent
     * attaches listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTools()
        initData()
        initEvent()
    }

    /**
     * Opens InputDataActivity with the message's text, kind, row position and the row's current
     * JSON; a requestCode of -1 starts it without expecting a result.
     */
    fun setResultData(requestCode: Int, msg: Message, type: Int,data:String) {
            val bundle = bundleOf(
                "name" to msg.obj.toString(),
                "type" to msg.what,
                "itemtype" to type,
                "position" to msg.arg1,
                "data" to data
            )
            val intent = Intent(this, InputDataActivity::class.java)
            intent.putExtras(bundle)
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }
    }
    /**
     * msg.what picks the list (0 DO, 1 SV, 2 water quality) and arg1 the row. arg2 is passed as
     * the item type for DO and water quality, while SV always uses 0. The request code matches the
     * onActivityResult branch that applies the edit.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> setResultData(1004,msg,msg.arg2,GsonUtil.getGson().toJson(doBean!![msg.arg1].patrolDo))
                1 -> setResultData(1005,msg,0,GsonUtil.getGson().toJson(svBean!![msg.arg1].patrolSv))

                2 -> setResultData(1006,msg,msg.arg2,GsonUtil.getGson().toJson(waterBean!![msg.arg1].waterQuality))
            }

        }
    }

    /**
     * The adapters are created lazily on first use in initData and keep this activity as their
     * context.
     */
    private val doAdapter: DoDetailsAdapter by lazy {
        DoDetailsAdapter(this)
    }
    private val svAdapter: SvDetailsAdapter by lazy {
        SvDetailsAdapter(this)
    }
    private val weaterAdapter: WaterDetailsAdapter by lazy {
        WaterDetailsAdapter(this)
    }
}
