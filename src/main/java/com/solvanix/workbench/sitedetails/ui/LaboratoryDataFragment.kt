/*
 * Shows a water station's laboratory data as a month calendar grid above a list of results.
 * onLazyLoad binds the views, builds the current month's calendar, registers the result observer
 * and wires pull-to-refresh. Each request goes through SiteDetailsModel.stationLaboratoryData with
 * the month range and a selected day, and the reply arrives in the laboratoryDateBean observer in
 * initData, which rebuilds the calendar cells and fills or hides the list. Tapping a cell,
 * choosing a month in the popup and refreshing all rewrite the shared year, month, day and range
 * fields before they request again.
 */
package com.solvanix.workbench.sitedetails.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tordatia.baselibrary.common.aac.BaseViewModelFragment
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.pickerview.popwindow.MonthPopWin
import com.tordatia.baselibrary.widget.recyview.TordaTiaRecyView
import com.solvanix.workbench.Laboratory.ui.SingleLaboratoryActivity
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.FragmentLaboratoryDataBinding
import com.solvanix.workbench.sitedetails.aac.SiteDetailsModel
import com.solvanix.workbench.sitedetails.adapter.CalendarAdapter
import com.solvanix.workbench.sitedetails.adapter.LaboratoryDataAdapter
import com.solvanix.workbench.sitedetails.entity.DateChart
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The fragment passes itself as the CallSiteDetailsResult to every stationLaboratoryData call, and
 * its onSiteDetailsResult body is empty.
 */
class LaboratoryDataFragment : BaseViewModelFragment<FragmentLaboratoryDataBinding,
        SiteDetailsModel>(), SiteDetailsModel.CallSiteDetailsResult {
    private val dataAdapter by lazy { LaboratoryDataAdapter() }
    private val calendarAdapter by lazy { CalendarAdapter() }
    private lateinit var list_recyview: TordaTiaRecyView
    private lateinit var list_calendar: TordaTiaRecyView
    private lateinit var tv_rq: TextView
    private lateinit var ly_rq: LinearLayout
    private lateinit var tv_number: TextView
    private lateinit var  lyEmpty: TextView
    private lateinit var ly_ssly: LinearLayout
    private lateinit var ly_ljdata: LinearLayout
    /**
     * The click listener indexes into this list by adapter position, so it must stay the same list
     * last handed to calendarAdapter.setData.
     */
    private var calendarDate: MutableList<DateChart>? = null
    /**
     * Month bounds come from TimeUtils.getPageFirstDay and getPageEndDay, or from the popup's
     * first and end day.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    /**
     * This is the selected day sent as the fourth request argument. The month popup sends ""
     * instead and leaves this field as it was, so a later refresh resends the older day.
     */
    private var localTime: String = ""
    /**
     * This flag goes to the calendar adapter and to getCalendarDay. A cell tap sets it to true,
     * and the popup sets it to true only when it picks the current month.
     */
    private var isSelectDate: Boolean = false
    private var loaclYear: Int = 0
    private var localMm: Int = 0
    /**
     * localDd starts at 1, and the popup resets it to 1 for months other than the current one.
     */
    private var localDd: Int = 1
    private var waterStationId = ""

    companion object {
        @JvmStatic
        fun newInstance(mwaterStationId: String): LaboratoryDataFragment {
            val args = Bundle()
            args.putString("waterStationId", mwaterStationId)
            val mLabdDataFragment = LaboratoryDataFragment()
            mLabdDataFragment.arguments = args
            return mLabdDataFragment
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // getString returns a nullable String, and toString turns a missing argument into the text
        // "null" rather than throwing.
        waterStationId = requireArguments().getString("waterStationId").toString()
        // Loading more is turned off, so only pull-to-refresh triggers a reload here.
        requireViewBinding().smartrefreshList.setEnableLoadMore(false)
        ly_ssly = requireViewBinding().lySsly
        ly_rq = requireViewBinding().lyRq
        tv_rq = requireViewBinding().tvRq
        tv_number = requireViewBinding().tvNumber
        list_recyview = requireViewBinding().listRecyview
        lyEmpty = requireViewBinding().tvEmpty
        ly_ljdata = requireViewBinding().lyLjdata
        bindViewModelComponent(this)
        isSelectDate = true
        list_recyview.layoutManager = GridLayoutManager(context, 1)
        list_recyview.adapter = dataAdapter
        initCalendar()
        initEvent()
        initData()
        // Refresh resends the current fields and calls finishRefresh at once, without waiting for
        // the reply.
        requireViewBinding().smartrefreshList.setOnRefreshListener {
            requireViewModel().stationLaboratoryData(
                waterStationId,
                startTime,
                endTime,
                localTime, this,
                false
            )
            finishRefresh(requireViewBinding().smartrefreshList)
        }
    }

    private fun initCalendar() {
        list_calendar = requireViewBinding().monthCalendar
        // The initial state is today: the label is the "yyyy-MM" date with the dash replaced by a
        // dot, and year, month and day are parsed to Int.
        localTime = TimeUtils.getCurrentDate("yyyy-MM-dd")
        tv_rq.text = TimeUtils.getCurrentDate("yyyy-MM").replace("-", ".")
        loaclYear = TimeUtils.getCurrentDate("yyyy").toInt()
        localMm = TimeUtils.getCurrentDate("MM").toInt()
        localDd = TimeUtils.getCurrentDate("dd").toInt()
        startTime = TimeUtils.getPageFirstDay(loaclYear, localMm)
        endTime = TimeUtils.getPageEndDay(loaclYear, localMm)
        // These cells are built from the month range alone, so the grid shows before any data
        // arrives.
        calendarDate = requireViewModel().getCalendarDay(
            startTime, endTime
        )
        list_calendar.layoutManager = GridLayoutManager(context, 7)
        calendarAdapter.setLoaclDate(loaclYear, localMm, isSelectDate)
        calendarAdapter.setData(calendarDate!!)
        list_calendar.adapter = calendarAdapter
        // Cells for which TimeUtils.date_size against today's date returns 1 are ignored. Any
        // other cell becomes the selection, sets the range to its month and requests again.
        calendarAdapter.setOnItemClickListener { position ->
            if (TimeUtils.date_size(
                    calendarDate!![position].laboratory_time,
                    TimeUtils.getCurrentDate("yyyy-MM-dd")
                ) != 1) {
                isSelectDate = true
                // The second argument of getDayNumber picks the part assigned here: 1 for the
                // year, 2 for the month and 0 for the day.
                loaclYear =
                    TimeUtils.getDayNumber(calendarDate!![position].laboratory_time, 1)
                localMm = TimeUtils.getDayNumber(
                    calendarDate!![position].laboratory_time,
                    2
                )
                localDd = TimeUtils.getDayNumber(
                    calendarDate!![position].laboratory_time,
                    0
                )
                // The parts are joined without zero padding, so month 3 and day 5 end in "-3-5".
                localTime = "$loaclYear-$localMm-$localDd"
                startTime = TimeUtils.getPageFirstDay(loaclYear, localMm)
                endTime = TimeUtils.getPageEndDay(loaclYear, localMm)
                // The month is padded so the label keeps the form showDate splits: month 3 gives
                // ".03" and month 11 gives ".11".
                if (localMm >= 10) {
                    tv_rq.text = loaclYear.toString() + "." + localMm
                } else {
                    tv_rq.text = loaclYear.toString() + ".0" + localMm
                }
                requireViewModel().stationLaboratoryData(
                    waterStationId,
                    startTime,
                    endTime,
                    localTime, this@LaboratoryDataFragment,
                    false
                )
            }
        }
        requireViewModel().stationLaboratoryData(
            waterStationId,
            startTime,
            endTime,
            localTime, this,
            false
        )
    }

    override fun onSiteDetailsResult(
        resultState: Int,
        isCtrlEquipMent: Boolean
    ) {

    }

    private fun initData() {
        // Each reply sets the count and rebuilds the cells from date_chart using the current
        // selection flag and the day from TimeUtils.dateStr. It passes the selection state to the
        // adapter before the cells.
        observerNotNull(requireViewModel().laboratoryDateBean) { laboratoryDateBean ->
            tv_number.text = laboratoryDateBean.count_number
            calendarDate = requireViewModel().getCalendarDay(
                laboratoryDateBean.date_chart,
                isSelectDate, TimeUtils.dateStr(loaclYear, localMm, localDd)
            )
            calendarAdapter.setLoaclDate(
                loaclYear,
                localMm,
                isSelectDate
            )
            calendarAdapter.setData(calendarDate!!)
            // A non-empty list is shown and replaces the adapter data. An empty list hides the
            // recycler and shows the empty text, leaving the old adapter data in place.
            if (laboratoryDateBean.list.isNotEmpty()) {
                if (laboratoryDateBean.list.size > 0) {
                    list_recyview.setVisibility(View.VISIBLE);
                    lyEmpty.setVisibility(View.GONE);
                    dataAdapter.setData(laboratoryDateBean.list)
                } else {
                    list_recyview.setVisibility(View.GONE);
                    lyEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                list_recyview.setVisibility(View.GONE);
                lyEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private fun initEvent() {
        ly_rq.onClick { showDate() }
        ly_ljdata.onClick {
            // activity!! throws if the fragment is no longer attached when the row is clicked.
            val context = activity!!
            // The extra key here is "water_station_id", not the "waterStationId" argument key.
            val b = bundleOf("water_station_id" to waterStationId)
            context.startActivity(
                Intent(
                    context,
                    SingleLaboratoryActivity::class.java
                ).putExtras(b)
            )
        }
    }

    private fun showDate() {
        val window =
            MonthPopWin(
                activity!!,
                R.layout.pop_select_month,
                ly_ssly
            )
        // The popup is seeded by splitting the "yyyy.MM" label on the dot. Every place that writes
        // tv_rq keeps that form, so date[0] and date[1] parse as Int.
        val date = tv_rq.text.toString().split(".")
        window.initViewData(
            date[0].toInt(), date[1].toInt(),
            object : MonthPopWin.CallDateResult {
                override fun onCallDateResult(
                    year: Int,
                    month: String,
                    fristDay: String,
                    endDay: String
                ) {
                    // The callback's month string is used as given in the label and parsed with
                    // toInt for localMm.
                    tv_rq.text = "$year.$month"
                    loaclYear = year
                    localMm = month.toInt()
                    startTime = fristDay
                    endTime = endDay
                    // When "$year-$month" matches the current month under "yyyy-MM", today's day
                    // stays selected. Otherwise the selection is cleared and the day falls back to
                    // 1.
                    if (TimeUtils.isLoacelDate(
                            "$loaclYear-$localMm",
                            "yyyy-MM"
                        )
                    ) {
                        isSelectDate = true
                        localDd = TimeUtils.getCurrentDate("dd").toInt()
                    } else {
                        isSelectDate = false
                        localDd = 1
                    }
                    // An empty selected day is sent here instead of localTime.
                    requireViewModel().stationLaboratoryData(
                        waterStationId,
                        startTime,
                        endTime, "", this@LaboratoryDataFragment,
                        false
                    )

                }
            })
    }


}
