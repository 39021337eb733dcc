/*
 * Lets the user enter or edit a list of inspection rows of one of three record kinds, chosen by
 * the type extra, and returns them to the caller as JSON. initData fills listItem either by
 * parsing the incoming JSON through editData or by adding one blank row through addData, then
 * gives the list to the adapter. The adapter reports clicks and edits as Handler messages. After
 * each change showBtn enables the confirm button only when every field holds a value. Time fields
 * are filled by SelectTimeActivity and written back in onActivityResult, and confirming runs
 * resultIntent, which serializes the rows, sets a result code and finishes.
 */
package com.solvanix.workbench.operationinspection.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.solvanix.workbench.R
import com.solvanix.workbench.Laboratory.ui.SelectTimeActivity
import com.solvanix.workbench.databinding.ActivityInputDataBinding
import com.solvanix.workbench.operationinspection.aac.OperationInspectionViewModel
import com.solvanix.workbench.operationinspection.adapter.InputOperationDataAdapter
import com.solvanix.workbench.operationinspection.entity.InputBean
import com.solvanix.workbench.operationinspection.entity.PatrolDo
import com.solvanix.workbench.operationinspection.entity.PatrolDoBean
import com.solvanix.workbench.operationinspection.entity.PatrolSv
import com.solvanix.workbench.operationinspection.entity.PatrolSvBean
import com.solvanix.workbench.operationinspection.entity.WaterQuality
import com.solvanix.workbench.operationinspection.entity.WaterQualityBean
import com.solvanix.workbench.operationinspection.entity.patrol_do
import com.solvanix.workbench.operationinspection.entity.patrol_sv
import com.solvanix.workbench.operationinspection.entity.water_quality

class InputDataActivity : BaseViewModelActivity<ActivityInputDataBinding, OperationInspectionViewModel>() {

    /**
     * Title shown in the header bar; an empty string when the extra is missing.
     */
    private val name: String by lazy {
        intent.getStringExtra("name") ?: ""
    }
    /**
     * Selects the record kind, 0, 1 or 2, in addData, editData and resultIntent.
     */
    private val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }
    /**
     * Never read for logic here; only echoed back in the result intent.
     */
    private val position: Int by lazy {
        intent.getIntExtra("position", 0)
    }
    /**
     * JSON of existing rows; an empty string or "[]" means a new entry starts with one blank row.
     */
    private val data: String by lazy {
        intent.getStringExtra("data") ?: ""
    }
    /**
     * Passed to the view model row builders and stored in PatrolDo and WaterQuality results.
     */
    private val itemtype: Int by lazy {
        intent.getIntExtra("itemtype", 0)
    }

    /**
     * The single list of rows; the adapter only sees changes after setData is called again.
     */
    private var listItem: MutableList<InputBean> = mutableListOf()
    private lateinit var mAdapterOperation: InputOperationDataAdapter
    /**
     * Row and field indices saved on a row click and read back when the time picker returns.
     */
    private var selectedRow: Int = 0
    private var selectedField: Int = 0

    // Receives item events from the adapter (row click, delete, add, text change)
    private val handler: Handler = object : Handler() {
        // For ly_item, arg1 is the row and arg2 the field; for tv_delet, arg1 is the row to
        // remove.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                R.id.ly_item->{
                    selectedRow = msg.arg1
                    selectedField = msg.arg2
                    val intent = Intent(this@InputDataActivity, SelectTimeActivity::class.java)
                    intent.putExtras(bundleOf())
                    startActivityForResult(intent, 1002)
                }
                // With every row deleted, showBtn finds no empty field and enables confirmation,
                // so "[]" can be returned.
                R.id.tv_delet -> {
                    listItem.removeAt(msg.arg1)
                    mAdapterOperation.setData(listItem)
                    showBtn()
                }
                R.id.tv_add->{
                    addData()
                    mAdapterOperation.setData(listItem)
                    showBtn()
                }
                // Both messages only re-check whether every field is filled; onActivityResult
                // sends 1000.
                1000,R.id.et_tab->{
                    showBtn()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this)
        // initData must run first because it creates mAdapterOperation, which the handler and the
        // confirm path use.
        initData()
        initEvent()
    }

    /**
     * Appends a row whose fields come from the view model template for type and itemtype, and
     * disables confirm. On the add-button path showBtn runs right after and re-evaluates, but on
     * first load the button stays disabled.
     */
    private fun addData() {
        val input = when (type) {
            0 ->{
                InputBean(true, requireViewModel().getInputTypeListItem(0, itemtype))
            }
            1 ->{
                InputBean(true, requireViewModel().getInputTypeListItem(1, itemtype))
            }
            2 ->{
                InputBean(true, requireViewModel().getInputTypeListItem(2, itemtype))
            }
            else -> Unit
        }
        listItem.add(input as InputBean)
        requireViewBinding().btnQr.isSelected = false
        requireViewBinding().btnQr.isEnabled = false
    }
    /**
     * Parses data with the list class of the current kind and turns each bean into one row. Kind 1
     * passes 0 and kind 2 passes 3 to the view model instead of itemtype.
     */
    private fun editData() {
        when (type) {
            0 ->{
                var input = GsonUtil.getGson().fromJson(data, patrol_do::class.java)
                for (item in input){
                    var it:PatrolDoBean = item
                    var input = InputBean(true, requireViewModel().getInputPatrolDoData(itemtype,it))
                    listItem.add(input)
                }
            }
            1 ->{
                var input = GsonUtil.getGson().fromJson(data, patrol_sv::class.java)
                for (item in input){
                    var it: PatrolSvBean = item
                    var input = InputBean(true, requireViewModel().getInputPatrolSvoData(0,it))
                    listItem.add(input)
                }
            }
            2 ->{
                var input = GsonUtil.getGson().fromJson(data, water_quality::class.java)
                for (item in input){
                    var it:WaterQualityBean = item
                    var input = InputBean(true, requireViewModel().getInputWaterQualityData(3,it))
                    listItem.add(input)
                }
            }
        }
    }

    private fun initData() {
        requireViewBinding().tabLayout.tvBaseTitle.text = name
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE
        mAdapterOperation = InputOperationDataAdapter(type, this)
        listItem.clear()
        // Data such as "[]" counts as empty and gives one blank row; existing rows start with
        // confirm enabled.
        if (data.isNotEmpty() && data!="[]") {
            requireViewBinding().btnQr.isSelected = true
            requireViewBinding().btnQr.isEnabled = true
            editData()
        } else {
            addData()
        }

        mAdapterOperation.setData(listItem)
        // The handler is attached after the data, so events go to the callback above.
        mAdapterOperation.setHandler(handler)
        val recyclerView = requireViewBinding().recyclerView
        // A one-column grid, which lays rows out as a vertical list.
        recyclerView.layoutManager = GridLayoutManager(this, 1)
        recyclerView.adapter = mAdapterOperation
    }

    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        requireViewBinding().btnQr.onClick {
            resultIntent()
        }
    }

    private fun resultIntent() {
        when (type) {
            0 ->{
                val listData = mutableListOf<PatrolDo>()
                // A 1-based order number, so three rows get 1, 2 and 3.
                var i = 1
                for (item in listItem) {
                    val it = PatrolDo(item.inputBeanItem[0].value, item.inputBeanItem[1].value.toDouble(), item.inputBeanItem[2].value.toDouble(), item.inputBeanItem[3].value.toDouble(),itemtype,i)
                    listData.add(it)
                    i++
                }
                val json: String = GsonUtil.getGson().toJson(listData)
                // The launching intent is reused as the result, so its other extras travel back
                // while position and data are overwritten.
                intent.putExtra("position", position)
                intent.putExtra("data", json)
                setResult(1004, intent)
            }
            1 -> {
                val listData = mutableListOf<PatrolSv>()
                var i = 1
                for (item in listItem) {
                    val it = PatrolSv(item.inputBeanItem[0].value,item.inputBeanItem[1].value.toDouble(),item.inputBeanItem[2].value.toDouble(),i)
                    listData.add(it)
                    i++
                }
                val json: String = GsonUtil.getGson().toJson(listData)
                intent.putExtra("position", position)
                intent.putExtra("data", json)
                setResult(1005, intent)
            }
            2 ->{
                val listData = mutableListOf<WaterQuality>()
                for (item in listItem) {
                    val it = WaterQuality(item.inputBeanItem[0].value.toDouble(),item.inputBeanItem[1].value.toDouble(),item.inputBeanItem[2].value.toDouble(),itemtype)
                    listData.add(it)
                }
                val json: String = GsonUtil.getGson().toJson(listData)
                intent.putExtra("position", position)
                intent.putExtra("data", json)
                setResult(1006, intent)
            }
        }

        // Finishes in every case; a type outside 0 to 2 finishes without setting a result.
        finish()
    }

    /**
     * Sets isShow false if any field of any row is empty. For example, rows ["a","1"] and ["b",""]
     * disable the button, and filling the last field enables it.
     */
    private fun showBtn() {
        var isShow = true
        for (item in listItem) {
            for (it in item.inputBeanItem) {
                if (it.value.isEmpty()) {
                    isShow = false
                }
            }
        }
        if (isShow) {
            requireViewBinding().btnQr.isSelected = true
            requireViewBinding().btnQr.isEnabled = true
        } else {
            requireViewBinding().btnQr.isSelected = false
            requireViewBinding().btnQr.isEnabled = false
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only accepted when the picker answers with result code 1002 to request 1002.
        if(requestCode==1002&&resultCode==1002){
            var time = data?.getStringExtra("time")
            // selectedRow and selectedField were saved when the row was clicked, so the returned
            // time goes into the field that was tapped.
            listItem[selectedRow].inputBeanItem[selectedField].value = time.toString()
            mAdapterOperation.setData(listItem)
            // Re-checks the confirm state through the handler once the picked time is stored.
            handler.sendEmptyMessage(1000)
        }
    }
}
