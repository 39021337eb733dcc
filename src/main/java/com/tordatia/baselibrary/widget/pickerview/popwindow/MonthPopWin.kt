/*
 * Popup with two NumberPickerViews for choosing a year and a month. initViewData must run first:
 * it binds the views, builds the year and month labels, sets the initial selection and registers
 * the listeners. While scrolling, the year and month fields follow the pickers' displayed text,
 * and a month later than the current one in the current year is pulled back. The confirm view
 * reports the year, a two-digit month and the first and last day strings through CallDateResult,
 * then dismisses the popup.
 */
package com.tordatia.baselibrary.widget.pickerview.popwindow

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.utils.TimeUtils.getCurrentDate
import com.tordatia.baselibrary.utils.TimeUtils.getPageEndDay
import com.tordatia.baselibrary.utils.TimeUtils.getPageFirstDay
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import com.tordatia.baselibrary.widget.popwindow.LayoutPopWindow

class MonthPopWin(
    private val mActivity: Activity,
    private val layoutId: Int,
    private val layout: View,
) :
    LayoutPopWindow(mActivity, layoutId, layout), NumberPickerView.OnValueChangeListenerInScrolling {
    private var year = 0
    private var month = 0
    private var day = 0
    private var pickerYear: NumberPickerView? = null
    private var pickerMonth: NumberPickerView? = null
    private var tv_qd: TextView? = null
    private var ly_month: LinearLayout? = null
    /**
     * Index of the chosen year in yearList. If the year is not in the list, it keeps its earlier
     * value, which starts at 0.
     */
    private var yearNumber = 0
    private var currentYear = 0
    private var currentMonth = 0
    private val yearList: MutableList<String> = ArrayList()
    private val monthList: MutableList<String> = ArrayList()

    interface CallDateResult {
        fun onCallDateResult(year: Int, month: String, firstDay: String, endDay: String)
    }

    /**
     * The views must already be bound by initViewData, or the !! calls throw.
     */
    private fun initEvent(result: CallDateResult) {
        pickerYear!!.setOnValueChangeListenerInScrolling(this)
        pickerMonth!!.setOnValueChangeListenerInScrolling(this)
        tv_qd!!.onClick {
            var mYears: Int = year
            // The day strings come from the year and month fields as last updated by scrolling or
            // by initViewData.
            val firstDay = getPageFirstDay(year, month)
            val endDay = getPageEndDay(year, month)
            result.onCallDateResult(mYears, format2LenStr(month), firstDay, endDay)
            dismissPopupWindow()
        }
        // Tapping ly_month closes the popup without calling the result callback.
        ly_month!!.onClick {
            dismissPopupWindow()
        }
    }

    private fun setData(
        view: NumberPickerView,
        min: Int,
        max: Int,
        default: Int
    ) {
        view.setMinValue(min)
        view.setMaxValue(max)
        view.setValue(default)
    }

    private fun showDate(year: Int, month: Int) {
        // Example: when the current month is 6 and the year picked is the current year, picking 9
        // resets month to 6. Earlier years allow all 12 months.
        if (year == getCurrentDate("yyyy").toInt()
            && month > getCurrentDate("MM").toInt()
        ) {
            currentMonth = getCurrentDate("MM").toInt()
            this.month = currentMonth
            pickerMonth!!.refreshByNewDisplayedValues(monthList.toTypedArray())
            setData(pickerMonth!!, 1, 12, this.month)
        }

    }

    fun format2LenStr(num: Int): String {
        // Pads single digits, so 7 gives "07" and 12 stays "12".
        return if (num < 10) "0$num" else num.toString()
    }

    fun initViewData(
        year: Int,
        month: Int,
        mCallDateResult: CallDateResult
    ) {
        monthList.clear()
        yearList.clear()
        this.year = year
        this.month = month
        currentYear = getCurrentDate("yyyy").toInt()
        currentMonth = getCurrentDate("MM").toInt()
        pickerYear = getView<View>(R.id.picker_year) as NumberPickerView
        pickerMonth = getView<View>(R.id.picker_month) as NumberPickerView
        tv_qd = getView<View>(R.id.tv_qd) as TextView
        ly_month = getView<View>(R.id.ly_month) as LinearLayout
        // Offsets -5..0 give six labels, oldest first, so the current year sits at index 5.
        for (i in -5..0) {
            //往前减
            yearList.add(format2LenStr(currentYear + i) + "年")
        }
        for (i in 1..12) {
            monthList.add(format2LenStr(i) + "月")
        }
        for ((index, item) in yearList.withIndex()) {
            if (this.year == item.replace("年", "").toInt()) {
                yearNumber = index
            }
        }
        pickerYear!!.refreshByNewDisplayedValues(yearList.toTypedArray())
        pickerMonth!!.refreshByNewDisplayedValues(monthList.toTypedArray())
        // Year picker values are indices 0..5 into yearList, while month picker values are the
        // month numbers 1..12.
        setData(pickerYear!!, 0, yearList.size - 1, yearNumber)
        setData(pickerMonth!!, 1, 12, this.month)
        initEvent(mCallDateResult)
    }


    override fun onValueChangeInScrolling(view: NumberPickerView, oldVal: Int, newVal: Int) {
        // Each label is parsed back to an int by stripping its 年 or 月 suffix. Both fields are
        // refreshed whichever picker moved.
        year = pickerYear!!.getContentByCurrValue().replace("年", "").toInt()
        month = pickerMonth!!.getContentByCurrValue().replace("月", "").toInt()
        if (view == pickerYear || view == pickerMonth) {
            showDate(year, month)
        }
    }

}
