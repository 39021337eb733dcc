/*
 * Binds each EquipmentList to a device card with its name, a status from
 * EquipmentUtils.getStatusName, a colored status badge, an icon picked by keywords in the name,
 * and optional start, end and close buttons. The isOffLine and isShowBtn flags apply to every row
 * and take effect only on the next bind. Each bind first hides all buttons, then shows them again
 * according to isShowBtn and the device kind, so recycled rows never keep another row's buttons.
 */
package com.solvanix.workbench.sitedetails.adapter

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.ktx.TordaTiaExt
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemEquipmentMonitoringBinding
import com.solvanix.workbench.sitedetails.entity.EquipmentList
import com.solvanix.workbench.sitedetails.utils.EquipmentUtils

//设备监控
class EquipmentAdapter : BaseAdapter<EquipmentList> {
    private val activity: AppCompatActivity
    /**
     * When true, every row is drawn as offline no matter what status its data gives.
     */
    private var isOffLine = false
    /**
     * When false, no start, end or close button is shown on any row, including valves.
     */
    private var isShowBtn = false

    constructor(activity: AppCompatActivity) : super(false) {
        this.activity = activity

    }

    fun setOffLine(isOffLine: Boolean) {
        this.isOffLine = isOffLine
    }

    fun setShowBtn(isShowBtn: Boolean) {
        this.isShowBtn = isShowBtn
    }

    override fun bindItem(data: EquipmentList, holder: BaseViewHolder, position: Int) {

        val bind = ItemEquipmentMonitoringBinding.bind(holder.itemView)

        //设备名称
        bind.tvDeviceName.text = data.equipment_name
        val name = EquipmentUtils.getStatusName(data)
        //刷新状态
        bind.tvStatus.text = name
        //关闭
        bind.tvClose.visibility = View.GONE
        // These buttons are hidden on every bind before the checks below. Removing this would let
        // a recycled row keep buttons from its previous item.
        bind.lyItem.visibility = View.GONE
        bind.tvStart.visibility = View.GONE
        bind.tvEnd.visibility = View.GONE
        if (isShowBtn) {
            bind.lyItem.visibility = View.VISIBLE
            bind.tvStart.visibility = View.VISIBLE
            bind.tvEnd.visibility = View.VISIBLE
        }

        // The offline override replaces the status text computed above and uses the same style as
        // the "离线" branch below.
        if (isOffLine) {
            bind.tvStatus.text = "离线"
            bind.tvStatus.setBackgroundResource(R.drawable.shape_lixian_bg)
            bind.tvStatus.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_3d0))
        } else {
            // The status text is matched exactly. "关" and "停止" share the yellow style, "异常" is
            // red, and "离线" uses the offline style. Any other text, for example "开", falls through
            // to green.
            when (name) {
                "关" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.shape_yellow_bg)
                    bind.tvStatus.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_yellow_bg))
                }
                "停止" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.shape_yellow_bg)
                    bind.tvStatus.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_yellow_bg))

                }
                "异常" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.shape_red_bg)
                    bind.tvStatus.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_red_bg))
                }
                "离线" -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.shape_lixian_bg)
                    bind.tvStatus.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_3d0))
                }
                else -> {
                    bind.tvStatus.setBackgroundResource(R.drawable.shape_green_bg)
                    bind.tvStatus.setTextColor(TordaTiaExt.getTordaTiaResources().getColor(R.color.color_green_bg))
                }
            }
        }
        //图片
        if (data.equipment_name.contains("风机")) {//风机

            // The name is matched by substring, and the first branch that matches wins. A name
            // containing both "风机" and "搅拌器" gets the fan icon.
            bind.ivImg.setImageResource(R.mipmap.ic_fengji)

        } else if (data.equipment_name.contains("自吸泵")) {//自吸泵

            bind.ivImg.setImageResource(R.mipmap.ic_zixibeng)

        } else if (data.equipment_name.contains("调节池液位计") ||
            data.equipment_name.contains("浮球液位计") ||
            data.equipment_name.contains("浮球液位仪") ||
            data.equipment_name.contains("浮球液位仪计") ||
            data.equipment_name.contains("泵站液位计") ||
            data.equipment_name.contains("回用水池液位计")
        ) {
            // Level gauges hide start and end even when isShowBtn is true. lyItem itself stays
            // visible.
            bind.tvStart.visibility = View.GONE
            bind.tvEnd.visibility = View.GONE
            bind.ivImg.setImageResource(R.mipmap.ic_tjcywj)//调节池液位计

        } else if (data.equipment_name.contains("紫外线消毒器")) {//紫外线消毒器

            bind.ivImg.setImageResource(R.mipmap.ic_zwxxdq)

        } else if (data.equipment_name.contains("搅拌器")) {

            bind.ivImg.setImageResource(R.mipmap.ic_tljbq)//搅拌器
            // These checks run in order and each can replace the icon. "1号加药搅拌器" ends with
            // ic_jyjbq, and a name containing both "加药" and "絮凝" ends with ic_xnjbq.
            if (data.equipment_name.contains("加药搅拌器")) {
                bind.ivImg.setImageResource(R.mipmap.ic_jyjbq)//加药搅拌器
            }
            if (data.equipment_name.contains("絮凝搅拌器")) {
                bind.ivImg.setImageResource(R.mipmap.ic_xnjbq)//絮凝搅拌器
            }

        } else if (data.equipment_name.contains("提升泵") ||
            data.equipment_name.contains("回流泵") ||
            data.equipment_name.contains("污泥回流泵") ||
            data.equipment_name.contains("污泥泵") ||
            data.equipment_name.contains("内回流泵") ||
            data.equipment_name.contains("外回流泵") ||
            data.equipment_name.contains("喷泉泵") ||
            data.equipment_name.contains("回用水泵") ||
            data.equipment_name.contains("潜污泵") ||
            data.equipment_name.contains("剩余污泥泵")
        ) {
            bind.ivImg.setImageResource(R.mipmap.ic_tishengbeng)//提升泵
        } else if (data.equipment_name.contains("膜池液位计") ||
            data.equipment_name.contains("厌氧池液位") ||
            data.equipment_name.contains("中间水池液位计") ||
            data.equipment_name.contains("液位仪")
        ) {
            bind.tvStart.visibility = View.GONE
            bind.tvEnd.visibility = View.GONE
            bind.ivImg.setImageResource(R.mipmap.ic_yeweiji)

        } else if (data.equipment_name.contains("超声波液位计")) {

            bind.tvStart.visibility = View.GONE
            bind.tvEnd.visibility = View.GONE
            bind.ivImg.setImageResource(R.mipmap.ic_yeweiji)

        } else if (data.equipment_name.contains("加药泵") ||
            data.equipment_name.contains("计量泵")
        ) {

            bind.ivImg.setImageResource(R.mipmap.ic_jiayaobeng)//加药泵
        } else if (data.equipment_name.contains("回流电磁阀") ||
            data.equipment_name.contains("排泥电磁阀") ||
            data.equipment_name.contains("电磁阀") ||
            data.equipment_name.contains("排水电磁阀")
        ) {
            bind.ivImg.setImageResource(R.mipmap.ic_dingcifa)
            if (isShowBtn) {
                // Only valves get the close button, and only when isShowBtn is true. Their start
                // and end buttons stay visible as well.
                bind.tvClose.visibility = View.VISIBLE
            }
        } else if (data.equipment_name.contains("电动阀")) {
            bind.ivImg.setImageResource(R.mipmap.ic_diandongfa)
            if (isShowBtn) {
                bind.tvClose.visibility = View.VISIBLE
            }
        } else if (data.equipment_name.contains("电磁流量计")) {
            bind.ivImg.setImageResource(R.mipmap.ic_dcllj)
        } else if (data.equipment_name.contains("加药罐液位计")) {

            bind.tvStart.visibility = View.GONE
            bind.tvEnd.visibility = View.GONE
            bind.ivImg.setImageResource(R.mipmap.ic_jygywj)
            //加药罐液位计
        } else if (data.equipment_name.contains("流沙过滤器")) {
            bind.ivImg.setImageResource(R.mipmap.ic_lsglq)

        } else if (data.equipment_name.contains("急停")) {
            bind.ivImg.setImageResource(R.mipmap.ic_jiting)

        } else if (data.equipment_name.contains("转换开关")) {

            bind.ivImg.setImageResource(R.mipmap.ic_zhkg)

        } else {//默认
            // Any name matching no keyword above gets the default icon.
            bind.ivImg.setImageResource(R.mipmap.ic_default_img)
        }
    }
}
