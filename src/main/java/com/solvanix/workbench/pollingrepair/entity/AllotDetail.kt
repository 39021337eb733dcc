package com.solvanix.workbench.pollingrepair.entity

import com.tordatia.baselibrary.common.base.DataType
import com.solvanix.workbench.R

data class AllotDetail(
        val attribute_name: String,
        val maintenance_allot_id: String,
        val repairs_detail_type: Int,//设备选项 （0：仪表 1：采样器 2：管路 3：稳压罐|水样预处理装置 4：流量比例调节阀 5：主机及其他 6：控制柜 7：防护箱 8：室内一体柜 9：试剂 10：其他）
        val repairs_level: Int, //维修级别（0：日常维修 1：计划性维修 2：运维协商解决）
        val water_station_id: String
):DataType {
    override fun layoutId(): Int = R.layout.item_maintenance_dispatch_item

    /**
     * This type always reports dataType 1 and the maintenance dispatch item layout.
     */
    override fun dataType(): Int = 1

}
