/*
 * Lets the user enter or edit a list of debug-data rows of one of four kinds, then returns them as
 * JSON to the screen that opened it. The launching Intent supplies the kind, a starting JSON list,
 * a position to echo back and a value passed into every row. Rows live in listItem and are shown
 * by InputDebugDataAdapter, which reports taps, deletions, additions and edits through messages to
 * handler. Time fields are filled by starting SelectTimeActivity and writing its reply into the
 * field last recorded by handler. The confirm button is enabled only while showBtn finds every
 * field filled, and resultIntent converts the rows back into beans for the matching kind.
 */
package com.solvanix.workbench.debugdata.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager

import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.jsonTo
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.ktx.toJson
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.SoftKeyInputHidWidget
import com.solvanix.workbench.R
import com.solvanix.workbench.Laboratory.ui.SelectTimeActivity
import com.solvanix.workbench.databinding.ActivityInputDataBinding
import com.solvanix.workbench.debugdata.aac.DebugDataViewModel
import com.solvanix.workbench.debugdata.adapter.InputDebugDataAdapter
import com.solvanix.workbench.debugdata.entity.Agentiaean
import com.solvanix.workbench.debugdata.entity.DebugDoBean
import com.solvanix.workbench.debugdata.entity.DebugSvBean
import com.solvanix.workbench.debugdata.entity.ManipulateDataBean
import com.solvanix.workbench.debugdata.entity.degbug_agentia
import com.solvanix.workbench.debugdata.entity.degbug_do
import com.solvanix.workbench.debugdata.entity.degbug_manipulate_data
import com.solvanix.workbench.debugdata.entity.degbug_sv
import com.solvanix.workbench.operationinspection.entity.InputBean

class InputDataActivity : BaseViewModelActivity<ActivityInputDataBinding,DebugDataViewModel>(){

    /**
     * Screen title, shown in the title bar; a missing extra gives an empty title.
     */
    private val name by lazy {
        intent.getStringExtra("name")?:""
    }
    /**
     * Selects the bean kind for addData, editData and resultIntent: 0 manipulate data, 1 agentia,
     * 2 DO, 3 SV; any other value leaves the list empty and sets no result.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    private val itemtype by lazy {
        intent.getIntExtra("itemtype", 0)
    }
    private val position by lazy {
        intent.getIntExtra("position", 0)
    }

    /**
     * JSON list of existing rows; empty or "[]" means a new entry with one blank row.
     */
    private val data by lazy {
        intent.getStringExtra("data")?:""
    }

    private var mAdapterOperation: InputDebugDataAdapter? = null

    /**
     * Rows being edited; the adapter is handed this list again after every change.
     */
    private var listItem = mutableListOf<InputBean>()

    private var titleName = ""
    /**
     * Row and field of the last tapped time field, set in handler and read in onActivityResult, so
     * a tap must come before the picker returns.
     */
    private var selectedRow = 0
    private var selectedField = 0

    /**
     * Reads msg.what as the id of the tapped view, or 1000 for a recheck after a picked time; arg1
     * is the row index and, for item taps, arg2 the field index and obj the field title.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                R.id.ly_item -> {
                    selectedRow = msg.arg1
                    selectedField = msg.arg2
                    this@InputDataActivity.titleName = msg.obj.toString()
                    // Both the first and the third branch open the picker with no preset time.
                    if (titleName == "开始"){
                        startActivityForResult(
                            Intent(this@InputDataActivity, SelectTimeActivity::class.java).putExtras(bundleOf()),
                            1002
                        )
                    }else if (titleName == "结束"){
                        // For the other matched title, the value of the field just before it in
                        // the same row is sent as the picker's preset; when it is empty the picker
                        // is not opened and a toast is shown instead.
                        val time = listItem[selectedRow].inputBeanItem[selectedField-1].value
                        if (time.isNotEmpty()){
                            startActivityForResult(
                                Intent(this@InputDataActivity, SelectTimeActivity::class.java)
                                    .putExtras(bundleOf("time" to time)),
                                1002
                            )
                        }else{
                            "请选择开始时间".shortToast()
                        }

                    }else{
                        startActivityForResult(
                            Intent(this@InputDataActivity, SelectTimeActivity::class.java).putExtras(bundleOf()),
                            1002
                        )
                    }
                }
                R.id.tv_delet -> {
                    // arg1 is the row index in listItem.
                    listItem.removeAt(msg.arg1)
                    mAdapterOperation!!.setData(listItem)
                    showBtn()
                }
                R.id.tv_add -> {
                    addData()
                    mAdapterOperation!!.setData(listItem)
                    showBtn()
                }
                1000 ->{
                    showBtn()
                }
                R.id.et_tab ->{
                    showBtn()
                }
            }


        }
    }

    /**
     * Appends one row whose blank fields come from the view model for this type and itemtype, then
     * disables the confirm button because the new row is still empty.
     */
    private fun addData() {

        when (type) {
            0 -> {
                listItem.add(
                    InputBean(
                        true,
                        requireViewModel().getInputTypeListItem(0, itemtype)
                    )
                )
            }
            1 -> {
                listItem.add(
                    InputBean(
                        true,
                        requireViewModel().getInputTypeListItem(1, itemtype)
                    )
                )
            }
            2 -> {
                listItem.add(
                    InputBean(
                        true,
                        requireViewModel().getInputTypeListItem(2, itemtype)
                    )
                )
            }
            3 -> {
                listItem.add(
                    InputBean(
                        true,
                        requireViewModel().getInputTypeListItem(3, itemtype)
                    )
                )
            }

        }
        requireViewBinding().btnQr.isSelected = false
        requireViewBinding().btnQr.isEnabled = false
    }

    /**
     * Builds one row per element of the parsed data, letting the view model fill the row's fields
     * from the stored bean; the element index is ignored.
     */
    private fun editData() {
        when (type) {
            0 -> {
                data.jsonTo<ManipulateDataBean>().forEachIndexed { _, debugSvBean ->
                    listItem.add(
                        InputBean(true,
                            requireViewModel().getManipulateData(itemtype,debugSvBean)
                        )
                    )
                }
            }
            1 -> {
                data.jsonTo<Agentiaean>().forEachIndexed { _, agentiaean ->
                    listItem.add(
                        InputBean(
                            true,
                            requireViewModel().getAgentiaData(itemtype, agentiaean)
                        )
                    )
                }
            }
            2 -> {
                data.jsonTo<DebugDoBean>().forEachIndexed { _, debugDoBean ->
                    listItem.add(
                        InputBean(
                            true,
                            requireViewModel().getDebugDoData(itemtype,debugDoBean)
                        )
                    )
                }
            }
            3 -> {
                data.jsonTo<DebugSvBean>().forEachIndexed { _, debugSvBean ->
                    listItem.add(
                        InputBean(true,
                            requireViewModel().getDebugSvData(itemtype,debugSvBean)
                        )
                    )
                }
            }

        }
    }

    /**
     * The confirm button is enabled up front in edit mode, since stored rows are taken to be
     * complete, and disabled by addData in new mode; the adapter gets the list and handler before
     * being attached to the single-column grid.
     */
    private fun initData() {

        requireViewBinding().tabLayout.tvBaseTitle.text = name
        requireViewBinding().tabLayout.ivBaseLeft.visibility = View.VISIBLE

        mAdapterOperation = InputDebugDataAdapter(type,this)
        listItem.clear()

        if (data.isNotEmpty() && data != "[]"){
            requireViewBinding().btnQr.isSelected = true
            requireViewBinding().btnQr.isEnabled = true
            editData()

        }else{
            addData()
        }

        mAdapterOperation!!.setData(listItem)
        mAdapterOperation!!.setHandler(handler)
        requireViewBinding().recyclerView.layoutManager = GridLayoutManager(this, 1)
        requireViewBinding().recyclerView.adapter = mAdapterOperation
    }


    private fun initEvent() {
        requireViewBinding().tabLayout.ivBaseLeft.onClick {
            finish()
        }
        requireViewBinding().btnQr.onClick {
            resultIntent()
        }
    }

    /**
     * Maps each row back to a bean by field position, numbering rows from 1 in list order, puts
     * position and the JSON list on the activity's own launching Intent, sets a result code per
     * type and finishes.
     */
    private fun resultIntent() {

        when (type) {
            0 -> {
                val list = mutableListOf<ManipulateDataBean>()
                listItem.forEachIndexed { index, inputBean ->
                    val date1 = if (inputBean.inputBeanItem[0].value.contains("-")){
                        TimeUtils.getDatelongMills("yyyy-MM-dd HH:mm"
                            ,inputBean.inputBeanItem[0].value)
                    }else{
                        TimeUtils.getDatelongMills("HH:mm"
                                          ,inputBean.inputBeanItem[0].value)
                    }
                    val date2 = if (inputBean.inputBeanItem[1].value.contains("-")){
                        TimeUtils.getDatelongMills("yyyy-MM-dd HH:mm"
                            ,inputBean.inputBeanItem[1].value)
                    }else{
                        TimeUtils.getDatelongMills("HH:mm"
                            ,inputBean.inputBeanItem[1].value)
                    }
                    // The row is kept only when getOffectMinutes(date2, date1) returns more than
                    // zero, and that number is stored in the bean.
                    val mb =
                        TimeUtils.getOffectMinutes(date2,date1)
                    if (mb > 0){
                        list.add(
                            ManipulateDataBean(
                                inputBean.inputBeanItem[0].value,
                                inputBean.inputBeanItem[1].value,
                                mb,
                                itemtype,
                                index+1
                            )
                        )
                    }else{
                        "开始时间不能小于等于结束时间".shortToast()
                        // This return leaves resultIntent, not only the lambda, so no result is
                        // set, the screen stays open and rows already converted are dropped.
                        return
                    }
                }
                val toJson = list.toJson
                intent.putExtra("position", position)
                intent.putExtra("data", toJson)
                setResult(1004, intent)
            }
            1 -> {
                val list = mutableListOf<Agentiaean>()
                listItem.forEachIndexed { index, inputBean ->
                    list.add(
                        Agentiaean(
                            inputBean.inputBeanItem[0].value,
                            inputBean.inputBeanItem[1].value.toDouble(),
                            itemtype,
                            index+1
                        )
                    )

                }
                val toJson = list.toJson
                intent.putExtra("position", position)
                intent.putExtra("data", toJson)
                setResult(1005, intent)
            }
            2 -> {
                val list = mutableListOf<DebugDoBean>()
                listItem.forEachIndexed { index, inputBean ->
                    list.add(
                        DebugDoBean(
                            inputBean.inputBeanItem[0].value,
                            inputBean.inputBeanItem[1].value.toDouble(),
                            inputBean.inputBeanItem[2].value.toDouble(),
                            inputBean.inputBeanItem[3].value.toDouble(),
                            itemtype,
                            index+1
                        )
                    )

                }
                val toJson = list.toJson
                intent.putExtra("position", position)
                intent.putExtra("data", toJson)
                setResult(1006, intent)
            }
            3 -> {
                val list = mutableListOf<DebugSvBean>()
                listItem.forEachIndexed { index, inputBean ->
                    list.add(
                        DebugSvBean(
                            inputBean.inputBeanItem[0].value,
                            inputBean.inputBeanItem[1].value.toDouble(),
                            inputBean.inputBeanItem[2].value.toDouble(),
                            index+1
                        )
                    )

                }
                val toJson = list.toJson
                intent.putExtra("position", position)
                intent.putExtra("data", toJson)
                setResult(1007, intent)
            }
        }



        finish()
    }

    /**
     * Enables the button only when every field of every row is non-empty; with no rows, for
     * example after deleting the last one, the loop never clears the flag and the button is
     * enabled.
     */
    private fun showBtn() {
        var isSreach = true
        listItem.forEach {
            it.inputBeanItem.forEach { inputBeanItem ->
                if (inputBeanItem.value.isEmpty()){
                    isSreach = false
                }
            }
        }
        if (isSreach) {
            requireViewBinding().btnQr.isSelected = true
            requireViewBinding().btnQr.isEnabled = true
        } else{
            requireViewBinding().btnQr.isSelected = false
            requireViewBinding().btnQr.isEnabled = false
        }
    }

    /**
     * Only a reply with result code 1002 to request 1002 is applied; it overwrites the field saved
     * by the last item tap, then sends 1000 to handler so the button state is rechecked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1002 -> {
                if ( resultCode == 1002){
                    val time = data?.getStringExtra("time")
                    // If the reply carries no "time" extra, toString on the null value stores the
                    // text "null", which showBtn counts as filled.
                    listItem[selectedRow].inputBeanItem[selectedField].value = time.toString()
                    mAdapterOperation!!.setData(listItem)
                    handler.sendEmptyMessage(1000)
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftKeyInputHidWidget.assistActivity(this)
        // initData must run first so the adapter and list exist before the click handlers can
        // reach resultIntent.
        initData()
        initEvent()
    }


}
