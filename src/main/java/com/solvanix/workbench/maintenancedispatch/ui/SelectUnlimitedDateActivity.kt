/*
 * Shows a year, month and day wheel picker and returns the chosen day to the caller. The starting
 * day comes from a "date" extra in dotted "yyyy.MM.dd" form, or from today when that extra is
 * empty. onCreate fills the year and month wheels and the starting fields, builds the day wheel
 * for that month, sets the wheel positions and then attaches the listeners. Scrolling the year or
 * month wheel rebuilds the day wheel for that month and clamps the remembered day. Confirm returns
 * the date under result code 1003 and, when "isSelect" is true, refuses days before today.
 */
package com.solvanix.workbench.maintenancedispatch.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.tordatia.baselibrary.common.base.BaseActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import com.solvanix.workbench.R
import com.solvanix.workbench.databinding.ActivitySelectDateBinding

/**
 * @description: 选择时间
 */
class SelectUnlimitedDateActivity :
    BaseActivity<ActivitySelectDateBinding>(),
    NumberPickerView.OnValueChangeListenerInScrolling {

    /**
     * Back uses the same finish path as the buttons, so the anim_no transition is applied here
     * too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }
    /**是否有结束时间筛选规则*/
    private val isSelect: Boolean by lazy { intent.getBooleanExtra("isSelect", false) }
    /**获取时间*/
    private val date: String? by lazy { intent.getStringExtra("date") }

    /**
     * Wheel display strings carry a unit suffix, and code that reads a wheel strips it before
     * parsing.
     */
    var yearList = ArrayList<String>()
    var monthList = ArrayList<String>()
    var dayList = ArrayList<String>()

    private val minYear = 2019
    /**
     * yearNumber is the index of currentYear in yearList and stays 0 when that year is not in the
     * list.
     */
    private var yearSize = 0
    private var yearNumber = 0

    /**
     * currentDay lets a rebuilt day wheel keep or clamp the day, and maxDay holds the day count of
     * the last built month.
     */
    private var currentYear = 0
    private var currentMonth = 0
    private var currentDay = 0
    private var maxDay = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initPickerViews must run first because it sets the current year, month and day that the
        // day wheel and initData read.
        initPickerViews()
        initDayPickerView(currentMonth)
        initData()
        initEvent()
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initEvent() {
        // Only year and month changes rebuild the day wheel; day changes reach the callback but
        // match no branch.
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
            // Wheel text is zero-padded, so "03月" becomes "03" and the joined string fits the
            // yyyy-MM-dd pattern.
            val year: String = requireViewBinding().pickerYear.contentByCurrValue.replace("年", "")
            val month: String = requireViewBinding().pickerMonth.contentByCurrValue.replace("月", "")
            val day: String = requireViewBinding().pickerDay.contentByCurrValue.replace("日", "")
            val yearMonthDayLong = TimeUtils.getDatelongMills("yyyy-MM-dd", "$year-$month-$day")
            // Today is reparsed from its date string so both values are midnight, and picking
            // today passes the >= check.
            val currentTimeLong = TimeUtils.getDatelongMills("yyyy-MM-dd", TimeUtils.getCurrentDate("yyyy-MM-dd"))
            if(isSelect){
                if (yearMonthDayLong >= currentTimeLong) {
                    // The date goes back on this activity's own intent, as in "2024.03.05", the
                    // same dotted form the "date" extra is parsed from.
                    intent.putExtra("date", "$year.$month.$day")
                    this.setResult(1003, intent)
                    finishActivity()
                } else {
                    shortToast("结点时间不能小于当前时间")
                }
            }else{
                intent.putExtra("date", "$year.$month.$day")
                this.setResult(1003, intent)
                finishActivity()
            }
        }
    }

    private fun initData() {
        // The year wheel holds indexes into yearList, while the month wheel's values 1 to 12 equal
        // month numbers, so currentMonth is used directly.
        setData(requireViewBinding().pickerYear, 0, yearList.size - 1, yearNumber)
        setData(requireViewBinding().pickerMonth, 1, 12, currentMonth)
    }

    private fun setData(
        view: NumberPickerView,
        minValue: Int,
        maxValue: Int,
        default: Int
    ) {
        view.minValue = minValue
        view.maxValue = maxValue
        view.value = default
    }


    /**
     * Pads values below 10 to two digits, so 7 gives "07".
     */
    fun format2LenStr(num: Int): String {
        return if (num < 10) "0$num" else num.toString()
    }

    /**
     * 日选择器
     */
    @SuppressLint("SetTextI18n")
    private fun initDayPickerView(month: Int) {
        //清空day数据
        dayList.clear()
        //获取日数据
        val day = TimeUtils.getDaysByYearMonth(currentYear, month)
        // The day count uses currentYear, so a year change must store currentYear before calling
        // this.
        maxDay = day
        for (i in 0 until day) {
            dayList.add("${format2LenStr(i + 1)}日")
        }
        val daysArray = dayList.toTypedArray()
        requireViewBinding().pickerDay.refreshByNewDisplayedValues(daysArray)
        //根据日期刷新数据，防止超出该月份时间
        if ((dayList.size < currentDay)) {
            setData(requireViewBinding().pickerDay, 1, dayList.size, dayList.size)
        } else {
            setData(requireViewBinding().pickerDay, 1, maxDay, currentDay)
        }
    }

    private fun initPickerViews() {
        //清空年月数据
        monthList.clear()
        yearList.clear()

        //开始初始化数据
        val year: Int = TimeUtils.getCurrentDate("yyyy").toInt()
        // yearList spans minYear to next year: in 2025, yearSize is 6 and the loop -6..1 adds 2019
        // through 2026.
        yearSize = year - minYear
        if (date!!.isNotEmpty()) {
            val dateList = date!!.split(".")
            currentYear = dateList[0].toInt()
            currentMonth = dateList[1].toInt()
            currentDay = dateList[2].toInt()
        } else {
            currentYear = TimeUtils.getCurrentDate("yyyy").toInt()
            currentMonth = TimeUtils.getCurrentDate("MM").toInt()
            currentDay = TimeUtils.getCurrentDate("dd").toInt()
        }
        for (i in -yearSize..1) {
            yearList.add(format2LenStr(TimeUtils.getCurrentDate("yyyy").toInt() + i) + "年")
        }
        for (i in 0..11) {
            monthList.add(format2LenStr(i + 1) + "月")
        }

        maxDay = TimeUtils.getDaysByYearMonth(currentYear, currentMonth)
        yearList.forEachIndexed { index, s ->
            if (currentYear == s.replace("年", "").toInt()) {
                yearNumber = index
            }
        }
        val yearsArray = yearList.toTypedArray()
        val monthsArray = monthList.toTypedArray()
        requireViewBinding().pickerYear.refreshByNewDisplayedValues(yearsArray)
        requireViewBinding().pickerMonth.refreshByNewDisplayedValues(monthsArray)
    }

    override fun onValueChangeInScrolling(picker: NumberPickerView?, oldVal: Int, newVal: Int) {
        // currentDay is read before the day wheel is rebuilt, so the same day stays selected when
        // the new month has it.
        val year = requireViewBinding().pickerYear.contentByCurrValue.replace("年", "").toInt()
        val month = requireViewBinding().pickerMonth.contentByCurrValue.replace("月", "").toInt()

        val day = requireViewBinding().pickerDay.contentByCurrValue.replace("日", "").toInt()

        when (picker) {
            requireViewBinding().pickerYear -> {
                currentYear = year
                currentDay = day
                //刷新每月的天数
                initDayPickerView(month)
            }
           // A month change keeps the stored currentYear, which the year branch has already
           // updated.
           requireViewBinding().pickerMonth-> {
                //刷新每月的天数
                currentDay = day
                initDayPickerView(month)
            }
        }
    }

}
