/*
 * Collects one day's debug record for a water station and submits it as a single JSON body. The
 * record has four row sections (blower operations, aerobic pool dosing, DO concentration, SV/MBR),
 * plus a sludge-load value, a date and free-text content. Tapping a row sends a Message to
 * `handler`, which opens InputDataActivity with that row's JSON. onActivityResult writes the
 * returned data back into the row, marks it edited and rebuilds the flat list used for submission.
 * Back navigation saves a draft to shared preferences, which initData restores, and a successful
 * submit clears it; onCreate must run setupTools, initData, then initEvent.
 */
package com.solvanix.workbench.debugdata.ui

import android.annotation.SuppressLint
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
import com.tordatia.baselibrary.ktx.getDp
import com.tordatia.baselibrary.ktx.gson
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
import com.solvanix.workbench.debugdata.entity.degbug_agentia
import com.solvanix.workbench.debugdata.entity.degbug_do
import com.solvanix.workbench.debugdata.entity.degbug_manipulate_data
import com.solvanix.workbench.debugdata.entity.degbug_sv
import com.solvanix.workbench.operationinspection.adapter.OperationInspectionTitleAdapter
import com.solvanix.workbench.operationinspection.entity.OpreationInspectionTitle
import com.solvanix.workbench.operationinspection.ui.InputContentActivity

/**
 * Screen for entering and submitting debug data; every row edit goes out to InputDataActivity and
 * comes back through onActivityResult with request codes 1004 to 1007.
 */
class DebugInputDataActivity : BaseViewModelActivity<ActivityDebugInputBinding, DebugDataViewModel>() {


    /**
     * Each adapter is created on first access in initData, gets its row list and the shared
     * handler there, and is refreshed with setData after every returned edit.
     */
    private val manipulateAdapter by lazy { ManipulateDetailsAdapter(this) }
    private val aerobicPoolAdapter by lazy { AerobicPoolDetailsAdapter(this) }
    private val doAdapter by lazy { DoDetailsAdapter(this) }
    private val svAdapter by lazy { SvDetailsAdapter(this) }

    /**
     * Row lists backing the four adapters. Each row holds an isEdit flag and nested data. Both
     * branches of initData assign all four, so the force-unwraps that follow can rely on them
     * being non-null.
     */
    private var manipulateBean: MutableList<ManipulateDataBeanlListBean>? = null
    private var aerobicPoolBean: MutableList<AgentiaListBean>? = null
    private var doBean: MutableList<DebugDoListBean>? = null
    private var svBean: MutableList<DebugSvListBean>? = null

    /**
     * Flat lists built from the row lists and used for submission and for the saved draft. They
     * hold times without a date; the date from tvQyDate is added only when btnQr builds the
     * request.
     */
    private var manipulate: MutableList<Aeration> = ArrayList()
    private var aerobicPool: MutableList<AerobicPool> = ArrayList()
    private var dos: MutableList<DebugDoX> = ArrayList()
    private var sv: MutableList<DebugSv> = ArrayList()

    /**
     * Empties both draft keys and cancels the alarm with the same action and request code 1002
     * that saveData sets. An empty "debugData" value makes the next initData take the no-draft
     * branch.
     */
    fun cleanData() {
        SharedPreferencesUtils.setStringDate("debugData", "")
        SharedPreferencesUtils.setStringDate("water_station_name", "")
        AlarmTimerUtil.cancelAlarmTimer(
            this,
            "com.solvanix.workbench.debugdata",
            1002
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Starts loading the station list; the lySelectWaterstation click handler in initEvent
        // reads the result from workingWaterListBean.
        requireViewModel().queryWorkingtWaterStationList()
        requireViewBinding().tabLayout.tvBaseTitle.text = "调试数据录入"
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        requireViewBinding().btnYy.text = "增加"

        // A non-empty "debugData" entry is a saved draft; cleanData writes an empty string to mark
        // that no draft exists.
        if (SharedPreferencesUtils.getStringDate("debugData").isNotEmpty()) {
            val bean = gson.fromJson(SharedPreferencesUtils.getStringDate("debugData"), SubmitDeBugBean::class.java)
            // The station name is stored under its own key because SubmitDeBugBean carries only
            // the station id.
            water_station_name = SharedPreferencesUtils.getStringDate("water_station_name")
            water_station_id = bean.water_station_id
            // This pattern repeats for all four sections. A non-empty saved flat list is kept as
            // is, and the view model rebuilds display rows from it. An empty one gets the view
            // model's default empty rows.
            if (bean.manipulate_data.isNotEmpty()) {
                manipulate = bean.manipulate_data
                manipulateBean = requireViewModel().getSharedManipulateDataList(bean.manipulate_data)
            } else {
                manipulateBean = requireViewModel().getManipulateDataEmptyList()
            }
            if (bean.agentia.isNotEmpty()) {
                aerobicPool = bean.agentia
                aerobicPoolBean = requireViewModel().getSharedAgentiaDataList(bean.agentia)
            } else {
                aerobicPoolBean = requireViewModel().getAgentiaDataEmptyList()
            }
            if (bean.debug_do.isNotEmpty()) {
                dos = bean.debug_do
                doBean = requireViewModel().getSharedDebugDoDataList(bean.debug_do)
            } else {
                doBean = requireViewModel().getDebugDoDataEmptyList()
            }
            if (bean.debug_sv.isNotEmpty()) {
                sv = bean.debug_sv
                svBean = requireViewModel().getSharedDebugSvDataList(bean.debug_sv)
            } else {
                svBean = requireViewModel().getDebugSvDataEmptyList()
            }

            // The date is displayed with dots, so any dashes in the saved value are turned into
            // dots; every server call turns them back into dashes.
            if (bean.debug_time.toString().isNotEmpty()) {
                requireViewBinding().tvQyDate.text = bean.debug_time.toString().replace("-", ".")
            }
            if (bean.sludge_load.isNotEmpty()) {
                requireViewBinding().etCl.setText(bean.sludge_load)
            }
            if (water_station_id.isNotEmpty()) {
                requireViewBinding().tvName.text = water_station_name
            }
            // Re-checks the restored station and day with the server. A non-200 reply only shows
            // its message and leaves the form editable.
            if (water_station_id.isNotEmpty() && bean.debug_time.isNotEmpty()) {
                requireViewModel().verityDebugDataIsExist(
                    water_station_id,
                    requireViewBinding().tvQyDate.text.trim().toString().replace(".", "-")
                ) {
                    if (it.res_code != 200) {
                        it.res_msg?.shortToast()
                    }
                }
            }
            // setShowContent also calls showBtnEvnet, so the confirm button reflects the restored
            // draft as soon as it loads.
            setShowContent(bean.debug_detatil)
        } else {
            // Without a draft every section starts from default rows and confirm starts disabled,
            // because the form is incomplete.
            manipulateBean = requireViewModel().getManipulateDataEmptyList()
            aerobicPoolBean = requireViewModel().getAgentiaDataEmptyList()
            doBean = requireViewModel().getDebugDoDataEmptyList()
            svBean = requireViewModel().getDebugSvDataEmptyList()
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }

        // Single-column grids. Each adapter gets the handler, so a row click reaches handleMessage
        // with the section in msg.what and the row index in msg.arg1.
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

    }

    private fun initEvent() {
        // Sludge-load input is passed through MoneyValueFilter and capped at 7 characters.
        requireViewBinding().etCl.filters = arrayOf(MoneyValueFilter(), InputFilter.LengthFilter(7))

        // The back icon saves the draft before closing, just as onBackPressed does.
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            saveData()
            finish()
        }
        // A date can only be picked after a station is chosen. The current date text is passed to
        // the picker, and its result comes back under request code 1003.
        requireViewBinding().lyData.onClick {
            if (water_station_name.isNotEmpty()) {
                val extras = bundleOf("date" to requireViewBinding().tvQyDate.text)
                val intent = Intent(this@DebugInputDataActivity, SelectDateActivity::class.java)
                intent.putExtras(extras)
                startActivityForResult(intent, 1003)
            } else {
                "请先选择水站".shortToast()
            }
        }
        requireViewBinding().lySelectWaterstation.onClick {
            // Registers an observer on the station list loaded in initData and opens the picker
            // from inside the callback, so it opens only once a non-null list is available. The
            // result comes back under request code 1001.
            observerNotNull(requireViewModel().workingWaterListBean) { bean ->
                val workingWaterList = WorkingWaterList(bean)
                LogUtil.logE(workingWaterList.waterStationList.size)

                val mExtras = bundleOf(
                    "waterListBean" to workingWaterList
                )
                val mIntent = Intent(this@DebugInputDataActivity, WorkingWaterActivity::class.java)
                mIntent.putExtras(mExtras)
                startActivityForResult(mIntent, 1001)
            }

        }

        // Opens the content editor with the current text; the edited text returns under 1002 and
        // is handled by setShowContent.
        requireViewBinding().btnYy.onClick {
            val extras = bundleOf("content" to requireViewBinding().tvContent.text.toString())
            val intent = Intent(this@DebugInputDataActivity, InputContentActivity::class.java)
            intent.putExtras(extras)
            startActivityForResult(intent, 1002)
        }

        requireViewBinding().etCl.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Re-evaluates the confirm button on every sludge-load change, since a non-empty value
            // is one of its conditions.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showBtnEvnet()
            }

        })

        // Builds new lists for the request instead of changing the member lists. The draft and
        // later edits therefore keep their time-only values.
        requireViewBinding().btnQr.onClick {
            val manipulate = ArrayList<Aeration>()
            val aerobicPool = ArrayList<AerobicPool>()
            val dos = ArrayList<DebugDoX>()
            val sv = ArrayList<DebugSv>()

            // Each time field gets the displayed date, with dots turned into dashes, then a space,
            // then the stored time. The same prefix applies to end_time and start_time here and to
            // the time fields of the other three sections.
            for (aeration in this@DebugInputDataActivity.manipulate) {
                manipulate.add(
                    Aeration(
                        aeration.duration,
                        requireViewBinding().tvQyDate.text.toString()
                            .replace(".", "-") + " " + aeration.end_time,
                        aeration.manipulate_sort,
                        aeration.manipulate_type,
                        requireViewBinding().tvQyDate.text.toString()
                            .replace(".", "-") + " " + aeration.start_time
                    )
                )
            }
            for (pool in this@DebugInputDataActivity.aerobicPool) {
                aerobicPool.add(
                    AerobicPool(
                        pool.agentia_sort,
                        pool.medicate_quantity,
                        requireViewBinding().tvQyDate.text.toString()
                            .replace(".", "-") + " " + pool.medicate_time,
                        pool.pond_type
                    )
                )
            }

            for (x in this@DebugInputDataActivity.dos) {
                dos.add(
                    DebugDoX(
                        x.aerobic_pool,
                        requireViewBinding().tvQyDate.text.toString()
                            .replace(".", "-") + " " + x.detection_time,
                        x.do_sort,
                        x.do_type,
                        x.facultative_tank,
                        x.mbr
                    )
                )
            }

            for (item in this@DebugInputDataActivity.sv) {
                sv.add(
                    DebugSv(
                        item.sv_aerobic_pool,
                        requireViewBinding().tvQyDate.text.toString()
                            .replace(".", "-") + " " + item.sv_detection_time,
                        item.sv_mbr,
                        item.sv_sort
                    )
                )
            }

            // Arguments follow the same order as in saveData: content, date, sludge load, the four
            // sections, station id. Here the date is sent with dashes.
            val bean = SubmitDeBugBean(
                requireViewBinding().tvContent.text.toString().trim(),
                requireViewBinding().tvQyDate.text.toString().trim().replace(".", "-"),
                requireViewBinding().etCl.text.toString().trim(),
                manipulate,
                aerobicPool,
                dos,
                sv,
                water_station_id
            )
            val data = gson.toJson(bean)
            LogUtil.logE(data)
            // The progress indicator is hidden when the day check fails or when the save call
            // returns.
            showProgress()
            //判断这一天是否已存在数据
            requireViewModel().verityDebugDataIsExist(
                water_station_id,
                requireViewBinding().tvQyDate.text.toString().replace(".", "-")
            ) {
                // A 200 from the day check allows saveOrUpdateDebugData. Any other code stops here
                // and shows the server message.
                if (it.res_code == 200) {
                    requireViewModel().saveOrUpdateDebugData(
                        data
                    ) {
                        hideProgress()
                        // After a successful save, cleanData removes the draft and its alarm
                        // before the screen closes. The server message is shown whether or not the
                        // save succeeded.
                        if (it.res_code == 200) {
                            cleanData()
                            finish()
                        }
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
     * True only when every non-null row list is non-empty and each row is edited; a null list is
     * skipped. Example: doBean has three rows and one has isEdit false, so the result is false.
     * The loops do not stop early, and a false result can never turn back to true.
     */
    private fun isAddData(): Boolean {
        var isAdd = true
        doBean?.let {
            if (it.isEmpty()) {
                isAdd = false
            } else {
                for (o in it) {
                    if (!o.isEdit) {
                        isAdd = false
                    }
                }
            }
        }
        svBean?.let {
            if (it.isEmpty()) {
                isAdd = false
            } else {
                for (o in it) {
                    if (!o.isEdit) {
                        isAdd = false
                    }
                }
            }
        }
        manipulateBean?.let {
            if (it.isEmpty()) {
                isAdd = false
            } else {
                for (o in it) {
                    if (!o.isEdit) {
                        isAdd = false
                    }
                }
            }
        }
        aerobicPoolBean?.let {
            if (it.isEmpty()) {
                isAdd = false
            } else {
                for (o in it) {
                    if (!o.isEdit) {
                        isAdd = false
                    }
                }
            }
        }
        return isAdd
    }

    /**
     * Station id sent to the server and the name shown in tvName; both are set from the station
     * picker result or from the saved draft.
     */
    private var water_station_id = ""//提交至后台的水站ID
    private var water_station_name = ""//水站名称

    /**
     * Writes the current form as a draft, then schedules the reminder alarm unless the form is
     * completely empty.
     */
    @SuppressLint("SetTextI18n")
    private fun saveData() {
        // The date is stored as displayed, with dots; initData accepts either form when it
        // restores it.
        val bean = SubmitDeBugBean(
            requireViewBinding().tvContent.text.toString().trim(),
            requireViewBinding().tvQyDate.text.toString().trim(),
            requireViewBinding().etCl.text.toString().trim(),
            manipulate,
            aerobicPool,
            dos,
            sv,
            water_station_id
        )
        SharedPreferencesUtils.setStringDate(
            "debugData",
            gson.toJson(bean)
        )
        SharedPreferencesUtils.setStringDate("water_station_name", water_station_name)
        // The draft is already written at this point. This check only skips the alarm when
        // station, date, sludge load and content are all empty and isAddData is false.
        if (requireViewBinding().tvName.text.length == 0
            && requireViewBinding().tvQyDate.text.length == 0
            && requireViewBinding().etCl.text.toString().isEmpty()
            && !isAddData()
            && requireViewBinding().tvContent.text.length == 0
        ) {
            return
        }
        // 取消现有的定时器
        AlarmTimerUtil.cancelAlarmTimer(
            this,
            "com.solvanix.workbench.debugdata",
            1002
        )
        // Cancelling first and then setting with the same action and request code 1002 leaves at
        // most one pending reminder. cleanData cancels it with the same pair.
        val intent = Intent(this, AlarmReceiver::class.java)
        intent.action = "com.solvanix.workbench.debugdata"
        intent.putExtra("type", "调试")
        AlarmTimerUtil.setAlarmTimer(this, intent, 1002)
    }

    /**
     * Appends one AerobicPool per dosing entry across all rows. It does not clear the list, so the
     * 1005 branch empties aerobicPool before calling it. The same holds for the three methods
     * below.
     */
    private fun setAerobicData(list: MutableList<AgentiaListBean>) {
        for (o in list) {
            for (item in o.patrolDo) {
                aerobicPool.add(
                    AerobicPool(
                        item.agentia_sort,
                        item.medicate_quantity,
                        item.medicate_time,
                        item.pond_type
                    )
                )
            }
        }
    }

    /**
     * Flattens every row's DO entries into dos. The 1006 branch clears dos first so entries are
     * not duplicated.
     */
    private fun setDebugDoData(list: MutableList<DebugDoListBean>) {
        for (o in list) {
            for (item in o.patrolDo) {
                dos.add(
                    DebugDoX(
                        item.aerobic_pool,
                        item.detection_time,
                        item.do_sort,
                        item.do_type,
                        item.facultative_tank,
                        item.mbr
                    )
                )
            }
        }
    }

    /**
     * Flattens every row's SV entries into sv. The 1007 branch clears sv first.
     */
    private fun setDebugSvData(list: MutableList<DebugSvListBean>) {
        for (o in list) {
            for (item in o.patrolSv) {
                sv.add(
                    DebugSv(
                        item.sv_aerobic_pool,
                        item.sv_detection_time,
                        item.sv_mbr,
                        item.sv_sort
                    )
                )
            }
        }
    }

    /**
     * Flattens every row's blower entries into manipulate. The 1004 branch clears manipulate
     * first.
     */
    private fun setMniPulateData(list: MutableList<ManipulateDataBeanlListBean>) {
        for (o in list) {
            for (item in o.manipulateDataBean) {
                manipulate.add(
                    Aeration(
                        item.duration,
                        item.end_time,
                        item.manipulate_sort,
                        item.manipulate_type,
                        item.start_time
                    )
                )
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setShowContent(content: String?) {
        // The content must be non-null. Non-empty text shows the content block and changes the
        // button label; empty text hides it and restores the original label.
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
     * Builds the horizontal strip of section titles. Clicking a title marks only that one selected
     * and scrolls the form to its section.
     */
    private fun setupTools() {
        val layoutManage = LinearLayoutManager(this)
        layoutManage.orientation = LinearLayoutManager.HORIZONTAL
        val data = requireViewModel().getToolsList()
        requireViewBinding().recyclerViewTitle.let {
            it.layoutManager = layoutManage
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)

                    // Item spacing is converted from dp to pixels through getDp.
                    outRect.top = getDp(14).toInt()
                    outRect.left = getDp(16).toInt()
                    outRect.right = getDp(6).toInt()
                    outRect.bottom = getDp(14).toInt()
                }
            })
            val trainReviewAdapter = OperationInspectionTitleAdapter()
            trainReviewAdapter.setData(data)
            trainReviewAdapter.setOnItemClickListener(false) {
                // Sets isSelect so that exactly one title, the clicked index, is selected.
                data.forEachIndexed { index: Int, record: OpreationInspectionTitle ->
                    record.isSelect = index == it
                }
                notifyDataSetChanged()
                // Indexes 1 to 5 scroll to tvTitle1 to tvTitle5. Any other index, including 0,
                // scrolls to tvJc.
                when (it) {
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
                    5 -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvTitle5.top)
                    }
                    else -> {
                        requireViewBinding().scrollView.smoothScrollTo(0, requireViewBinding().tvJc.top)
                    }
                }
            }
            it.adapter = trainReviewAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showBtnEvnet() {
        // Confirm is enabled only when station, date, sludge load and content are all non-empty
        // and isAddData is true. isSelected mirrors isEnabled so the button's look follows its
        // state.
        if (requireViewBinding().tvName.text.length > 0
            && requireViewBinding().tvQyDate.text.length > 0
            && requireViewBinding().etCl.text.toString().isNotEmpty()
            && isAddData()
            && requireViewBinding().tvContent.text.length > 0
        ) {
            requireViewBinding().btnQr.isEnabled = true
            requireViewBinding().btnQr.isSelected = true
        } else {
            requireViewBinding().btnQr.isEnabled = false
            requireViewBinding().btnQr.isSelected = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == 1001) {
            water_station_name = data?.getStringExtra("water_station_name").toString()
            water_station_id = data?.getStringExtra("water_station_id").toString()
            requireViewBinding().tvName.text = water_station_name
            showBtnEvnet()
            // Checks the new station against an already chosen date. A non-200 reply only shows
            // its message.
            if (requireViewBinding().tvQyDate.text.length > 0) {
                requireViewModel().verityDebugDataIsExist(
                    water_station_id,
                    requireViewBinding().tvQyDate.text.toString().replace(".", "-")
                ) {
                    if (it.res_code != 200) {
                        it.res_msg?.shortToast()
                    }
                }
            }
        }
        if (requestCode == 1002 && resultCode == 1002) {
            // 在这里获取返回的数据
            val content = data?.getStringExtra("content")
            // setShowContent updates the content block and refreshes the confirm button.
            setShowContent(content)
        }
        if (requestCode == 1003 && resultCode == 1003) {
            // 在这里获取返回的数据
            requireViewBinding().tvQyDate.text = data?.getStringExtra("date")
            showBtnEvnet()
        }
        if (requestCode == 1004 && resultCode == 1004) {
            // The list is cleared first because setMniPulateData appends. Without the clear,
            // entries from earlier edits would be added again.
            manipulate.clear()
            // 在这里获取返回的数据
            val content = data?.getStringExtra("data")
            // The row index echoes the position that setResultData sent; it defaults to 0 if
            // missing.
            val position = data?.getIntExtra("position", 0)
            val result = gson.fromJson(
                content,
                degbug_manipulate_data::class.java
            )
            if (manipulateBean != null) {
                // Replaces only the edited row's data and marks it edited, then rebuilds the whole
                // flat list from every row.
                manipulateBean?.get(position!!)?.manipulateDataBean = result
                manipulateBean?.get(position!!)?.isEdit = true
                setMniPulateData(manipulateBean!!)
            }
            manipulateAdapter.setData(manipulateBean!!)
            showBtnEvnet()
        }

        if (requestCode == 1005 && resultCode == 1005) {
            // Same pattern as 1004, for dosing rows: clear, replace the row's patrolDo, mark it
            // edited, rebuild aerobicPool.
            aerobicPool.clear()
            // 在这里获取返回的数据
            val content = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result =
                gson.fromJson(content, degbug_agentia::class.java)
            if (aerobicPoolBean != null) {
                aerobicPoolBean?.get(position!!)?.patrolDo = result
                aerobicPoolBean?.get(position!!)?.isEdit = true
                setAerobicData(aerobicPoolBean!!)
            }
            aerobicPoolAdapter.setData(aerobicPoolBean!!)
            showBtnEvnet()
        }
        if (requestCode == 1006 && resultCode == 1006) {
            // Same pattern for DO rows: clear dos, replace the row's patrolDo, mark it edited,
            // rebuild from doBean.
            dos.clear()
            // 在这里获取返回的数据
            val content = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result = gson.fromJson(content, degbug_do::class.java)
            if (doBean != null) {
                doBean?.get(position!!)?.patrolDo = result
                doBean?.get(position!!)?.isEdit = true
                setDebugDoData(doBean!!)
            }
            doAdapter.setData(doBean!!)
            showBtnEvnet()
        }
        if (requestCode == 1007 && resultCode == 1007) {
            // Same pattern for SV rows: clear sv, replace the row's patrolSv, mark it edited,
            // rebuild from svBean.
            sv.clear()
            // 在这里获取返回的数据
            val content = data?.getStringExtra("data")
            val position = data?.getIntExtra("position", 0)
            val result =
                gson.fromJson(content, degbug_sv::class.java)
            if (svBean != null) {
                svBean?.get(position!!)?.patrolSv = result
                svBean?.get(position!!)?.isEdit = true
                setDebugSvData(svBean!!)
            }
            svAdapter.setData(svBean!!)
            showBtnEvnet()
        }
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {//鼓风机操作
                    setResultData(
                        1004,
                        msg,
                        msg.arg2,
                        gson.toJson(manipulateBean!![msg.arg1].manipulateDataBean)
                    )
                }
                1 -> {//好氧池投放药剂量
                    setResultData(
                        1005,
                        msg,
                        msg.arg2,
                        gson.toJson(aerobicPoolBean!![msg.arg1].patrolDo)
                    )
                }
                2 -> {//曝气池DO浓度
                    setResultData(
                        1006,
                        msg,
                        msg.arg2,
                        gson.toJson(doBean!![msg.arg1].patrolDo)
                    )
                }
                // SV rows always pass item type 0 instead of msg.arg2.
                3 -> {//曝气池SV,MBR
                    setResultData(
                        1007,
                        msg,
                        0,
                        gson.toJson(svBean!![msg.arg1].patrolSv)
                    )
                }
            }
        }
    }

    /**
     * Packs name, section (msg.what), item type, row position and the row's JSON into extras for
     * InputDataActivity. A requestCode of -1 starts it without expecting a result.
     */
    fun setResultData(requestCode: Int, msg: Message, type: Int, data: String) {
        val name = msg.obj.toString()
        val pType = msg.what
        val position = msg.arg1
        val extras = bundleOf(
            "name" to name,
            "type" to pType,
            "itemtype" to type,
            "position" to position,
            "data" to data
        )
        val intent = Intent(this, InputDataActivity::class.java)
        intent.putExtras(extras)
        if (requestCode == -1) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }

    }

    /**
     * The system back path also saves the draft, matching the back icon.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        saveData()
    }

    /**
     * setupTools and initData run before initEvent, so adapters, rows and restored fields exist
     * before any listener can fire. handler is a property, already initialized when initData
     * passes it to the adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTools()
        initData()
        initEvent()
    }

}
