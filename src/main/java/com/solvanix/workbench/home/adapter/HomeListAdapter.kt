/*
 * Does the same row binding as HomeAdapter for a CommonAdapter-based list view, looking views up
 * by id through CommonViewHolder instead of using view binding. Instead of opening a screen, a row
 * tap reports the row's position to the OnItemClick given at construction. The caller then maps
 * that position back to its own data.
 */
package com.solvanix.workbench.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.utils.StringUtil
import com.solvanix.workbench.R
import com.solvanix.workbench.home.entity.HomeNewDataBean

/**
 * List-view twin of HomeAdapter; the tap is handed back to the caller by position instead
 * of starting a screen.
 */
class HomeListAdapter(mContext: Context, layoutId: Int, private val mOnItemClick: OnItemClick) :
    CommonAdapter<HomeNewDataBean>(mContext, layoutId) {
    //条目点击监听接口
    interface OnItemClick {
        /**
         * Receives the position of the tapped row, as captured when that row was last bound.
         */
        fun itemClick(position: Int)
    }

    /**
     * Binds one row; bean must not be null, because it is dereferenced with !! and that throws on
     * null.
     */
    override fun convertView(view: View?, bean: HomeNewDataBean?, position: Int) {
        val name = CommonViewHolder.get<TextView>(view, R.id.tv_name)
        val number = CommonViewHolder.get<TextView>(view, R.id.tv_number)
        val tvMore = CommonViewHolder.get<TextView>(view, R.id.tv_more)
        val address = CommonViewHolder.get<TextView>(view, R.id.tv_address)
        val ivWaterStatus = CommonViewHolder.get<ImageView>(view, R.id.iv_water_status)
        val ivDec1 = CommonViewHolder.get<ImageView>(view, R.id.iv_dec1)
        val ly_itme = CommonViewHolder.get<LinearLayout>(view, R.id.ly_itme)
        name.text = bean!!.water_station_name
        if (bean.treatment_process_name.isNullOrEmpty()) {
            if (!bean.treatment_process_name.isNullOrEmpty()) number.text =
                bean.treatment_process_name
            // With no process name, the line shows the capacity only, such as "500m³/d".
            number.text = "${bean.process_size}m³/d"
        } else {
            // Otherwise the line is the name, " | ", the size and the unit, such as "AO |
            // 500m³/d".
            number.text = StringBuilder().append(bean.treatment_process_name)
                .append(" | ").append(bean.process_size).append("m³/d").toString()
        }
        tvMore.visibility = View.GONE
        // The more label appears only at the last position of a list longer than PAGESIZE; hiding
        // it just above resets reused views.
        if (count > LocalData.instance.PAGESIZE && position == count - 1) {
            tvMore.visibility = View.VISIBLE
        }
        address.text = bean.station_site
        // The icon is reset to transparent and stays that way when the state is null or its text
        // is empty.
        ivWaterStatus.setImageResource(R.color.transparent)
        if (bean.water_station_state != null && bean.water_station_state.toString().isNotEmpty()) {
            // Codes 0, 1 and 2 select distinct icons; every other parsed code shares ic_sz_lx.
            when (StringUtil.getStringtoInt(bean.water_station_state.toString())) {
                0 -> {
                    ivWaterStatus.setImageResource(R.mipmap.ic_sz_yx)
                }
                1 -> {
                    ivWaterStatus.setImageResource(R.mipmap.ic_sz_ty)
                }
                2 -> {
                    ivWaterStatus.setImageResource(R.mipmap.ic_sz_dj)
                }
                else -> ivWaterStatus.setImageResource(R.mipmap.ic_sz_lx)
            }
        }

        // The status is matched on its string form, so only "0", "1" and "2" have their own icons.
        when (bean.station_equipment_status.toString()) {
            "0" -> {
                ivDec1.setImageResource(R.mipmap.ic_dec_yx)
            }
            "1" -> {
                ivDec1.setImageResource(R.mipmap.ic_dec_yc)
            }
            "2" -> {
                ivDec1.setImageResource(R.mipmap.ic_dec_tz)
            }
            else -> ivDec1.setImageResource(R.mipmap.ic_dec_lx)
        }

        // The listener is replaced on each bind, so the position it reports follows the row's
        // current slot rather than the one it first had.
        ly_itme.onLongIntervalClick { v: View? ->
            mOnItemClick.itemClick(position)
        }
    }
}
