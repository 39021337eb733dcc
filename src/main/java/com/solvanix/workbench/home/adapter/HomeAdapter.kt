/*
 * Fills one row of a station list from a HomeNewDataBean: the name, a process-and-capacity line,
 * the address, a station-state icon, an equipment-status icon, and a trailing "more" label on the
 * last row of a long list. A tap launches SiteDetailsActivity from the activity passed in. The
 * launch bundle carries the station id, number and name, plus a normalized state code.
 */
package com.solvanix.workbench.home.adapter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.data.LocalData
import com.tordatia.baselibrary.ktx.onLongIntervalClick
import com.tordatia.baselibrary.utils.StringUtil
import com.solvanix.workbench.Laboratory.adapter.ActivityLauncher
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemFragmentNewHomeBinding
import com.solvanix.workbench.home.entity.HomeNewDataBean
import com.solvanix.workbench.sitedetails.ui.SiteDetailsActivity

/**
 * Binds one water station row; a tap opens SiteDetailsActivity from the given activity.
 */
class HomeAdapter(val activity: AppCompatActivity) : BaseAdapter<HomeNewDataBean>(false) {

    /**
     * Runs for each bound row and sets every view on every call, so values from a recycled row
     * never linger.
     */
    override fun bindItem(data: HomeNewDataBean, holder: BaseViewHolder, position: Int) {
        val viewBinding = ItemFragmentNewHomeBinding.bind(holder.itemView)
        viewBinding.tvName.text = data.water_station_name
        if (data.treatment_process_name.isNullOrEmpty()) {
            if (!data.treatment_process_name.isNullOrEmpty()) viewBinding.tvNumber.text =
                data.treatment_process_name
            // With no process name, the line is just the capacity: process_size 500 gives
            // "500m³/d".
            viewBinding.tvNumber.text =
                StringBuilder().append(data.process_size).append("m³/d").toString()
        } else {
            // With a name, "AO" and 500 give "AO | 500m³/d".
            viewBinding.tvNumber.text = StringBuilder().append(data.treatment_process_name)
                .append(" | ").append(data.process_size).append("m³/d").toString()
        }
        // The label is hidden first so that a recycled row which used to be last keeps no stale
        // label.
        viewBinding.tvMore.visibility = View.GONE
        // The label is shown only at the final position, and only when itemCount is greater than
        // PAGESIZE; with exactly PAGESIZE items, no row shows it.
        if (itemCount > LocalData.instance.PAGESIZE && position == itemCount - 1) {
            viewBinding.tvMore.visibility = View.VISIBLE
        }
        viewBinding.tvAddress.text = data.station_site
        // The icon is cleared first; when water_station_state is null or its text is empty, it
        // stays transparent.
        viewBinding.ivWaterStatus.setImageResource(R.color.transparent)
        if (data.water_station_state != null && data.water_station_state.toString().isNotEmpty()) {
            // Codes 0, 1 and 2 each get their own icon; any other parsed value uses ic_sz_lx.
            when (StringUtil.getStringtoInt(data.water_station_state.toString())) {
                0 -> viewBinding.ivWaterStatus.setImageResource(R.mipmap.ic_sz_yx)
                1 -> viewBinding.ivWaterStatus.setImageResource(R.mipmap.ic_sz_ty)
                2 -> viewBinding.ivWaterStatus.setImageResource(R.mipmap.ic_sz_dj)
                else -> viewBinding.ivWaterStatus.setImageResource(R.mipmap.ic_sz_lx)
            }
        }

        // The status is compared as text, so only the exact strings "0", "1" and "2" match;
        // anything else gets ic_dec_lx.
        when (data.station_equipment_status.toString()) {
            "0" -> viewBinding.ivDec1.setImageResource(R.mipmap.ic_dec_yx)
            "1" -> viewBinding.ivDec1.setImageResource(R.mipmap.ic_dec_yc)
            "2" -> viewBinding.ivDec1.setImageResource(R.mipmap.ic_dec_tz)
            else -> viewBinding.ivDec1.setImageResource(R.mipmap.ic_dec_lx)
        }
        viewBinding.lyItme.onLongIntervalClick {
            // water_status repeats the parse used for the icon, so a state of "2" is sent as "2".
            // It falls back to "-1" when the state is null or empty.
            ActivityLauncher.startActivity(activity,
                SiteDetailsActivity::class.java,
                bundleOf("water_status" to if (data.water_station_state != null && data.water_station_state.toString().isNotEmpty()) StringUtil.getStringtoInt(
                    data.water_station_state.toString()).toString() else "-1",
                    "water_station_id" to data.water_station_id,
                    "station_number" to data.station_number, "water_station_name" to data.water_station_name))
        }
    }
}
