/*
 * Holds the details of one inspection maintenance order as read-only values: the repair report,
 * staff assignment, handling times, approval status and overtime flag. Photos are kept as lists of
 * strings, and states, levels and types are kept as numbers or strings.
 */
package com.solvanix.workbench.pollingrepairmaintain.entity

/**
 * Because this is a data class, equality, hashCode, toString and copy all use every property. Each
 * property is a non-null val, so no field can hold null, and a changed value needs copy.
 */
data class PollingrepairmaintainDetailsBean(

    //审批状态
    val approval_state: String,
    //巡检机构名称
    val attribute_name: String,
    //巡检维保处理结束时间
    val dispose_end_time: String,
    //巡检维保处理维保时间
    val dispose_maintenance_time: String,
    //维保人员ID
    val maintenance_allot_id: String,
    //维保人员分配时间
    val maintenance_allot_time: String,
    //维保人员分配人员名称
    val maintenance_allot_user_name: String,
    //巡检维保维保内容
    val maintenance_content: String,
    //巡检维保维保单编号
    val maintenance_id: String,
    //巡检维保照片
    val maintenance_img: List<String>,
    //巡检维保维保处理状态
    val maintenance_state: Int,
    //巡检维保维保人员名称
    val maintenance_user_name: String,
    //维保管理员审批时间。
    val maintian_approval_date: String,
    //维保管理员审批人
    val maintian_approval_name: String,
    //巡检维保审批状态
    val maintian_approval_state: String,
    //巡检编号
    val patrol_serial_number: String,
    //巡检维保报修内容
    val repairs_content: String,
    //报修详细类型
    val repairs_detail_type: Int,
    //巡检问题上报照片
    val repairs_img: List<String>,
    //巡检维保报修级别
    val repairs_level: Int,
    //巡检水站名称
    val water_station_name: String,
    //巡检维保是否已超时
    val  overtime_flag : Boolean,
)
