/*
 * Shows a water station's equipment and mode buttons, keeps them current through MQTT, and sends
 * control commands back over MQTT. onResume requests the equipment list through SiteDetailsModel
 * and connects the MQTT client, and onChange subscribes to TOPIC once the connection succeeds.
 * Each message on TOPIC stores its status in bodyStatus and asks for the list again. The
 * eqListData observer in initData then refreshes water_status, decStatus, pattern and the command
 * parameters, and initType redraws the layout from them. Button handlers check isBtnEvent and then
 * publish an EquipmentUtils.sendMQTTBean string to ControlTOPIC.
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
import com.jinyx.mqtt.MqttStatus
import com.jinyx.mqtt.OnMqttMsgListener
import com.jinyx.mqtt.OnMqttStatusChangeListener
import com.tordatia.baselibrary.common.aac.BaseViewModel
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.ktx.dp
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.ktx.runUI
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.LogUtil
import com.tordatia.baselibrary.utils.MqttUtils
import com.tordatia.baselibrary.widget.dialog.ShowDialog
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentEquipmentMonitoringBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.solvanix.workbench.sitedetails.adapter.EquipmentAdapter
import com.solvanix.workbench.sitedetails.entity.EquipmentList
import com.solvanix.workbench.sitedetails.utils.EquipmentUtils
import org.json.JSONException
import java.nio.charset.Charset

/**
 * 水站设备监控界面
 */
class EquipmentMonitoringFragment : BaseViewModelFragment<FragmentEquipmentMonitoringBinding, SiteDetailsModel>(),
    SiteDetailsModel.CallSiteDetailsResult, OnMqttMsgListener, BaseViewModel.NetStatusResult,
    OnMqttStatusChangeListener {

    /**
     * Set in onResume from the MqttUtils singleton and used by onChange to subscribe and by every
     * button to publish; it stays null until the first onResume.
     */
    var mqttHelper: IMqtt? = null

    companion object {
        @JvmStatic
        fun newInstance(mwater_status: String, mwaterStationId: String, mstation_number: String): EquipmentMonitoringFragment {
            val bundle = Bundle()
            bundle.putString("water_status", mwater_status)
            bundle.putString("waterStationId", mwaterStationId)
            bundle.putString("station_number", mstation_number)
            val fragment = EquipmentMonitoringFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Looked up by id in the host activity's layout, so the station status icon is drawn on the
     * activity title rather than inside this fragment.
     */
    var titleText: TextView? = null
    /**
     * Codes as this class uses them: "1" stopped, "2" power failure, "3" offline, any other value
     * takes the running branch in initType. Starts from the arguments and is replaced by each
     * equipment response whose water_station_state is not null.
     */
    private var water_status = ""
    private var waterStationId = ""
    private var station_number = ""
    /**
     * showModel and isBtnEvent also handle a value of 3, which marks the mode state as abnormal.
     */
    private var pattern = -1                    //模式 pattern：0 手动，1 自动  ，-1为默认值
    private var mEquipmentListItem: List<EquipmentList>? = null
    /**
     * These three strings are taken from function_list entries in initData and passed as the
     * parameter of sendMQTTBean when a button is confirmed.
     */
    internal var openStopParameter: String? = "" //手动/自动模式切换解析数据
    internal var auto_open_parameter: String? = ""       //自动模式 - 开启程序解析数据
    internal var auto_stop_parameter: String? = ""       //自动模式 - 停止程序解析数据
    private val adapter by lazy { EquipmentAdapter(activity!! as AppCompatActivity) }
    /**
     * Only a prefix; onLazyLoad appends station_number, so station "A01" subscribes to
     * "UPDATA/A01" and publishes to "DOWNDATA/A01".
     */
    private var TOPIC = "UPDATA/"
    internal var ControlTOPIC = "DOWNDATA/"
    /**
     * -1 means no response has been read yet, so initData always computes it from the first
     * response.
     */
    private var decStatus = -1 //1: 正常   2:故障   3:离线   4:未上线
    /**
     * Holds the Status of the first Body entry of the last subscribed message, starting at 0, and
     * is sent back with each command.
     */
    internal var bodyStatus = 0    //mqtt订阅回调状态
    /**
     * Reads the arguments, sets up a two-column grid with 4dp side gaps and an 8dp bottom gap per
     * item, builds both topics, then wires the clicks and starts observing the data.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        titleText = activity!!.findViewById(R.id.tv_base_title) as TextView
        water_status = requireArguments().getString("water_status").toString()
        waterStationId = requireArguments().getString("waterStationId").toString()
        station_number = requireArguments().getString("station_number").toString()
        requireViewBinding().eqData.list.layoutManager = GridLayoutManager(context, 2)
        requireViewBinding().eqData.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                parent.getChildAdapterPosition(view)
                outRect.left = 4.dp.toInt()
                outRect.right = 4.dp.toInt()
                outRect.bottom = 8.dp.toInt()
            }
        })
        requireViewBinding().eqData.list.adapter = adapter
        TOPIC += station_number
        ControlTOPIC += station_number
        initEvent()
        initData()
    }

    /**
     * Runs for each non-null equipment response. The start and stop buttons are greyed first, then
     * the state fields are updated, and the layout is redrawn last.
     */
    private fun initData() {
        requireViewModel().eqListData.observerNotNull {
            setSZStatus()
            if (it.water_station_state != null) {
                water_status = it.water_station_state
            }
            // Recomputed on the first response or whenever the station is not offline, so while
            // water_status is "3" the last known device status is kept.
            if (decStatus == -1) {
                val isDevStatus = EquipmentUtils.isDevStatus(it.equipment_list)
                decStatus = isDevStatus
            } else {
                if (water_status != "3") {
                    val isDevStatus = EquipmentUtils.isDevStatus(it.equipment_list)
                    decStatus = isDevStatus
                }
            }
            mEquipmentListItem = it.equipment_list
            // Entries are matched by name text; if several entries match, the last one supplies
            // the value.
            it.function_list.forEachIndexed { index, functionList ->
                if (functionList.equipment_name.contains("手动/自动") ||
                    functionList.equipment_name.contains("自动") ||
                    functionList.equipment_name.contains("手动")
                ) {
                    openStopParameter = functionList.openStopParameter
                    // Same rule as decStatus, except that while offline a new mode is still taken
                    // unless it is 3. Example: offline with pattern 0 and a new value 1 gives 1,
                    // but a new value 3 leaves 0.
                    if (pattern == -1) {
                        val i = EquipmentUtils.isModelStatus(functionList)
                        pattern = i
                    } else {
                        if (water_status != "3") {
                            val i = EquipmentUtils.isModelStatus(functionList)
                            pattern = i
                        } else {
                            //water_status为3是水站离线状态，模式状态为3时不更新pattern
                            val i = EquipmentUtils.isModelStatus(functionList)
                            if (i != 3) {
                                val isModelStatus = EquipmentUtils.isModelStatus(functionList)
                                pattern = isModelStatus
                            }
                        }
                    }
                }
                if (functionList.equipment_name.contains("一键启停") ||
                    functionList.equipment_name.contains("启停")
                ) {
                    auto_open_parameter = functionList.auto_open_parameter
                    auto_stop_parameter = functionList.auto_stop_parameter
                }
            }
            // Called only after all fields are updated, so the layout reflects this response.
            initType()
        }
    }

    private fun initEvent() {
        // A tap on the empty view retries the equipment request.
        requireViewBinding().eqEmpty.lyEmpty.onLongIntervalClick { view ->
            requireViewModel().equipment(waterStationId, this@EquipmentMonitoringFragment, false, this@EquipmentMonitoringFragment)
        }
        //自动模式
        requireViewBinding().eqData.tvZd.onLongIntervalClick { view ->
            if (isBtnEvent()) {
                // Publishes openStopParameter with flag 1. The spinner closes after 5 seconds, or
                // earlier when any subscribed message arrives, because onSubMessage calls
                // hideProgress.
                ShowDialog().show4(activity!!, "确定切换到自动模式吗？",
                    "切换到自动模式后，自动运行程序将开启。", "确定", "取消",
                    object : ShowDialog.OnBottomClickListener {
                        override fun positive() {
                            showProgress()
                            val string =
                                EquipmentUtils.sendMQTTBean(bodyStatus, openStopParameter!!, 1)
                            LogUtil.logE(string)
                            mqttHelper!!.pubMessage(ControlTOPIC, string.toByteArray())
                            runUI(5000) {
                                hideProgress()
                            }
                        }

                        override fun negative() {
                        }
                    })
            }
        }
        //手动模式
        requireViewBinding().eqData.tvSd.onLongIntervalClick { view ->
            if (isBtnEvent()) {
                // Same flow as the automatic switch, but with flag 0.
                ShowDialog().show4(activity!!, "确定切换到手动模式吗？",
                    "切换到手动模式后，自动运行程序将关闭，且所有设备将停止运行。", "确定", "取消",
                    object : ShowDialog.OnBottomClickListener {
                        override fun positive() {
                            showProgress()
                            val string =
                                EquipmentUtils.sendMQTTBean(bodyStatus, openStopParameter!!, 0)
                            LogUtil.logE(string)
                            mqttHelper!!.pubMessage(ControlTOPIC, string.toByteArray())
                            runUI(5000) {
                                hideProgress()
                            }
                        }

                        override fun negative() {
                        }
                    })
            }
        }
        //一键启动
        requireViewBinding().eqData.tvQd.onLongIntervalClick { view ->
            if (isBtnEvent()) {
                // Publishes auto_open_parameter with flag 1.
                showProgress("启动中...")
                // The button stays disabled for 5 seconds so repeated taps do not publish
                // the start command again. It is re-enabled and greyed after that time.
                requireViewBinding().eqData.tvQd.isEnabled = false
                // Highlighted while the command is pending; setSZStatus greys it again when the 5
                // seconds are over.
                showTvHighlightColor(requireViewBinding().eqData.tvQd)
                val string = EquipmentUtils.sendMQTTBean(bodyStatus, auto_open_parameter!!, 1)
                LogUtil.logE(string)
                mqttHelper!!.pubMessage(ControlTOPIC, string.toByteArray())
                runUI(5000) {
                    hideProgress()
                    requireViewBinding().eqData.tvQd.isEnabled = true
                    setSZStatus()
                }
            }
        }
        //一键停止
        requireViewBinding().eqData.tvTz.onLongIntervalClick { view ->
            if (isBtnEvent()) {
                // Mirrors the start handler, with auto_stop_parameter, its own button and the same
                // 5-second lock.
                showProgress("停止中...")
                requireViewBinding().eqData.tvTz.isEnabled = false
                showTvHighlightColor(requireViewBinding().eqData.tvTz)
                val string = EquipmentUtils.sendMQTTBean(bodyStatus, auto_stop_parameter!!, 1)
                LogUtil.logE(string)
                mqttHelper!!.pubMessage(ControlTOPIC, string.toByteArray())
                runUI(5000) {
                    hideProgress()
                    requireViewBinding().eqData.tvTz.isEnabled = true
                    setSZStatus()
                }
            }
        }
    }

    /**
     * Picks the title icon and the layout from water_status and pattern. For "2" and "3", the
     * devices are greyed and both mode buttons are grey but enabled. If the mode is automatic, the
     * device buttons are hidden again and the start/stop panel is shown, which overrides
     * showPowerFailureData. For "1", only the icon changes and the device items are marked online;
     * the mode layout is left as it was. Every other value is treated as running and goes through
     * showModel.
     */
    private fun initType() {
        when (water_status) {
            "2" -> {
                showWaterStatusImage(resources.getDrawable(R.mipmap.ic_sz_dj))
                showPowerFailureData()
                if (pattern == 1) {
                    adapter.setShowBtn(false)
                    requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
                }
            }
            "3" -> {
                showWaterStatusImage(resources.getDrawable(R.mipmap.ic_sz_lx))
                showPowerFailureData()
                //当程序为自动模式并且离线时，显示自动模式布局
                if (pattern == 1) {
                    adapter.setShowBtn(false)
                    requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
                }
            }
            else -> {
                adapter.setOffLine(false)
                when (water_status) {
                    "1" -> {
                        showWaterStatusImage(resources.getDrawable(R.mipmap.ic_sz_ty))
                    }
                    else -> {
                        showWaterStatusImage(resources.getDrawable(R.mipmap.ic_sz_yx))
                        showModel()
                    }
                }
            }
        }
        // initData assigns mEquipmentListItem before it calls initType, so the list is set on this
        // path.
        adapter.setData(mEquipmentListItem!!)

    }

    //水站状态、模式及设备状态正常时才可操作
    internal fun isBtnEvent(): Boolean {
        when (water_status) {
            "1" -> {
                //停止
                shortToast("当前水站已停止，无法操作")
                return false
            }
            "2" -> {
                //断电
                shortToast("当前水站已断电，无法操作")
                return false
            }
            "3" -> {
                //离线
                shortToast("当前水站已离线，无法操作")
                return false
            }
        }
        if (pattern == 3) {
            shortToast("当前模式状态异常，无法操作")
            return false
        }
        when (decStatus) {
            3 -> {
                shortToast("当前水站已离线，无法操作")
                return false
            }
            4 -> {
                //未上线
                return false
            }
        }
        return true
    }

    /**
     * Only changes colours; the enabled state is left to the click handlers.
     */
    internal fun setSZStatus() {
        showTvLowBrightness(requireViewBinding().eqData.tvQd)
        showTvLowBrightness(requireViewBinding().eqData.tvTz)
    }

    /**
     * Greys and disables both mode buttons; each caller then enables the ones it needs.
     */
    private fun setSZTyppe() {
        showTvLowBrightness(requireViewBinding().eqData.tvZd)
        showTvLowBrightness(requireViewBinding().eqData.tvSd)
        requireViewBinding().eqData.tvZd.isEnabled = false
        requireViewBinding().eqData.tvSd.isEnabled = false
    }

    //自动模式布局显示
    private fun showAutomatic() {
        setSZTyppe()
        adapter.setShowBtn(false)
        requireViewBinding().eqData.lyDtms.visibility = View.VISIBLE
        showTvHighlightColor(requireViewBinding().eqData.tvZd)
        requireViewBinding().eqData.lyYjqd.visibility = View.VISIBLE
        requireViewBinding().eqData.tvSd.isEnabled = true
    }

    //手动模式
    private fun showManual() {
        setSZTyppe()
        adapter.setShowBtn(true)
        requireViewBinding().eqData.lyDtms.visibility = View.VISIBLE
        showTvHighlightColor(requireViewBinding().eqData.tvSd)
        requireViewBinding().eqData.lyYjqd.visibility = View.GONE
        requireViewBinding().eqData.tvZd.isEnabled = true
    }

    //显示系统模式,水站状态为在线状态并获取到模式之后启用
    private fun showModel() {
        // Any other value, including -1, matches no branch and leaves the mode layout unchanged.
        when (pattern) {
            0 -> {
                showManual()
            }
            1 -> {
                showAutomatic()
            }
            3 -> {
                showOfflineManualData()
            }
        }
    }

    /**
     * Both mode buttons are enabled but neither is highlighted; taps are still refused by
     * isBtnEvent while pattern is 3.
     */
    private fun showOfflineManualData() {
        adapter.setShowBtn(true)
        setSZTyppe()
        requireViewBinding().eqData.lyYjqd.visibility = View.GONE
        requireViewBinding().eqData.tvZd.isEnabled = true
        requireViewBinding().eqData.tvSd.isEnabled = true
    }

    //水站断电或离线时，设备运行信息置灰显示
    private fun showPowerFailureData() {
        // Presumably marks the device items as inactive; initType resets this with
        // setOffLine(false) only when the station is neither powered off nor offline.
        adapter.setOffLine(true)
        adapter.setShowBtn(true)
        setSZTyppe()
        requireViewBinding().eqData.lyYjqd.visibility = View.GONE
        requireViewBinding().eqData.tvZd.isEnabled = true
        requireViewBinding().eqData.tvSd.isEnabled = true
    }

    //模式高亮显示
    internal fun showTvHighlightColor(v: TextView) {
        v.setBackgroundResource(R.drawable.shape_blue_circle_bg)
        if (activity != null) {
            v.setTextColor(ContextCompat.getColor(activity!!, R.color.color_def))
        }
    }

    //模式置灰显示
    private fun showTvLowBrightness(v: TextView) {
        v.setBackgroundResource(R.drawable.shape_gray_home_bg)
        if (activity != null) {
            v.setTextColor(ContextCompat.getColor(activity!!, R.color.color_990))
        }
    }

    //设置系统状态图标
    private fun showWaterStatusImage(drawable1: Drawable?) {
        // Bounds must be set by hand because setCompoundDrawables draws using the drawable's
        // current bounds; here they come from its minimum size.
        drawable1!!.setBounds(
            0,
            0,
            drawable1.minimumWidth,
            drawable1.minimumHeight
        )
        titleText!!.setCompoundDrawables(drawable1, null, null, null)
    }

    /**
     * Only code 1 together with isLastData switches to the empty state and closes the MQTT
     * connection; every other result shows the equipment layout.
     */
    override fun onSiteDetailsResult(code: Int, isLastData: Boolean) {
        if (code == 1 && isLastData) {
            requireViewBinding().lyEq.visibility = View.GONE
            requireViewBinding().eqEmpty.lyEmpty.visibility = View.VISIBLE
            setShowEmpty(requireViewBinding().eqEmpty.tvEmpty, "暂无数据", R.mipmap.ic_empty)
            MqttUtils.instacne.closeConnect()
        } else {
            requireViewBinding().lyEq.visibility = View.VISIBLE
            requireViewBinding().eqEmpty.lyEmpty.visibility = View.GONE
        }
    }

    /**
     * Publish confirmations are ignored; the spinner is closed by the 5-second timer or by
     * onSubMessage.
     */
    override fun onPubMessage(payload: ByteArray) {
    }

    @Throws(JSONException::class)
    override fun onSubMessage(topic: String, payload: ByteArray) {
        val s = String(payload, Charset.forName("GBK"))
        hideProgress()
        if (topic == TOPIC) {
            if (s.isNotEmpty() && s != "close") {
                val body = EquipmentUtils.getMQTTBean(s).Body
                bodyStatus = body!![0].Status     //获取mqtt订阅更新状态，保存在全局变量
                requireViewModel().equipment(waterStationId, this, false, this)
            }
        }
    }

    /**
     * The subscription is made only on SUCCESS, so no topic is subscribed before the connection is
     * up; the spinner closes on any state change.
     */
    override fun onChange(state: MqttStatus, e: Throwable?) {
        if (state == MqttStatus.SUCCESS) {
            mqttHelper!!.subscribe(TOPIC)
        }
        hideProgress()
        LogUtil.logE(state.name)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the shared MqttUtils connection whenever this view is destroyed.
        MqttUtils.instacne.closeConnect()
    }


    override fun onNetResult(netError: Boolean) {
        // Shows the network error state and closes MQTT; when netError is false, nothing changes.
        if (netError) {
            requireViewBinding().lyEq.visibility = View.GONE
            requireViewBinding().eqEmpty.lyEmpty.visibility = View.VISIBLE
            setShowEmpty(requireViewBinding().eqEmpty.tvEmpty, "网路链接异常", R.mipmap.ic_net_errow)
            MqttUtils.instacne.closeConnect()
        }
    }

    /**
     * On each resume it reloads the equipment list and gets the client from MqttUtils. It
     * registers this fragment as both message and status listener before calling connect, so the
     * status callback arrives once the connection completes.
     */
    override fun onResume() {
        super.onResume()
        MqttUtils.instacne.closeTime()
        requireViewModel().equipment(waterStationId, this, false, this)
        //初始化mqttHelper对象，注意单例
        mqttHelper = MqttUtils.instacne.creatMqtt(activity!!)
        mqttHelper!!.addOnMsgListener(this)
        mqttHelper!!.addOnStatusChangeListener(this)
        mqttHelper!!.connect()
    }
}
