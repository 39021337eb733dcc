/*
 * Renders each DateChart as one calendar day cell showing its day number, a gray or black color
 * depending on the shown month, a selected style and a marker dot. setLoaclDate stores the year,
 * month and selection flag that bindItem compares against, so it has to be called before the list
 * is bound or rebound. Until then they stay 0 and false, so every day is drawn gray and none as
 * selected.
 */
package com.solvanix.workbench.sitedetails.adapter

import android.graphics.Color
import android.view.View

import com.tordatia.baselibrary.common.base.BaseAdapter
import com.tordatia.baselibrary.common.base.BaseViewHolder
import com.tordatia.baselibrary.utils.TimeUtils
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ItemCustomeCalendarBinding
import com.solvanix.workbench.sitedetails.entity.DateChart

//日历
class CalendarAdapter : BaseAdapter<DateChart> {
    private var shownMonth: Int = 0
    private var shownYear: Int = 0
    private var showSelection: Boolean = false

    constructor() : super(false)


    /**
     * Only stores the values and does not refresh the list, so the caller still has to trigger a
     * rebind for cells already on screen.
     */
    fun setLoaclDate(shownYear: Int, shownMonth: Int, showSelection: Boolean) {
        this.shownYear = shownYear
        this.shownMonth = shownMonth
        this.showSelection = showSelection
    }

    /**
     * Every bind first resets the background, text and marker to their defaults, so a recycled
     * cell keeps nothing from the day it showed before.
     */
    override fun bindItem(data: DateChart, holder: BaseViewHolder, position: Int) {

        val bind = ItemCustomeCalendarBinding .bind(holder.itemView)
        bind.llContent.setBackgroundResource(R.drawable.bg_unchecked)
        bind.tvItem.text = TimeUtils.getDayNumber(data.laboratory_time, 0).toString()
        bind.tvYd.setBackgroundResource(R.drawable.bg_checked_ding)
        bind.tvYd.visibility = View.INVISIBLE

        // Days whose parts at index 1 and 2 match shownYear and shownMonth are black; days from the
        // months around it are gray.
        if (TimeUtils.getDayNumber(data.laboratory_time, 1) == shownYear
                && TimeUtils.getDayNumber(data.laboratory_time, 2) == shownMonth) {
            bind.tvItem.setTextColor(Color.BLACK)
        } else {
            bind.tvItem.setTextColor(Color.GRAY)
        }

        // This overrides the black or gray chosen above with white text. An item's isSelect has no
        // effect unless showSelection is also true.
        if (data.isSelect && showSelection) {
            bind.llContent.setBackgroundResource(R.drawable.bg_checked_ding)
            bind.tvYd.setBackgroundResource(R.drawable.bg_checked_white)
            bind.tvItem.setTextColor(Color.WHITE)
        }
        // The marker shows for any non-zero laboratory_number, negative values included.
        if (data.laboratory_number != 0) {
            bind.tvYd.visibility = View.VISIBLE
        }
    }
}
