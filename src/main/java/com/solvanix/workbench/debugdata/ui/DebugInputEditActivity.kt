/*
 * Edits a saved debug-data record that arrives as JSON in the "data" extra. initData parses it and
 * fills the date, sludge-load field, content text and four sections (manipulate, agentia, DO, SV),
 * each shown in its own RecyclerView. Each section has two parallel lists: the *Bean lists feed
 * the adapters and carry isEdit flags, and the flat lists (manipulate, aerobicPool, dos, sv) are
 * what gets submitted. Row taps reach the shared handler, which opens InputDataActivity for a
 * result; onActivityResult writes the edited row back, rebuilds that section's flat list and
 * re-checks the confirm button. Confirm re-dates every entry to the chosen date and sends it all
 * through saveOrUpdateDebugData.
 */
package com.solvanix.workbench.debugdata.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.graphics.Rect
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.tordatia.baselibrary.ktx.ViewExt
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.widget.MoneyValueFilter
import com.solvanix.workbench.Laboratory.entity.WorkingWaterList
import com.solvanix.workbench.Laboratory.ui.SelectDateActivity
import com.solvanix.workbench.Laboratory.ui.WorkingWaterActivity
import com.solvanix.workbench.databinding.ActivityDebugInputBinding
import com.solvanix.workbench.debugdata.aac.DebugDataViewModel
import com.solvanix.workbench.debugdata.adapter.AerobicPoolDetailsAdapter
import com.solvanix.workbench.debugdata.adapter.DoDetailsAdapter
import com.solvanix.workbench.debugdata.adapter.ManipulateDetailsAdapter
import com.solvanix.workbench.debugdata.adapter.SvDetailsAdapter
import com.solvanix.workbench.debugdata.entity.Aeration
import com.solvanix.workbench.debugdata.entity.AerobicPool
import com.solvanix.workbench.debugdata.entity.AgentiaListBean
import com.solvanix.workbench.debugdata.entity.DebugDoListBean
import com.solvanix.workbench.debugdata.entity.DebugDoX
import com.solvanix.workbench.debugdata.entity.DebugSv
import com.solvanix.workbench.debugdata.entity.DebugSvListBean
import com.solvanix.workbench.debugdata.entity.ManipulateDataBeanlListBean
import com.solvanix.workbench.debugdata.entity.SubmitDeBugBean
import com.solvanix.workbench.debugdata.entity.SubmitEditDeBugBean
import com.solvanix.workbench.debugdata.entity.degbug_agentia
import com.solvanix.workbench.debugdata.entity.degbug_do
import com.solvanix.workbench.debugdata.entity.degbug_manipulate_data
import com.solvanix.workbench.debugdata.entity.degbug_sv
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionTitleAdapter
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionTitle
import com.solvanix.workbench.operationinspection.ui.InputContentActivity

/**
 * @desc 调试数据录入==编辑
 */
class DebugInputEditActivity : BaseViewModelActivity<ActivityDebugInputBinding, DebugDataViewModel>() {

    /**
     * Falls back to an empty string when the extra is absent; it is sent as the record id in
     * SubmitEditDeBugBean.
     */
    private val debug_data_id by lazy { intent.getStringExtra("debug_data_id") ?: "" }
    private val waterName by lazy { intent.getStringExtra("water_station_name") ?: "" }
    /**
     * JSON of a SubmitDeBugBean, parsed once in initData; an empty string here gives no usable
     * record to read fields from.
     */
    private val data by lazy { intent.getStringExtra("data") ?: "" }
    private val manipulateAdapter by lazy { ManipulateDetailsAdapter(this) }
    private val aerobicPoolAdapter by lazy { AerobicPoolDetailsAdapter(this) }
    private val doAdapter by lazy { DoDetailsAdapter(this) }
    private val svAdapter by lazy { SvDetailsAdapter(this) }
    /**
     * Flat lists that are submitted. They start empty, take the parsed lists when those are
     * non-empty, and are cleared and rebuilt from the bean rows after each edit result.
     */
    private var manipulate = mutableListOf<Aeration>()
    private var aerobicPool = mutableListOf<AerobicPool>()
    private var dos = mutableListOf<DebugDoX>()
    private var sv = mutableListOf<DebugSv>()
    /**
     * Row lists for the adapters, each row carrying an isEdit flag. initData assigns all four
     * before any adapter, handler or result code reads them with !!.
     */
    private var svBean: MutableList<DebugSvListBean>? = null
    private var doBean: MutableList<DebugDoListBean>? = null
    private var aerobicPoolBean: MutableList<AgentiaListBean>? = null
    private var manipulateBean: MutableList<ManipulateDataBeanlListBean>? = null
    /**
     * Adapters post messages with what = section (0 manipulate, 1 agentia, 2 DO, 3 SV), arg1 = row
     * position, arg2 = item type and obj = a name. Each branch serializes that row's current
     * sub-data and opens the editor with request code 1004 to 1007, which onActivityResult matches
     * to write the answer back.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    // Example: what = 0 and arg1 = 2 serialize
                    // manipulateBean[2].manipulateDataBean and launch with request code 1004.
                    val name = GsonUtil.getGson().toJson(manipulateBean!![msg.arg1].manipulateDataBean)
                    setResultData(1004, msg, msg.arg2, name)
                }
                1 -> {
                    val name = GsonUtil.getGson().toJson(aerobicPoolBean!![msg.arg1].patrolDo)
                    setResultData(1005, msg, msg.arg2, name)
                }
                2 -> {
                    val name = GsonUtil.getGson().toJson(doBean!![msg.arg1].patrolDo)
                    setResultData(1006, msg, msg.arg2, name)
                }
                3 -> {
                    val name = GsonUtil.getGson().toJson(svBean!![msg.arg1].patrolSv)
                    // The SV branch always passes item type 0 instead of msg.arg2.
                    setResultData(1007, msg, 0, name)
                }
            }
        }
    }
    /**
     * Start from the parsed record's id and the "water_station_name" extra. A result for request
     * 1001 replaces both.
     */
    private var water_station_id = ""
    private var water_station_name = ""

    private fun initData() {
        // Starts loading the station list; the station picker in initEvent waits for it through
        // workingWaterListBean.
        requireViewModel().queryWorkingtWaterStationList()
        requireViewBinding().tabLayout.tvBaseTitle.text = "调试数据录入"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().btnYy.text = "编辑"
        // Fields of the parsed bean are read below without null checks.
        val result = GsonUtil.getGson().fromJson(data,SubmitDeBugBean::class.java)
        water_station_id = result.water_station_id
        water_station_name = waterName
        // In each section, a non-empty saved list becomes the flat submit list and the view model
        // turns it into adapter rows. An empty one gets an empty template from the view model, and
        // its flat list stays empty until a row is edited.
        if (result.manipulate_data.isNotEmpty()) {
            manipulate = result.manipulate_data
            manipulateBean = requireViewModel().getSharedManipulateDataList(result.manipulate_data)
        } else {
            manipulateBean = requireViewModel().getManipulateDataEmptyList()
        }
        if (result.agentia.isNotEmpty()) {
            aerobicPool = result.agentia
            aerobicPoolBean = requireViewModel().getSharedAgentiaDataList(result.agentia)
        } else {
            aerobicPoolBean = requireViewModel().getAgentiaDataEmptyList()
        }
        if (result.debug_do.isNotEmpty()) {
            dos = result.debug_do
            doBean = requireViewModel().getSharedDebugDoDataList(result.debug_do)
        } else {
            doBean = requireViewModel().getDebugDoDataEmptyList()
        }
        if (result.debug_sv.isNotEmpty()) {
            sv = result.debug_sv
            svBean = requireViewModel().getSharedDebugSvDataList(result.debug_sv)
        } else {
            svBean = requireViewModel().getDebugSvDataEmptyList()
        }
        if (result.debug_time.length > 0) {
            // The date is shown with dots instead of dashes; the confirm step turns the dots back
            // into dashes.
            requireViewBinding().tvQyDate.text = result.debug_time.toString().replace("-", ".")
        }
        // Values of up to 7 characters, the same cap as the LengthFilter in initEvent, are shown
        // as they are. A longer value is shown only if it ends with "." or ".0", and replace
        // strips every such occurrence. For example, "123456.0" (8 characters) becomes "123456".
        // Any other longer value leaves the field empty.
        if (result.sludge_load.length > 0) {
            if (result.sludge_load.length > 7) {
                if (result.sludge_load.endsWith(".")) {
                    requireViewBinding().etCl.setText(result.sludge_load.replace(".", ""))
                } else if (result.sludge_load.endsWith(".0")) {
                    requireViewBinding().etCl.setText(result.sludge_load.replace(".0", ""))
                }
            } else {
                requireViewBinding().etCl.setText(result.sludge_load)
            }
        }

        // The station name is shown only when the record carries a station id.
        if (water_station_id.length > 0) {
            requireViewBinding().tvName.text = water_station_name
        }
        // Each section is a single-column grid. The adapter gets the row list and the shared
        // handler, so row taps return through handleMessage.
        requireViewBinding().recyclerView1.layoutManager = GridLayoutManager(this, 1)
        manipulateAdapter.setData(manipulateBean!!)
        manipulateAdapter.setmHandler(handler)
        requireViewBinding().recyclerView1.adapter = manipulateAdapter

        requireViewBinding().recyclerView2.layoutManager = GridLayoutManager(this, 1)
        aerobicPoolAdapter.setData(aerobicPoolBean!!)
        aerobicPoolAdapter.setmHandler(handler)
        requireViewBinding().recyclerView2.adapter = aerobicPoolAdapter

        requireViewBinding().recyclerView3.layoutManager = GridLayoutManager(this, 1)
        doAdapter.setData(doBean!!)
        doAdapter.setmHandler(handler)
        requireViewBinding().recyclerView3.adapter = doAdapter

        requireViewBinding().recyclerView4.layoutManager = GridLayoutManager(this, 1)
        svAdapter.setData(svBean!!)
        svAdapter.setmHandler(handler)
        requireViewBinding().recyclerView4.adapter = svAdapter
        // Runs last because it calls showBtnEvnet, which needs every field and row list above to
        // be set.
        setShowContent(result.debug_detatil)
    }

    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        // Input is limited by MoneyValueFilter and capped at 7 characters.
        requireViewBinding().etCl.filters = arrayOf(
            MoneyValueFilter(),
            InputFilter.LengthFilter(7)
        )
        ViewExt.onClick(requireViewBinding().tabLayout.ivBaseLeft) {
            finish()
        }

        // Passes the currently shown date to the picker; the chosen date comes back through
        // request 1003.
        ViewExt.onClick(requireViewBinding().lyData) {
            val bundle = bundleOf("date" to requireViewBinding().tvQyDate.text)
            val intent = Intent(this@DebugInputEditActivity, SelectDateActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1003)
        }

        ViewExt.onClick(requireViewBinding().lySelectWaterstation) {
            // The picker is launched from the observer callback, so it opens only once the station
            // list requested in initData is non-null. The list is wrapped in WorkingWaterList for
            // the bundle, and the choice returns through request 1001.
            observerNotNull(requireViewModel().workingWaterListBean) {
                val bean = WorkingWaterList(it)
                LogUtil.logE(bean.waterStationList.size)
                val intent = Intent(this@DebugInputEditActivity, WorkingWaterActivity::class.java)
                intent.putExtras(bundleOf("waterListBean" to bean))
                startActivityForResult(intent, 1001)
            }
        }

        // Opens the content editor with the current text. The result (1002) goes through
        // setShowContent, which also switches this button's label.
        ViewExt.onClick(requireViewBinding().btnYy) {
            val bundle = bundleOf("content" to requireViewBinding().tvContent.text.toString())
            val intent = Intent(this@DebugInputEditActivity, InputContentActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1002)
        }

        // Every change to the sludge load re-evaluates whether confirm may be enabled.
        requireViewBinding().etCl.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                showBtnEvnet()
            }
        })

        // Builds new entry objects so the flat lists keep their stored times. For each entry, the
        // part before the first space is replaced by the selected date in dash form, and the time
        // after that space is kept. If a stored time has no space, substringAfter returns the
        // whole string, and that whole string is appended after the date.
        ViewExt.onClick(requireViewBinding().btnQr) {
            val mManipulate = mutableListOf<Aeration>()
            val mAerobicPool = mutableListOf<AerobicPool>()
            val mDos = mutableListOf<DebugDoX>()
            val mSv = mutableListOf<DebugSv>()
            manipulate.forEach {
                val start_time = requireViewBinding().tvQyDate.text.toString().replace(".", "-") + " " + it.start_time.substringAfter(" ")
                val end_time = requireViewBinding().tvQyDate.text.toString().replace(".", "-") + " " + it.end_time.substringAfter(" ")
                val duration = it.duration
                val manipulate_sort = it.manipulate_sort
                val manipulate_type = it.manipulate_type
                mManipulate.add(Aeration(duration, end_time, manipulate_sort, manipulate_type, start_time))
            }
            aerobicPool.forEach {
                val medicate_time = requireViewBinding().tvQyDate.text.toString().replace(".", "-") + " " + it.medicate_time.substringAfter(" ")
                val agentia_sort = it.agentia_sort
                val medicate_quantity = it.medicate_quantity
                val pond_type = it.pond_type
                mAerobicPool.add(AerobicPool(agentia_sort, medicate_quantity, medicate_time, pond_type))
            }
            dos.forEach {
                val detection_time = requireViewBinding().tvQyDate.text.toString().replace(".", "-") + " " + it.detection_time.substringAfter(" ")
                val aerobic_pool = it.aerobic_pool
                val do_sort = it.do_sort
                val do_type = it.do_type
                val facultative_tank = it.facultative_tank
                val mbr = it.mbr
                mDos.add(DebugDoX(aerobic_pool, detection_time, do_sort, do_type, facultative_tank, mbr))
            }
            sv.forEach {
                val detection_time = requireViewBinding().tvQyDate.text.toString().replace(".", "-") + " " + it.sv_detection_time.substringAfter(" ")
                val aerobic_pool = it.sv_aerobic_pool
                val mbr = it.sv_mbr
                val sv_sort = it.sv_sort
                mSv.add(DebugSv(aerobic_pool, detection_time, mbr, sv_sort))
            }
            // The arguments are, in order: record id, trimmed content, date with dashes, trimmed
            // sludge load, the four rebuilt lists, and the station id.
            val bean = SubmitEditDeBugBean(
                debug_data_id,
                requireViewBinding().tvContent.text.toString().trim(),
                requireViewBinding().tvQyDate.text.toString().trim().replace(".", "-"),
                requireViewBinding().etCl.text.toString().trim(),
                mManipulate,
                mAerobicPool,
                mDos,
                mSv,
                water_station_id
            )
            val string = GsonUtil.getGson().toJson(bean)
            showProgress()
            // On res_code 200, every DebugDataDetailsActivity in the application's activity list
            // is closed and this screen finishes. The server message is shown as a toast whatever
            // the code, as long as it is not null.
            requireViewModel().saveOrUpdateDebugData(string) {
                if (it.res_code == 200) {
                    TordaTiaExt.LAN_CHUANG_APPLICATION.finishActivity(
                        DebugDataDetailsActivity::class.java,
                        TordaTiaExt.LAN_CHUANG_APPLICATION.allActivity)
                    finish()
                }
                it.res_msg?.let { it1 -> shortToast(it1) }
            }
        }

    }

    /**
     * @desc 判断四种数据源是否均不为空且都已编辑
     */
    private fun isAddData(): Boolean {
        // Returns true only when every non-null row list is non-empty and each of its rows has
        // isEdit set. A null list never makes the result false. For example, three DO rows with
        // one unedited row give false.
        var b = true
        doBean?.let {
            if (it.isEmpty())
                b = false
            else
                it.forEach { doBean ->
                    if (!doBean.isEdit) b = false
                }
        }
        svBean?.let {
            if (it.isEmpty())
                b = false
            else
                it.forEach { svBean ->
                    if (!svBean.isEdit) b = false
                }
        }
        manipulateBean?.let {
            if (it.isEmpty())
                b = false
            else
                it.forEach { manipulateBean ->
                    if (!manipulateBean.isEdit) b = false
                }
        }
        aerobicPoolBean?.let {
            if (it.isEmpty())
                b = false
            else
                it.forEach { aerobicPoolBean ->
                    if (!aerobicPoolBean.isEdit) b = false
                }
        }
        return b
    }

    /**
     * @desc  好氧池药剂投加
     */
    private fun setAerobicData(list: MutableList<AgentiaListBean>) {
        // Appends without clearing, so callers clear aerobicPool first. The list then ends up
        // holding the entries of all groups in row order.
        list.forEach {
            it.patrolDo.forEach { patrolDo ->
                val agentia_sort = patrolDo.agentia_sort
                val medicate_quantity = patrolDo.medicate_quantity
                val medicate_time = patrolDo.medicate_time
                val pond_type = patrolDo.pond_type
                aerobicPool.add(AerobicPool(agentia_sort, medicate_quantity, medicate_time, pond_type))
            }
        }
    }

    /**
     * @desc 调试溶解氧检测
     */
    private fun setDebugDoData(list: MutableList<DebugDoListBean>) {
        // Appends every DO entry of every row to dos. The caller clears dos first, so the result
        // holds exactly the current rows' data.
        list.forEach {
            it.patrolDo.forEach { patrolDo ->
                dos.add(
                    DebugDoX(
                        patrolDo.aerobic_pool,
                        patrolDo.detection_time,
                        patrolDo.do_sort,
                        patrolDo.do_type,
                        patrolDo.facultative_tank,
                        patrolDo.mbr
                    )
                )
            }
        }
    }

    /**
     * @desc 调试sv30检测
     */
    private fun setDebugSvData(list: MutableList<DebugSvListBean>) {
        // Appends every SV entry of every row to sv. The caller clears sv first.
        list.forEach {
            it.patrolSv.forEach { patrolSv ->
                sv.add(
                    DebugSv(
                        patrolSv.sv_aerobic_pool,
                        patrolSv.sv_detection_time,
                        patrolSv.sv_mbr,
                        patrolSv.sv_sort
                    )
                )
            }
        }
    }

    /**
     * @desc 调试操作调整
     */
    private fun setMniPulateData(list: MutableList<ManipulateDataBeanlListBean>) {
        // Rebuilds manipulate from each row's sub-data in row order. The caller clears manipulate
        // first so no entries appear twice.
        list.forEach {
            it.manipulateDataBean.forEach { manipulateData ->
                val date = Aeration(
                    manipulateData.duration,
                    manipulateData.end_time,
                    manipulateData.manipulate_sort,
                    manipulateData.manipulate_type,
                    manipulateData.start_time
                )
                manipulate.add(date)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setShowContent(content: String?) {
        // Non-empty content is shown in its block and the button gets the edit label. Empty
        // content hides the block and switches the button to the add label. Either way, the
        // confirm state is checked again.
        if (content!!.length > 0) {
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
     * 初始化工具栏
     */
    private fun setupTools() {
        // Builds the horizontal strip of section titles from the view model's tool list. Each item
        // gets the dp offsets set in the decoration below.
        val context = this
        val linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        val tools = requireViewModel().getToolsList()
        requireViewBinding().recyclerViewTitle.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = TordaTiaExt.getDp(14).toInt()
                    outRect.left = TordaTiaExt.getDp(16).toInt()
                    outRect.right = TordaTiaExt.getDp(6).toInt()
                    outRect.bottom = TordaTiaExt.getDp(14).toInt()
                }

            })
        }
        val operationInspectionAdapter: BaseAdapter<OpreationInspectionTitle> = OperationInspectionTitleAdapter()
        operationInspectionAdapter.setData(tools)
        // A tap marks only the tapped title as selected and redraws the strip. Indices 1 to 5
        // scroll to tvTitle1 to tvTitle5; any other index, including 0, scrolls to tvJc.
        operationInspectionAdapter.setOnItemClickListener(false) { selectIndex ->
            tools.forEachIndexed { index, _ ->
                tools[index].apply {
                    isSelect = index == selectIndex
                }
            }
            this.notifyDataSetChanged()
            // 滚动到所选分类的标题
            when(selectIndex){
                1->requireViewBinding().scrollView.scrollTo(0, requireViewBinding().tvTitle1.top)
                2->requireViewBinding().scrollView.scrollTo(0, requireViewBinding().tvTitle2.top)
                3->requireViewBinding().scrollView.scrollTo(0, requireViewBinding().tvTitle3.top)
                4->requireViewBinding().scrollView.scrollTo(0, requireViewBinding().tvTitle4.top)
                5->requireViewBinding().scrollView.scrollTo(0, requireViewBinding().tvTitle5.top)
                else -> requireViewBinding().scrollView.scrollTo(0, requireViewBinding().tvJc.top)
            }

        }

        requireViewBinding().recyclerViewTitle.adapter = operationInspectionAdapter

    }

    /**
     * @desc 根据填写状态更新确认按钮
     */
    @SuppressLint("SetTextI18n")
    private fun showBtnEvnet() {
        // Confirm is enabled and shown as selected only when all of these hold: station name,
        // date, sludge load and content are non-empty, and isAddData reports every row as edited.
        if (requireViewBinding().tvName.text.length>0&&
            requireViewBinding().tvQyDate.text.length>0&&
            requireViewBinding().etCl.text.toString().length>0&&
            isAddData()&&
            requireViewBinding().tvContent.text.length>0
        ){
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().btnQr.isSelected = true
        }else{
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
    }

    /**
     * Each branch runs only when the result code equals its request code. These are the codes used
     * by the launches in initEvent and setResultData.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==1001&&resultCode==1001){
            water_station_name = data?.getStringExtra("water_station_name").toString()
            water_station_id = data?.getStringExtra("water_station_id").toString()
            requireViewBinding().tvName.text = water_station_name
            showBtnEvnet()
        }
        if (requestCode==1002&&resultCode==1002){
            setShowContent(data?.getStringExtra("content"))
        }
        if (requestCode==1003&&resultCode==1003){
            val date = data?.getStringExtra("date")
            requireViewBinding().tvQyDate.text = date
            showBtnEvnet()
        }
        // Sections 1004 to 1007 follow the same steps: clear the flat list, parse the returned
        // JSON, store it in the row at the returned position (0 if the extra is missing), mark
        // that row edited, rebuild the flat list from all rows, hand the rows back to the adapter
        // and re-check confirm.
        if (requestCode==1004&&resultCode==1004){
            manipulate.clear()
            val name = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result = GsonUtil.getGson().fromJson(name, degbug_manipulate_data::class.java)
            manipulateBean?.let {
                it[position!!].manipulateDataBean = result
                it[position].isEdit = true
                setMniPulateData(it)
            }
            manipulateAdapter.setData(manipulateBean!!)
            showBtnEvnet()
        }
        if (requestCode==1005&&resultCode==1005){
            aerobicPool.clear()
            val name = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result = GsonUtil.getGson().fromJson(name, degbug_agentia::class.java)
            aerobicPoolBean?.let {
                it[position!!].patrolDo = result
                it[position].isEdit = true
                setAerobicData(it)
            }
            aerobicPoolAdapter.setData(aerobicPoolBean!!)
            showBtnEvnet()
        }
        if (requestCode==1006&&resultCode==1006){
            dos.clear()
            val name = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result = GsonUtil.getGson().fromJson(name, degbug_do::class.java)
            doBean?.let {
                it[position!!].patrolDo = result
                it[position].isEdit = true
                setDebugDoData(it)
            }
            doAdapter.setData(doBean!!)
            showBtnEvnet()
        }
        if (requestCode==1007&&resultCode==1007){
            sv.clear()
            val name = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result = GsonUtil.getGson().fromJson(name, degbug_sv::class.java)
            svBean?.let {
                it[position!!].patrolSv = result
                it[position].isEdit = true
                setDebugSvData(it)
            }
            svAdapter.setData(svBean!!)
            showBtnEvnet()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    /**
     * setupTools runs first, initData then fills the fields and adapters, and initEvent attaches
     * listeners last, so the initial setText on etCl does not reach the TextWatcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTools()
        initData()
        initEvent()
    }

    /**
     * Packs the message into the editor's extras: obj as "name", what as "type", arg1 as
     * "position", plus the item type and the row's JSON. A requestCode of -1 starts the editor
     * without expecting a result; the handler only passes 1004 to 1007.
     */
    fun setResultData(requestCode:Int,msg:Message,itemType:Int,name:String){
        val bundle = bundleOf(
            "name" to msg.obj.toString(),
            "type" to msg.what,
            "itemtype" to itemType,
            "position" to msg.arg1,
            "data" to name
        )
        val intent = Intent(this, InputDataActivity::class.java)
        intent.putExtras(bundle)
        if (requestCode == -1)
            startActivity(intent)
        else
            startActivityForResult(intent,requestCode)

    }

}
