package com.solvanix.workbench.maintenanceaudit.entity

/**
 *     desc   : 维修审核详情
 */
data class MaintenanceAuditDetailsBean(
    val allot_serial_number: String,//工单编号
    val approval_content: String,//维修审核
    val repairs_img: MutableList<String>,//报修图片
    val approval_img: MutableList<String>,//审核图片
    val approval_state: Int,//审批状态
    val attribute_name: String,//站类型
    val dispose_maintenance_time: String,//维修时间
    val maintenance_content: String,//维修内容
    val maintenance_id: String,
    val maintenance_img: MutableList<String>,//维修图片
    val maintenance_user_name: String,//维修人
    val maintian_approval_date: String,
    val maintian_approval_state: Int,//维修审批状态
    val repairs_content: String,//报修内容
    val repairs_detail_type: Int,//报修类型
    val repairs_level: Int,//报修等级
    val water_station_name: String//维修水站
)
