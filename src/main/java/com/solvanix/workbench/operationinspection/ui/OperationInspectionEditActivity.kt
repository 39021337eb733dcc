/*
 * Edits an already saved operation patrol record that arrives as JSON in the launching intent. The
 * record is split into three row lists (DO, SV and water quality), shown in three RecyclerViews,
 * and sent back to the ViewModel as an OperationEditBean on confirm. Each adapter reports a row
 * tap through the shared handler, which opens InputDataActivity for that row. The reply replaces
 * the row, marks it edited and rebuilds the matching flat list (mPatrolDos, mPatrolSvs,
 * mWaterQualitys) used for submission. Station, date and remark come back from picker screens, and
 * every change re-runs showBtnEvnet, which gates the confirm button.
 */
package com.solvanix.workbench.operationinspection.ui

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
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.widget.MoneyValueFilter
import com.solvanix.workbench.Laboratory.entity.WorkingWaterList
import com.solvanix.workbench.Laboratory.ui.SelectDateActivity
import com.solvanix.workbench.Laboratory.ui.WorkingWaterActivity
import com.solvanix.workbench.databinding.ActivityOperationInspectionInputBinding
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel
import com.solvanix.workbench.operationinspection.adapter.DoDetailsAdapter
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionTitleAdapter
import com.solvanix.workbench.operationinspection.adapter.SvDetailsAdapter
import com.solvanix.workbench.operationinspection.adapter.WaterDetailsAdapter
import com.solvanix.workbench.operationinspection.entity.OperationBean
import com.solvanix.workbench.operationinspection.entity.OperationEditBean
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
 * Request codes 1001 to 1006 tie each launched screen to its branch in onActivityResult, and the
 * child screen must answer with a result code equal to its request code, because each branch
 * checks both.
 */
class OperationInspectionEditActivity : BaseViewModelActivity<ActivityOperationInspectionInputBinding, OperationInspectionViewModel>() {
    // 标记为val，确保其为只读属性
    private val waterName by lazy { intent.getStringExtra("water_station_name") ?: "" } // 水站名称
    /**
     * JSON text of an OperationBean, parsed once in initData; an absent extra becomes an empty
     * string before parsing.
     */
    private val data by lazy { intent.getStringExtra("data") ?: "" } // 传入的数据
    /**
     * Passed unchanged as the first argument of OperationEditBean when the confirm button builds
     * the submission.
     */
    private val operation_patrol_id by lazy { intent.getStringExtra("operation_patrol_id") ?: "" } //跟新id
    /**
     * Row models behind the DO adapter; initData assigns it, onActivityResult replaces single rows
     * in place, and isAddData checks their isEdit flags.
     */
    private var doBean: List<PatrolDoListBean>? = null
    private var svBean: List<PatrolSvListBean>? = null
    private var waterBean: List<WaterQualitylListBean>? = null
    // 适配器
    private val doAdapter by lazy { DoDetailsAdapter(this) }
    private val svAdapter by lazy { SvDetailsAdapter(this) }
    private val weaterAdapter by lazy { WaterDetailsAdapter(this) }

    /**
     * Fills the screen from the intent JSON. For each section, a non-empty list in the record
     * seeds both the flat submission list and the ViewModel-built row list, while an empty one
     * gets the ViewModel's empty row list and leaves the flat list empty. All three adapters get
     * the same handler, which is how row taps reach setResultData.
     */
    private fun initData() {

        // Starts loading the station list that the station picker click later observes through
        // workingWaterListBean.
        requireViewModel().queryWorkingtWaterStationList()

        // 设置标题
        requireViewBinding().tabLayout.tvBaseTitle.text = "运行巡查录入"
        // 显示返回按钮
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        // setShowContent at the end of this method sets this label again, switching it to the add
        // text when the record has no remark.
        requireViewBinding().btnYy.text = "编辑"

        // 解析运营巡查数据
        val operationBean = GsonUtil.gson.fromJson(data, OperationBean::class.java)
        // 更新中心字段
        water_station_id = operationBean.water_station_id
        // The name comes from the intent extra while the id comes from the JSON, and the name is
        // only shown below when that id is non-empty.
        water_station_name = waterName


        if (operationBean.patrol_do.isNotEmpty()) {
            mPatrolDos = operationBean.patrol_do
            doBean =  requireViewModel().getSharedPatrolDoDataList(operationBean.patrol_do)
        }else{
            doBean =  requireViewModel().getPatrolDoEmptyList()
        }

        if (operationBean.patrol_sv.isNotEmpty()) {
            mPatrolSvs = operationBean.patrol_sv
            svBean = requireViewModel().getSharedPatrolSvDataList(operationBean.patrol_sv)
        }else{
            svBean =  requireViewModel().getPatrolSvDoEmptyList()
        }

        if (operationBean.water_quality.isNotEmpty()) {
            mWaterQualitys = operationBean.water_quality
            waterBean = requireViewModel().getSharedWaterQualitylList(operationBean.water_quality)
        }else{
            waterBean = requireViewModel().getWaterQualitylEmptyList()
        }


        // 设置日期
        if (operationBean.operation_patrol_time.isNotEmpty()) {
            // The display uses dots, and the confirm handler turns them back into dashes, so a
            // yyyy-MM-dd value is submitted in the same form it arrived in.
            requireViewBinding().tvQyDate.text = operationBean.operation_patrol_time.toString().replace("-", ".")
        }
        // 设置程量
        if (operationBean.sewage_capacity.isNotEmpty()) {
            // Values longer than the 7-character limit that initEvent puts on etCl are shortened
            // by dropping a trailing point or ".0", e.g. "1234567.0" becomes "1234567". replace
            // removes every match in the string, not only the one at the end.
            if (operationBean.sewage_capacity.length > 7){
                if (operationBean.sewage_capacity.endsWith(".")){
                    requireViewBinding().etCl.setText(operationBean.sewage_capacity.replace(".", ""))
                }else if (operationBean.sewage_capacity.endsWith(".0")){
                    requireViewBinding().etCl.setText(operationBean.sewage_capacity.replace(".0", ""))
                }
            }else{
                requireViewBinding().etCl.setText(operationBean.sewage_capacity)
            }
        }
        // 设置水站名称
        if (water_station_id.isNotEmpty()) requireViewBinding().tvName.text = water_station_name
        // 设置DO表RecyclerView
        requireViewBinding().recyclerView1.layoutManager = GridLayoutManager(this, 1)
        // The non-null assertions hold here because each of the three if/else blocks above assigns
        // its list.
        doAdapter.setData(doBean!!)
        // The handler receives a Message whose what selects the section (0 DO, 1 SV, 2 water),
        // whose arg1 is the row index and whose obj is the display name.
        doAdapter.setmHandler(handler)
        requireViewBinding().recyclerView1.adapter = doAdapter
        // 设置SV表RecyclerView
        requireViewBinding().recyclerView2.layoutManager = GridLayoutManager(this, 1)
        svAdapter.setData(svBean!!)
        svAdapter.setmHandler(handler)
        requireViewBinding().recyclerView2.adapter = svAdapter
        // 设置水表RecyclerView
        requireViewBinding().recyclerView3.layoutManager = GridLayoutManager(this, 1)
        weaterAdapter.setData(waterBean!!)
        weaterAdapter.setmHandler(handler)
        requireViewBinding().recyclerView3.adapter = weaterAdapter
        // 设置备注
        setShowContent(operationBean.operation_detatil)
    }

    /**
     * Wires all listeners. It runs after initData, so the text watcher on etCl is not yet attached
     * while initData fills that field.
     */
    private fun initEvent() {
        // 设置输入过滤器
        requireViewBinding().etCl.filters = arrayOf(MoneyValueFilter(),InputFilter.LengthFilter(7))

        // 返回按钮点击事件
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        // 日期选择点击事件
        requireViewBinding().lyData.onClick {
            // Passes the currently shown dotted date so SelectDateActivity can open on it; the
            // chosen date returns under request and result code 1003.
            val bundle = bundleOf("date" to requireViewBinding().tvQyDate.text)
            val intent = Intent(this@OperationInspectionEditActivity, SelectDateActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1003)
        }
        // 水站选择点击事件
        requireViewBinding().lySelectWaterstation.onClick {
            // The picker launches only once the ViewModel's station list, requested in initData,
            // is non-null, and the list is wrapped in WorkingWaterList to travel in the bundle.
            observerNotNull(requireViewModel().workingWaterListBean){ it ->
                var waterListBean = WorkingWaterList(it)
                LogUtil.logE(waterListBean.waterStationList.size)
                val intent = Intent(this@OperationInspectionEditActivity, WorkingWaterActivity::class.java)
                intent.putExtras(bundleOf("waterListBean" to waterListBean))
                startActivityForResult(intent, 1001)
            }
        }
        // 备注编辑点击事件
        requireViewBinding().btnYy.onClick {
            // The current remark is handed to InputContentActivity, and its reply under code 1002
            // goes through setShowContent.
            val bundle = bundleOf("content" to requireViewBinding().tvContent.text.toString())
            val intent = Intent(this@OperationInspectionEditActivity, InputContentActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1002)
        }
        // 程量输入框文本变化监听
        requireViewBinding().etCl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Rechecks the confirm button on each keystroke, since sewage capacity is one of
                // its required fields.
                showBtnEvnet()
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        // 确认按钮点击事件
        requireViewBinding().btnQr.onClick {
            // Builds the submission from the flat lists, not from the adapters' rows. Each DO
            // detection time keeps its part after the first space but takes the date now shown.
            // For example, with the date field "A.B.C" and a detection time "X 08:00", the sent
            // time is "A-B-C 08:00". A time without a space is appended whole after the date.
            val doList = mutableListOf<PatrolDo>()
            val svList = mutableListOf<PatrolSv>()
            for (i in mPatrolDos){
                doList.add(
                    PatrolDo(
                        requireViewBinding().tvQyDate.text.toString().trim().replace(".","-")+" "+i.detection_time.substringAfter(" "),
                        i.aerobic_pool,
                        i.facultative_tank,
                        i.mbr,
                        i.do_type,
                        i.sort
                    )
                )
            }
            // Same date rewrite as the DO loop, applied to sv_detection_time.
            for (i in mPatrolSvs){
                svList.add(
                    PatrolSv(
                        requireViewBinding().tvQyDate.text.toString().trim().replace(".","-")+" "+i.sv_detection_time.substringAfter(" "),
                        i.sv_aerobic_pool,
                        i.sv_mbr,
                        i.sv_sort
                    )
                )
            }

            // Water quality entries are sent as collected, since they carry no detection time to
            // rewrite.
            val operationInspectionDatabean = OperationEditBean(
                operation_patrol_id,
                requireViewBinding().tvContent.text.toString().trim(),
                requireViewBinding().tvQyDate.text.toString().trim().replace(".","-"),
                doList,
                svList,
                requireViewBinding().etCl.text.toString().trim(),
                mWaterQualitys,
                water_station_id
            )
            // The bean is serialized here and handed to the ViewModel as a JSON string.
            val operationPatrolData =  GsonUtil.gson.toJson(operationInspectionDatabean)
            LogUtil.logE(operationPatrolData)
            // 提交运营巡查数据到服务器
            showProgress()
            // On res_code 200, the details screens held by the application are finished and then
            // this screen. The progress dialog is hidden and any non-null res_msg is toasted
            // whatever the code.
            requireViewModel().saveOrUpdateOperationPatrolData(operationPatrolData){ it ->
                if (it.res_code == 200){
                    val app = TordaTiaExt.LAN_CHUANG_APPLICATION
                    app.finishActivity(OperationInspectionDetailsActivity::class.java, app.allActivity)
                    finish()
                }
                hideProgress()
                it.res_msg?.apply {
                    shortToast(this)
                }
            }}
    }
    /**
     * Returns true only if every row list that is set is non-empty and has isEdit on all its rows;
     * a null list is skipped, while an empty one fails. For example, DO rows with isEdit true,
     * true, false make the result false regardless of the other two lists.
     */
    private fun isAddData(): Boolean {
        var temp = true
        if (null != doBean) {
            if (doBean!!.isEmpty()) {
                temp = false
            } else {
                for (models in doBean!!) {
                    if (!models.isEdit) {
                        temp = false
                    }
                }
            }
        }
        if (null != svBean) {
            if (svBean!!.isEmpty()) {
                temp = false
            } else {
                for (models in svBean!!) {
                    if (!models.isEdit) {
                        temp = false
                    }
                }
            }
        }
        if (null != waterBean) {
            if (waterBean!!.isEmpty()) {
                temp = false
            } else {
                for (models in waterBean!!) {
                    if (!models.isEdit) {
                        temp = false
                    }
                }
            }
        }
        return temp
    }
    // 设置备注内容显示
    private fun setShowContent(content: String?) {
        // A non-empty remark shows the content area and labels the button for editing, while an
        // empty one hides the area and labels it for adding. Either way the confirm button is
        // rechecked, because the remark is required.
        if (content!!.isNotEmpty()) {
            requireViewBinding().lyContent.visibility = View.VISIBLE
            requireViewBinding().btnYy.text = "编辑"
            requireViewBinding().tvContent.text = content
        } else {
            requireViewBinding().lyContent.visibility = View.GONE
            requireViewBinding().btnYy.text = "增加"
        }
        showBtnEvnet()

    }

    /**
     * Builds the horizontal section tab bar from the ViewModel's tool list. Tapping a tab marks
     * only that entry as selected and scrolls the page to the matching heading.
     */
    private fun setupTools(){
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.HORIZONTAL
        val list = requireViewModel().getToolsList()

        with(requireViewBinding().recyclerViewTitle){
            layoutManager = manager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    with(outRect){
                        // Spacing is converted from dp with TordaTiaExt.getDp for every tab: 14
                        // above and below, 16 on the left and 6 on the right.
                        top = TordaTiaExt.getDp(14).toInt()
                        left = TordaTiaExt.getDp(16).toInt()
                        right = TordaTiaExt.getDp(6).toInt()
                        bottom = TordaTiaExt.getDp(14).toInt()
                    }
                }
            })
            val adapter = OperationInspectionTitleAdapter()
            adapter.setData(list)
            adapter.setOnItemClickListener(false){ position: Int ->
                for ((index,element) in list.withIndex()) {
                    element.isSelect = index ==position
                }
                notifyDataSetChanged()
                // 滚动到对应的标题位置
                when (position) {
                    // Positions 1 to 4 map to tvTitle1 to tvTitle4, and position 0 or any other
                    // value scrolls to tvJc. Each target is the heading's top, which is measured
                    // relative to its parent view.
                    1 -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvTitle1.top)
                    }
                    2 -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvTitle2.top)
                    }
                    3 -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvTitle3.top)
                    }
                    4 -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvTitle4.top)
                    }
                    else -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvJc.top)
                    }
                }
            }

            this.adapter = adapter
        }
    }

    /**
     * All five conditions must hold: station name, date and capacity text are non-empty, isAddData
     * is true, and the remark is non-empty. isSelected is set together with isEnabled, so the
     * selected state always matches enablement.
     */
    private fun showBtnEvnet() {
        if (requireViewBinding().tvName.text.length > 0
            && requireViewBinding().tvQyDate.text.length > 0
            && requireViewBinding().etCl.text.toString().length > 0
            && isAddData()
            && requireViewBinding().tvContent.text.length > 0) {
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().btnQr.isSelected = true
        } else {
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
    }

    /**
     * Each branch requires the result code to equal the request code, so any other pair, such as a
     * cancelled child screen, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 水站选择
        if (requestCode == 1001 && resultCode == 1001) {
            // An absent extra turns into the text "null" here, because toString is called on a
            // nullable String.
            water_station_name = data?.getStringExtra("water_station_name").toString()
            water_station_id = data?.getStringExtra("water_station_id").toString()
            requireViewBinding().tvName.text = water_station_name
            showBtnEvnet()
        }
        // 内容编辑
        if (requestCode == 1002 && resultCode == 1002) {
            setShowContent(data?.getStringExtra("content"))
        }
        // 日期选择
        if (requestCode == 1003 && resultCode == 1003) {
            val strData = data?.getStringExtra("date")
            requireViewBinding().tvQyDate.text = strData
            showBtnEvnet()
        }
        // DO表
        if (requestCode == 1004 && resultCode == 1004) {
            // When doBean is set, the flat DO list is cleared and rebuilt from every row, not just
            // the edited one, so after an edit it mirrors doBean. The returned position,
            // defaulting to 0, selects the row that receives the parsed patrol_do.
            mPatrolDos.clear()
            val patrolDoStr = data?.getStringExtra("data")
            val dataPosition = data?.getIntExtra("position", 0)
            val patrolDoDetailsData = GsonUtil.gson.fromJson(patrolDoStr, patrol_do::class.java)

            if (null != doBean){
                doBean!![dataPosition!!].patrolDo = patrolDoDetailsData
                doBean!![dataPosition].isEdit = true

                for (patrolDoBean in doBean!!){
                    for (detailsBean in patrolDoBean.patrolDo ){
                        val patrolDoData = PatrolDo(
                            detailsBean.detection_time,
                            detailsBean.aerobic_pool,
                            detailsBean.facultative_tank,
                            detailsBean.mbr,
                            detailsBean.do_type,
                            detailsBean.sort
                            )
                        mPatrolDos.add(patrolDoData)
                    }
                }
            }

            // Pushes the updated rows back into the adapter so the edited state is shown.
            doAdapter.setData(doBean!!)
            showBtnEvnet()
        }
        // SV表
        if (requestCode == 1005 && resultCode == 1005) {
            // Same clear-and-rebuild as the DO branch, for SV rows and mPatrolSvs.
            mPatrolSvs.clear()
            val patrolSVStr = data?.getStringExtra("data")
            val dataPosition = data?.getIntExtra("position", 0)
            val patrolSVDetailsData = GsonUtil.gson.fromJson(patrolSVStr, patrol_sv::class.java)
            if (null != svBean){
                svBean!![dataPosition!!].patrolSv = patrolSVDetailsData
                svBean!![dataPosition].isEdit = true

                for (pt in svBean!!){
                    for (item in pt.patrolSv){
                        val sv = PatrolSv(
                            item.sv_detection_time,
                            item.sv_aerobic_pool,
                            item.sv_mbr,
                            item.sv_sort
                        )
                        mPatrolSvs.add(sv)
                    }
                }
            }

            svAdapter.setData(svBean!!)
            showBtnEvnet()
        }
        // 水质
        if (requestCode == 1006 && resultCode == 1006) {
            // Same clear-and-rebuild for water quality rows; the confirm handler then sends
            // mWaterQualitys as it stands.
            mWaterQualitys.clear()
            val patrolWaterStr = data?.getStringExtra("data")
            val dataPosition = data?.getIntExtra("position", 0)
            val waterQualityDetailsData = GsonUtil.gson.fromJson(patrolWaterStr, water_quality::class.java)
            if (null != waterBean){
                waterBean!![dataPosition!!].waterQuality = waterQualityDetailsData
                waterBean!![dataPosition].isEdit = true
                for (wt in waterBean!!){
                    for (item in wt.waterQuality){
                        val water = WaterQuality(
                            item.codcr,
                            item.ammonia_nitrogen,
                            item.mlss,
                            item.water_quality_type
                        )
                        mWaterQualitys.add(water)
                    }
                }
            }

            weaterAdapter.setData(waterBean!!)
            showBtnEvnet()
        }
    }

    // 返回键点击事件
    override fun onBackPressed() {
        // finish is called after the default back handling, so the screen closes whatever that
        // handling does.
        super.onBackPressed()
        this@OperationInspectionEditActivity.finish()
    }
    // 声明实例变量
    private  var water_station_id : String = ""
    private  var water_station_name : String = ""
    /**
     * Flat lists read by the confirm handler, seeded in initData and rebuilt in onActivityResult
     * after each row edit.
     */
    var mPatrolDos = mutableListOf<PatrolDo>()
    var mPatrolSvs= mutableListOf<PatrolSv>()
    var mWaterQualitys= mutableListOf<WaterQuality>()
    // 在类级别定义handler变量
    private val handler = object : Handler()
    {
        // The no-argument Handler binds to the looper of the thread that builds the activity. Each
        // section maps to its request code, and the row's current data goes along as JSON so the
        // input screen starts from it. The SV branch always sends item type 0, while DO and water
        // pass msg.arg2.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 处理DO表请求
                0 -> {
                    setResultData(1004,msg,msg.arg2,GsonUtil.gson.toJson(doBean!![msg.arg1].patrolDo))
                }
                // 处理SV表请求
                1 -> {
                    setResultData(1005,msg,0,GsonUtil.gson.toJson(svBean!![msg.arg1].patrolSv))
                }
                // 处理水质请求
                2 -> {
                    setResultData(1006,msg,msg.arg2,GsonUtil.gson.toJson(waterBean!![msg.arg1].waterQuality))
                }
            }
        }
    }

    /**
     * Starts InputDataActivity with name, section type, item type, row position and row JSON.
     * onActivityResult reads a position extra from the reply to choose the row to replace. A
     * request code of -1 starts the screen without waiting for a result, but the handler only
     * passes 1004 to 1006.
     */
    fun setResultData(requestCode:Int,msg:Message,arg2:Int,json:String) {
        // 跳转到数据录入界面
        val bundle = bundleOf(
            "name" to msg.obj.toString(),
            "type" to msg.what,
            "itemtype" to arg2,
            "position" to msg.arg1,
            "data" to json
        )
        val intent = Intent(this@OperationInspectionEditActivity, InputDataActivity::class.java)
        intent.putExtras(bundle)

        if (requestCode != -1) {
            startActivityForResult(intent, requestCode)

        }else {
            startActivity(intent)
        }
    }
    /**
     * setupTools uses nothing from the intent. initData must run before initEvent so the adapters
     * and fields are filled before the listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTools()
        initData();
        initEvent()
    }
}
