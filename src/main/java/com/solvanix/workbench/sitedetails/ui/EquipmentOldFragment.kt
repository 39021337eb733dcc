/*
 * Shows a water station's equipment in a two-column grid and lets the user switch the station
 * between two run modes and send one-key start or stop commands over MQTT. onLazyLoad sets up the
 * list, appends the station number to the update and control topics, connects the MQTT helper and
 * registers the list observer. onResume and each accepted message on the update topic both
 * re-request the equipment list through the view model. The observer copies the mode, the
 * start/stop state and the command parameters from the function list into fields, and then
 * initType redraws the buttons, the title icon and the adapter from those fields. Every command
 * reuses bodyStatus, which comes from the latest update message, so it stays 0 until one arrives.
 */
package com.solvanix.workbench.sitedetails.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jinyx.mqtt.IMqtt
import com.jinyx.mqtt.MqttHelper
import com.jinyx.mqtt.MqttOptions
import com.jinyx.mqtt.MqttStatus
import com.jinyx.mqtt.OnMqttMsgListener
import com.jinyx.mqtt.OnMqttStatusChangeListener
import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.ktx.runUI
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.widget.dialog.ShowDialog
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentEquipmentMonitoringBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.solvanix.workbench.sitedetails.adapter.EquipmentAdapter
import com.solvanix.workbench.sitedetails.entity.EquipmentList
import com.solvanix.workbench.sitedetails.utils.EquipmentUtils

import org.json.JSONException

/**
 * Receives four kinds of callback: the view model's list result, MQTT messages, MQTT connection
 * state and network status, which it ignores.
 */
class EquipmentOldFragment
    :BaseViewModelFragment<FragmentEquipmentMonitoringBinding, SiteDetailsModel>()
    , SiteDetailsModel.CallSiteDetailsResult
    , OnMqttMsgListener
    , BaseViewModel.NetStatusResult
    , OnMqttStatusChangeListener {

    // Built on first access, which happens in onLazyLoad, so the fragment must already be attached
    // to an AppCompatActivity.
    private val adapter by lazy {
        EquipmentAdapter(activity!! as AppCompatActivity)
    }
    // Read from the arguments and the hosting activity, so the system can re-create the fragment.
    var water_status = ""
    private val waterStationId by lazy { requireArguments().getString("waterStationId").toString() }
    private val station_number by lazy { requireArguments().getString("station_number").toString() }
    // Looked up in the activity's layout rather than the fragment's own view, on first use in
    // showWaterStatusImage.
    private val titleText by lazy { activity!!.findViewById(R.id.tv_base_title) as TextView }
    var mqttHelper: IMqtt? = null
    // initType and both mode dialogs dereference this with !!, so they need the list observer to
    // have delivered at least once.
    var mEquipmentListItem: List<EquipmentList>? = null
    // Holds 0 or 1 from the mode item's equipment_status, and -1 when no status was given. In
    // initType, 0 highlights tvSd, 1 highlights tvZd, and any other value gets the offline
    // display.
    private var pattern = -1
    var openStopParameter: String? = ""
    // Parsed from the start/stop item. Only the value 3 is checked, and it forces the offline
    // display.
    private var status = -1
    var auto_open_parameter: String? = ""
    var auto_stop_parameter: String? = ""
    // After onLazyLoad this becomes "UPDATA/<station_number>", for example "UPDATA/S01" for
    // station S01. It is subscribed to on connect and compared exactly in onSubMessage.
    private var TOPIC = "UPDATA/"
    var ControlTOPIC = "DOWNDATA/"
    // Status of the first Body entry in the last update message, passed as the first argument of
    // every outgoing command.
    var bodyStatus = 0
    // Result of EquipmentUtils.isDevStatus over the equipment list. In mode 1, a value of 0 shows
    // only tvQd and a value of 1 shows only tvTz.
    private var decStatus=-1
    override fun onLazyLoad() {
        super.onLazyLoad()
        water_status = requireArguments().getString("water_status").toString()
        requireViewBinding().eqData.list.layoutManager = GridLayoutManager(context, 2)
        requireViewBinding().eqData.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position: Int = parent.getChildAdapterPosition(view)
                // Each cell gets 4dp on both sides and 8dp below, so two neighbouring columns sit
                // 8dp apart.
                outRect.left = 4.dp.toInt()
                outRect.right = 4.dp.toInt()
                outRect.bottom = 8.dp.toInt()
            }
        })
        requireViewBinding().eqData.list.adapter = adapter
        //创建mqtt对象
        TOPIC += station_number
        ControlTOPIC += station_number
        creatMqtt()
        initEvent()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the outcome arrives through onSiteDetailsResult and the eqListData
        // observer.
        requireViewModel().equipment(waterStationId, this, false, this)
    }

    // Only code 1 together with an empty result shows the empty layout and disconnects MQTT. Every
    // other combination shows the equipment layout, and this method does not reconnect.
    override fun onSiteDetailsResult(code: Int, isEmpty: Boolean) {
        if (code == 1&&isEmpty) {
            requireViewBinding().lyEq.visibility = View.GONE
            requireViewBinding().eqEmpty.lyEmpty.visibility = View.VISIBLE
            mqttHelper?.disConnect()
        } else {
            requireViewBinding().lyEq.visibility = View.VISIBLE
            requireViewBinding().eqEmpty.lyEmpty.visibility = View.GONE
        }
    }

    fun closeConnect() {
        mqttHelper?.disConnect()
    }
    fun creatMqtt() {
        // The client id embeds the current time in milliseconds, so each connection attempt gets a
        // distinct id.
        val mqttOptions = MqttOptions(
            BuildConfig.MQTT_URL,
            "admin",
            "YOUR_MQTT_PASSWORD",
            "android-${System.currentTimeMillis()}",
            TOPIC
        )
        // The helper is created once, and later calls reuse the existing instance.
        if (mqttHelper == null) {
            mqttHelper = MqttHelper(activity!!, mqttOptions)
        }
        mqttHelper!!.addOnMsgListener(this)
        mqttHelper!!.addOnStatusChangeListener(this)
        // The outcome of the connection is reported through onChange.
        mqttHelper!!.connect()
    }


    @Throws(JSONException::class)
    override fun onSubMessage(topic: String, payload: ByteArray) {
        // The payload bytes are decoded as GBK before any comparison.
        val message = String(payload, charset("GBK"))
        LogUtil.logE("$message--------$topic")
        // Ignores messages on other topics as well as empty or "close" payloads. For the rest, the
        // parsed Body must have at least one entry, or indexing throws.
        if (topic == TOPIC&&message.isNotEmpty()&&message!="close") {
            val msgBean = EquipmentUtils.getMQTTBean(message)
            bodyStatus = msgBean.Body!![0].Status
            // The message only updates bodyStatus; the screen itself is refreshed by re-requesting
            // the list.
            requireViewModel().equipment(waterStationId, this, false, this)
        }
    }

    override fun onPubMessage(payload: ByteArray) {

    }

    override fun onChange(state: MqttStatus, throwable: Throwable?) {
        // Subscribes only once the connection succeeds, yet the progress indicator is hidden on
        // every state change, including failures.
        if (state==MqttStatus.SUCCESS){
            mqttHelper!!.subscribe(TOPIC)
        }
        hideProgress()
        LogUtil.logE(state.name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ties the MQTT connection to the view's lifetime, since the connection is opened in
        // onLazyLoad.
        closeConnect()
    }

    override fun onNetResult(netError: Boolean) {
    }

    private fun initData(){
        requireViewModel().eqListData.observerNotNull { list->
            setSZStatus()
            if (list.water_station_state != null){
                water_status=list.water_station_state!!
            }
            decStatus=EquipmentUtils.isDevStatus(list.equipment_list)
                mEquipmentListItem = list.equipment_list
            // Items are matched by substrings of equipment_name, so if several items match, the
            // last one wins. Integer.parseInt throws NumberFormatException on a non-numeric
            // equipment_status.
            list.function_list.forEachIndexed { _, item ->
                if (item.equipment_name.contains("手动/自动")||item.equipment_name.contains("自动")||item.equipment_name.contains("手动")){
                    openStopParameter = item.openStopParameter
                    pattern = if (item.equipment_status!=null){
                        Integer.parseInt(item.equipment_status)
                    }else{
                        -1
                    }
                }
                if (item.equipment_name.contains("一键启停")||item.equipment_name.contains("启停")){
                    auto_open_parameter = item.auto_open_parameter
                    auto_stop_parameter = item.auto_stop_parameter
                    status = if (item.equipment_status!=null){
                        Integer.parseInt(item.equipment_status)
                    }else{
                        -1
                    }
                }

            }
            // Runs only after every field above is set, because initType reads all of them.
            initType()
        }
    }
    private fun initEvent(){
        requireViewBinding().eqData.tvZd.onClick {
            // A powered-off ("2") or offline ("3") station gets a toast instead of the
            // confirmation dialog.
            if (water_status=="2"){
                "当前水站已断电，无法操作".shortToast()
            }else if (water_status=="3"){
                "当前水站已离线，无法操作".shortToast()
            }else{
                val showDialog2 = ShowDialog()
                showDialog2.show4(
                    activity!!,
                    "确定切换到自动模式吗？",
                    "切换到自动模式后，自动运行程序将开启。",
                    "确定",
                    "取消",
                    object : ShowDialog.OnBottomClickListener {
                        override fun positive() {
                            // The third argument is 1 here and 0 in the tvSd dialog. The parameter
                            // string comes from the mode item.
                            val json = EquipmentUtils.sendMQTTBean(bodyStatus,openStopParameter!!, 1)
                            LogUtil.logE(json)
                            mqttHelper!!.pubMessage(ControlTOPIC, json.toByteArray())
                            // The UI changes right after publishing, without waiting for a reply.
                            // setSZTyppe disables both mode buttons, and then only tvSd is
                            // re-enabled, so only the other mode can be chosen next.
                            setSZTyppe()
                            adapter.setShowBtn(false)
                            requireViewBinding().eqData.tvZd.setBackgroundResource(R.drawable.shape_blue_circle_bg)
                            requireViewBinding().eqData.tvZd.setTextColor(
                                ContextCompat.getColor(
                                    activity!!,
                                    R.color.color_def
                                )
                            )
                            requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
                            requireViewBinding().eqData.tvSd.isEnabled = true
                            adapter.setData(mEquipmentListItem!!)
                        }
                        override fun negative() { }
                    })
            }
        }
        requireViewBinding().eqData.tvSd.onClick{
            val showDialog2 = ShowDialog()
            showDialog2.show4(
                activity!!,
                "确定切换到手动模式吗？",
                "切换到手动模式后，自动运行程序将关闭，且所有设备将停止运行。",
                "确定",
                "取消",
                object : ShowDialog.OnBottomClickListener {
                    override fun positive() {
                        // Sends 0 with the same mode parameter, shows the adapter's per-device
                        // buttons and hides the lyYjqd panel, mirroring the tvZd path.
                        val json = EquipmentUtils.sendMQTTBean(bodyStatus,openStopParameter!!, 0)
                        LogUtil.logE(json)
                        mqttHelper!!.pubMessage(ControlTOPIC, json.toByteArray())
                        setSZTyppe()
                        adapter.setShowBtn(true)
                        requireViewBinding().eqData.tvSd.setBackgroundResource(R.drawable.shape_blue_circle_bg)
                        requireViewBinding().eqData.tvSd.setTextColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.color_def
                            )
                        )
                        requireViewBinding().eqData.lyYjqd.visibility = View.GONE
                        requireViewBinding().eqData.tvZd.isEnabled = true
                        adapter.setData(mEquipmentListItem!!)
                    }
                    override fun negative() { }
                })
        }
        requireViewBinding().eqData.tvQd.onLongIntervalClick {
            // Disables the button while a progress indicator shows; both are undone 5000 ms later
            // regardless of any reply.
            showProgress("启动中...")
            requireViewBinding().eqData.tvQd.isEnabled=false
            requireViewBinding().eqData.tvQd.setBackgroundResource(R.drawable.shape_blue_circle_bg)
            requireViewBinding().eqData.tvQd.setTextColor(ContextCompat.getColor(activity!!, R.color.color_def))
            // The start command pairs auto_open_parameter with 1; the stop handler below also
            // sends 1, so the parameter string decides the action.
            val json = EquipmentUtils.sendMQTTBean(bodyStatus,auto_open_parameter!!, 1)
            LogUtil.logE(json)
            mqttHelper!!.pubMessage(ControlTOPIC, json.toByteArray())
            runUI(5000) {
                hideProgress()
                requireViewBinding().eqData.tvQd.isEnabled=true
                // Returns both start/stop buttons to grey; their real state comes from the next
                // list refresh.
                setSZStatus()
            }
        }
        requireViewBinding().eqData.tvTz.onLongIntervalClick {
            showProgress("停止中...")
            requireViewBinding().eqData.tvTz.isEnabled=false
            requireViewBinding().eqData.tvTz.setBackgroundResource(R.drawable.shape_blue_circle_bg)
            requireViewBinding().eqData.tvTz.setTextColor(ContextCompat.getColor(activity!!, R.color.color_def))
            val json = EquipmentUtils.sendMQTTBean(bodyStatus,auto_stop_parameter!!, 1)
            LogUtil.logE(json)
            mqttHelper!!.pubMessage(ControlTOPIC, json.toByteArray())
            runUI(5000) {
                hideProgress()
                requireViewBinding().eqData.tvTz.isEnabled=true
                setSZStatus()
            }
        }
    }
    // Applies a fixed order of precedence: water_status "2" or "3" overrides everything, then
    // pattern, then status 3 overrides the pattern result, and finally decStatus picks the start
    // or stop button in mode 1.
    private fun initType(){
        //断电
        if (water_status == "2") {
            showWaterStatusData(resources.getDrawable(R.mipmap.ic_sz_dj))
        }else if(water_status=="3"){//离线
            showWaterStatusData(resources.getDrawable(R.mipmap.ic_sz_lx))
        }else{
            adapter.setOffLine(false)
            // "1" uses ic_sz_ty; any other value that is neither "2" nor "3", including an empty
            // string, uses ic_sz_yx.
            showWaterStatusImage(if (water_status=="1") resources.getDrawable(R.mipmap.ic_sz_ty) else resources.getDrawable(R.mipmap.ic_sz_yx))
            when (pattern) {
                0 -> {
                    setSZTyppe()
                    adapter.setShowBtn(true)
                    requireViewBinding().eqData.lyDtms.visibility = View.VISIBLE
                    requireViewBinding().eqData.tvSd.setBackgroundResource(R.drawable.shape_blue_circle_bg)
                    requireViewBinding().eqData.tvSd.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.color_def
                        )
                    )
                    requireViewBinding().eqData.lyYjqd.visibility = View.GONE
                    requireViewBinding().eqData.tvZd.isEnabled = true
                }
                1 -> {
                    setSZTyppe()
                    adapter.setShowBtn(false)
                    requireViewBinding().eqData.lyDtms.visibility = View.VISIBLE
                    requireViewBinding().eqData.tvZd.setBackgroundResource(R.drawable.shape_blue_circle_bg)
                    requireViewBinding().eqData.tvZd.setTextColor(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.color_def
                        )
                    )
                    requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
                    requireViewBinding().eqData.tvSd.isEnabled = true
                }
                else -> {
                    // A pattern of -1, or any unexpected value, is treated like an offline
                    // station.
                    showWaterStatusData(resources.getDrawable(R.mipmap.ic_sz_lx))
                }
            }
            // Replaces the mode display drawn just above with the offline one.
            if (status == 3) {
                showWaterStatusData(resources.getDrawable(R.mipmap.ic_sz_lx))
            }else{
                if (pattern==1){
                    // A decStatus other than 0 or 1 leaves the visibility of tvQd and tvTz
                    // unchanged.
                    if (decStatus==0){
                        requireViewBinding().eqData.lyDtms.visibility = View.VISIBLE
                        requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
                        requireViewBinding().eqData.tvQd.visibility = View.VISIBLE
                        requireViewBinding().eqData.tvTz.visibility = View.GONE
                    }else if (decStatus==1){
                        requireViewBinding().eqData.lyDtms.visibility = View.VISIBLE
                        requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
                        requireViewBinding().eqData.tvQd.visibility = View.GONE
                        requireViewBinding().eqData.tvTz.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Rebinds the adapter on every path, including the offline ones.
        adapter.setData(mEquipmentListItem!!)
    }
    // Greys out both start/stop buttons, without changing their enabled state or visibility.
    internal fun setSZStatus() {
        requireViewBinding().eqData.tvQd.setBackgroundResource(R.drawable.shape_gray_home_bg)
        requireViewBinding().eqData.tvQd.setTextColor(ContextCompat.getColor(activity!!, R.color.color_990))
        requireViewBinding().eqData.tvTz.setBackgroundResource(R.drawable.shape_gray_home_bg)
        requireViewBinding().eqData.tvTz.setTextColor(ContextCompat.getColor(activity!!, R.color.color_990))
    }
    // Puts both mode buttons into a neutral, disabled state; callers then highlight one and
    // re-enable the other.
    internal fun setSZTyppe() {
        requireViewBinding().eqData.tvZd.setBackgroundResource(R.color.transparent)
        requireViewBinding().eqData.tvZd.setTextColor(ContextCompat.getColor(activity!!, R.color.color_990))
        requireViewBinding().eqData.tvSd.setBackgroundResource(R.color.transparent)
        requireViewBinding().eqData.tvSd.setTextColor(ContextCompat.getColor(activity!!, R.color.color_990))
        requireViewBinding().eqData.tvZd.isEnabled = false
        requireViewBinding().eqData.tvSd.isEnabled = false
    }
    // Marks the adapter offline with its buttons shown and highlights tvSd. tvZd is re-enabled,
    // but its click handler still refuses while water_status is "2" or "3".
    private fun showWaterStatusData(drawable: Drawable?){
        showWaterStatusImage(drawable)
        adapter.setOffLine(true)
        adapter.setShowBtn(true)
        setSZTyppe()
        requireViewBinding().eqData.tvSd.setBackgroundResource(R.drawable.shape_blue_circle_bg)
        requireViewBinding().eqData.tvSd.setTextColor(ContextCompat.getColor(activity!!, R.color.color_def))
        requireViewBinding().eqData.lyYjqd.visibility = View.GONE
        requireViewBinding().eqData.tvZd.isEnabled = true
    }
    private fun showWaterStatusImage(drawable: Drawable?){
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. A null drawable throws here.
        drawable!!.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        ) // 设置 Drawable 的边界
        titleText.setCompoundDrawables(drawable, null, null, null)
    }

    companion object {
        @JvmStatic
        fun newInstance(mwater_status: String, mwaterStationId: String, mstation_number: String): EquipmentOldFragment {
            val bundle = Bundle()
            bundle.putString("water_status", mwater_status)
            bundle.putString("waterStationId", mwaterStationId)
            bundle.putString("station_number", mstation_number)
            val fragment = EquipmentOldFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
