/*
 * A three-column date picker (year, month, day) that starts on the date in the "date" extra, or on
 * today, and returns the chosen date to the caller. onCreate must run initPickerViews first,
 * because it sets currentYear, currentMonth and currentDay, which initDayPickerView and initData
 * then read. Scrolling any column runs onValueChangeInScrolling, which reads the three labels and
 * passes them to showDate. showDate rebuilds the day column for the chosen month, or snaps the
 * month and day columns back to today when a date in the current year is later than today. Confirm
 * sends back "year.month.day" with result code 1003.
 */
package com.solvanix.workbench.Laboratory.ui

import android.os.Bundle
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivitySelectDateBinding

/**
 * One object is the scrolling listener for all three pickers, so the callback tells them apart by
 * comparing the picker reference.
 */
class SelectDateActivity : BaseActivity<ActivitySelectDateBinding>(), NumberPickerView.OnValueChangeListenerInScrolling {
    /**
     * Index of currentYear in yearList. It is used as the year picker's value, whose range is 0 to
     * size - 1.
     */
    private var yearNumber = 0
    private val isSelect: Boolean by lazy {
        intent.getBooleanExtra("isSelect", false)
    }
    private val date: String? by lazy {
        intent.getStringExtra("date")
    }
    private var currentYear = 0 //当前年
    private var currentMonth = 0 //当前月份
    private var currentDay = 0 // 当前几号
    var yearList: ArrayList<String> = ArrayList() //年显示的list
    var monthList: ArrayList<String> = ArrayList() //月显示的list
    var dayList: ArrayList<String> = ArrayList() //日显示list
    private var yearSize = 0  //最大年数
    private var maxDay = 0 //最大天数
    /**
     * Oldest year listed. If the current year is 2024, yearSize is 5 and yearList holds 2019 to
     * 2024, six entries.
     */
    private val minYear = 2019

    /**
     * finishActivity runs after super so that the anim_no transition override is applied.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPickerViews()
        initDayPickerView(currentMonth)
        initData()
        initEvent()
    }

    //初始化DatePickerView。
    private fun initDayPickerView(month: Int) {
        dayList.clear()
        // Day count comes from TimeUtils for currentYear and the given month, so the list length
        // follows the month.
        maxDay = TimeUtils.getDaysByYearMonth(currentYear, month)

        for (i in 0 until maxDay) {
            // Labels are 1-based and zero-padded, so i = 0 gives "01日".
            dayList.add("${format2LenStr(i + 1)}日")
        }
        // Displayed values are replaced before setData, so the new max matches the new label
        // array.
        requireViewBinding().pickerDay.refreshByNewDisplayedValues(dayList.toTypedArray())

        // Keeps the day in range. For example, with currentDay 31, switching to a 30-day month
        // selects 30.
        if (dayList.size < currentDay)  //切换到天数较少的月份时选中最后一天
            setData(requireViewBinding().pickerDay, 1, dayList.size, dayList.size)
        else
            setData(requireViewBinding().pickerDay, 1, maxDay, currentDay)
    }

    /**
     * 初始化pickerView。
     */
    private fun initPickerViews() {
        monthList.clear()
        yearList.clear()
        //计算年来显示
        val str = TimeUtils.getCurrentDate("yyyy")
        yearSize = str.toInt() - minYear

        // The date is split on "." into year, month and day. This is the same format confirm
        // writes, so a returned value can be passed back in.
        if (date!!.isNotEmpty()) {
            val times = date!!.split(".")
            currentYear = times[0].toInt()
            currentMonth = times[1].toInt()
            currentDay = times[2].toInt()
        } else {
            currentYear = TimeUtils.getCurrentDate("yyyy").toInt()
            currentMonth = TimeUtils.getCurrentDate("MM").toInt()
            currentDay = TimeUtils.getCurrentDate("dd").toInt()
        }

        // The loop counts from -yearSize up to 0, so the oldest year comes first and the current
        // year last. A four-digit year is not padded.
        for (i in -yearSize..0) {
            yearList.add("${format2LenStr(TimeUtils.getCurrentDate("yyyy").toInt() + i)}年")
        }

        for (i in 0..11) {
            monthList.add("${format2LenStr(i + 1)}月")
        }
        maxDay = TimeUtils.getDaysByYearMonth(currentYear, currentMonth)

        // If currentYear is not in the list, yearNumber stays 0 and the first year is selected.
        yearList.forEachIndexed { i, s ->
            if (currentYear == s.replace("年", "").toInt()) {
                yearNumber = i
            }
        }
        requireViewBinding().pickerYear.refreshByNewDisplayedValues(yearList.toTypedArray())
        requireViewBinding().pickerMonth.refreshByNewDisplayedValues(monthList.toTypedArray())
    }

    private fun initData() {
        setData(requireViewBinding().pickerYear, 0, yearList.size - 1, yearNumber)
        // The month and day pickers use a minimum of 1, so their value equals the month or day
        // number. The year picker uses an index instead.
        setData(requireViewBinding().pickerMonth, 1, 12, currentMonth)
    }

    private fun setData(view: NumberPickerView, min: Int, max: Int, value: Int) {
        view.setMinValue(min)
        view.setMaxValue(max)
        view.value = value
    }

    //滚动更新
    override fun onValueChangeInScrolling(picker: NumberPickerView, oldVal: Int, newVal: Int) {
        // Each label is read as text and its suffix is stripped to get the integer. The picker
        // values are not used.
        val year = requireViewBinding().pickerYear.getContentByCurrValue().replace("年", "").toInt()
        val month = requireViewBinding().pickerMonth.getContentByCurrValue().replace("月", "").toInt()
        val day = requireViewBinding().pickerDay.getContentByCurrValue().replace("日", "").toInt()

        if (picker == requireViewBinding().pickerYear) {
            // Only a year change updates currentYear. showDate compares currentYear with this
            // year.
            currentYear = year
            currentDay = day
            showDate(month, day)
        } else if (picker == requireViewBinding().pickerMonth) {
            showDate(month, day)
        } else if (picker == requireViewBinding().pickerDay) {
            showDate(month, day)
        }
    }

    private fun showDate(currentMonth: Int, currentDay: Int) {
        //今年内选择了晚于今天的日期时，回到今天
        this.currentMonth = TimeUtils.getCurrentDate("MM").toInt()
        this.currentDay = TimeUtils.getCurrentDate("dd").toInt()
        when {
            // Picking a month after the current month in the current year snaps both columns to
            // today.
            currentMonth > this.currentMonth && currentYear == TimeUtils.getCurrentDate("yyyy").toInt() -> {
                showDateDay()
            }
            currentMonth < this.currentMonth -> {
                this.currentMonth = currentMonth
                this.currentDay = currentDay
                initDayPickerView(currentMonth)
            }
            // A day up to today's, or any date in another year, is accepted. For example, if today
            // is 2024-05-10, then 2023-08-20 is kept.
            currentDay <= this.currentDay || currentYear != TimeUtils.getCurrentDate("yyyy").toInt() -> {
                this.currentMonth = currentMonth
                this.currentDay = currentDay
                initDayPickerView(currentMonth)
            }
            else -> {
                // Reached only in the current year and the current month with a day after today.
                // 2024-05-15 snaps back to 05-10.
                showDateDay()
            }
        }
    }

    /**
     * Rebuilds the days for today's month and sets both the month and day pickers to today's
     * values.
     */
    private fun showDateDay() {
        dayList.clear()
        maxDay = TimeUtils.getDaysByYearMonth(currentYear, currentMonth)
        for (i in 0 until maxDay) {
            dayList.add("${format2LenStr(i + 1)}日")
        }
        requireViewBinding().pickerDay.refreshByNewDisplayedValues(dayList.toTypedArray())
        setData(requireViewBinding().pickerDay, 1, maxDay, currentDay)
        requireViewBinding().pickerMonth.refreshByNewDisplayedValues(monthList.toTypedArray())
        setData(requireViewBinding().pickerMonth, 1, 12, currentMonth)
    }

    /**
     * Pads one-digit numbers: 7 gives "07", 12 gives "12".
     */
    fun format2LenStr(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    private fun initEvent() {
        requireViewBinding().pickerYear.setOnValueChangeListenerInScrolling(this)
        requireViewBinding().pickerMonth.setOnValueChangeListenerInScrolling(this)
        requireViewBinding().pickerDay.setOnValueChangeListenerInScrolling(this)
        requireViewBinding().tvNull.onClick {
            finishActivity()
        }
        requireViewBinding().btnCancel.onClick {
            finishActivity()
        }
        requireViewBinding().btnConfirm.onClick {
            val year = requireViewBinding().pickerYear.contentByCurrValue.replace("年", "")
            val month = requireViewBinding().pickerMonth.contentByCurrValue.replace("月", "")
            val day = requireViewBinding().pickerDay.contentByCurrValue.replace("日", "")
            // Both dates are parsed with the same "yyyy-MM-dd" pattern, so a pick equal to today
            // passes the >= check.
            val current = TimeUtils.getDatelongMills(
                "yyyy-MM-dd", "$year-$month-$day"
            )

            val t = TimeUtils.getDatelongMills(
                "yyyy-MM-dd", TimeUtils.getCurrentDate("yyyy-MM-dd")
            )
            if (isSelect) {
                if (current >= t) {
                    // The activity's own intent is reused, so its other extras go back with the
                    // overwritten "date". For example, the result could be "2024.05.09".
                    intent.putExtra("date", "$year.$month.$day")
                    setResult(1003, intent)
                    finishActivity()
                } else {
                    // A date before today is rejected with a toast, and the screen stays open.
                    shortToast("结点时间不能小于当前时间")
                }
            } else {
                intent.putExtra("date", "$year.$month.$day")
                setResult(1003, intent)
                finishActivity()
            }
        }
    }
}
