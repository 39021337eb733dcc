/*
 * Maps a site's device status codes to summary codes and display text, and builds and parses the
 * JSON messages exchanged with the gateway.
 */
package com.solvanix.workbench.sitedetails.utils

import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.sitedetails.entity.Body
import com.solvanix.workbench.sitedetails.entity.EquipmentList
import com.solvanix.workbench.sitedetails.entity.FunctionList
import com.solvanix.workbench.sitedetails.entity.MQTTBean

/**
 * Station equipment states (equipment_status "0" stopped, "1" running, "2" fault) and the MQTT
 * control messages sent to the station gateway.
 */
object EquipmentUtils {
    /** 1 normal, 2 fault, 3 offline (no device reports a state), 4 not online (no devices). */
    fun isDevStatus(list: List<EquipmentList>?): Int = when {
        // Checks run in order, so a single fault outranks everything. ["1", "2"] gives 2, ["x"]
        // gives 3 because no device is stopped or running, and ["0", "x"] gives 1.
        list.isNullOrEmpty() -> 4
        list.any { it.equipment_status == "2" } -> 2
        list.none { it.equipment_status == "0" || it.equipment_status == "1" } -> 3
        else -> 1
    }

    /** Mode of the manual/auto switch: 0 manual, 1 auto, 3 abnormal. */
    fun isModelStatus(function: FunctionList): Int = when (function.equipment_status) {
        "0" -> 0
        "1" -> 1
        else -> 3
    }

    /** Control JSON for the gateway: write [value] to the register [parameter]. */
    fun sendMQTTBean(status: Int, parameter: String, value: Int): String = GsonUtil.getToJson(
        MQTTBean(listOf(Body(parameter, status, value.toString())), TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))
    )

    /**
     * Parses with the shared Gson instance. Malformed JSON makes Gson throw rather than return
     * null.
     */
    fun getMQTTBean(json: String): MQTTBean = GsonUtil.getGson().fromJson(json, MQTTBean::class.java)

    /** Status text of a device row; valves read open/closed. */
    fun getStatusName(equipment: EquipmentList): String {
        // Any name containing 阀 counts as a valve, which changes only the wording of codes 0 and
        // 1. Unknown codes, including null, read as offline.
        val valve = equipment.equipment_name.contains("阀")
        return when (equipment.equipment_status) {
            "0" -> if (valve) "关" else "停止"
            "1" -> if (valve) "开" else "运行"
            "2" -> "异常"
            else -> "离线"
        }
    }
}
