/*
 * Lets the user pick an hour and minute and returns them to the caller as an hour:minute string
 * under the "time" extra, with result code 1002. onCreate registers the pickers, fills them with
 * the current time through initTime and setData, then attaches the button handlers in initEvent.
 * When the launching intent carried a "time" value, confirm succeeds only if TimeUtils reports a
 * positive minute offset between the picked time and that value. Otherwise a toast is shown and
 * the screen stays open.
 */
package com.solvanix.workbench.Laboratory.ui

import android.os.Bundle
import com.tordatia.baselibrary.common.aac.BaseViewModelActivity
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.TimeUtils
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView
import com.solvanix.workbench.R
import com.solvanix.workbench.Laboratory.aac.LaboratoryViewModel
import com.solvanix.workbench.databinding.ActivitySelectTimeBinding
import java.util.Calendar
import java.util.GregorianCalendar

class SelectTimeActivity :
    BaseViewModelActivity<ActivitySelectTimeBinding, LaboratoryViewModel>(),
    NumberPickerView.OnValueChangeListener {

    /**
     * Reference time from the caller. A missing intent or extra gives an empty string, which
     * confirm treats as having no constraint.
     */
    private val mTime by lazy {
        intent?.getStringExtra("time") ?: ""
    }

    override fun onValueChange(picker: NumberPickerView?, oldVal: Int, newVal: Int) {

    }

    /**
     * Every exit path goes through here, so the activity always closes with the anim_no
     * transition.
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no)
    }
    private fun initEvent() {
        requireViewBinding().tvNull.onClick {
            finishActivity()
        }
        requireViewBinding().btnCancel.onClick {
            finishActivity()
        }
        requireViewBinding().btnConfirm.onClick {
            // Reads the displayed text of the current item rather than the numeric value, so the
            // returned string carries whatever formatting the picker shows.
            val hour = requireViewBinding().pickerHour.contentByCurrValue //小时
            val minute = requireViewBinding().pickerMinute.contentByCurrValue  //分钟
            val time = hour + ":" + minute
            if (mTime.isNotEmpty()) {
                // Both strings are parsed with the same "HH:mm" pattern, so only hour and minute
                // take part in the comparison.
                val datelongMills = TimeUtils.getDatelongMills("HH:mm", mTime)
                val time1 = TimeUtils.getDatelongMills("HH:mm", time)
                val offectMinutes = TimeUtils.getOffectMinutes(time1, datelongMills)
                // Only a strictly positive offset is accepted. A zero or negative offset keeps the
                // activity open.
                if (offectMinutes > 0) {
                    // Writes into the launching intent, overwriting the incoming "time" extra, and
                    // returns that same intent to the caller.
                    intent?.putExtra("time", "${hour}:${minute}")
                    setResult(1002, intent)
                    finishActivity()
                } else {
                    shortToast("开始时间不能小于等于结束时间")
                }
            } else {
                // Without a reference time, any picked value is accepted.
                intent?.putExtra("time", "${hour}:${minute}")
                setResult(1002, intent)
                finishActivity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewBinding().pickerHour.setOnValueChangedListener(this)
        requireViewBinding().pickerMinute.setOnValueChangedListener(this)
        // Pickers are ranged and positioned before the click handlers are attached, so confirm
        // reads values inside the ranges set there.
        initTime()
        initEvent()
    }

    //自动获取当前时分
    private fun initTime() {
        val calendar = GregorianCalendar.getInstance() as GregorianCalendar
        val hour = calendar.get(Calendar.HOUR_OF_DAY) //小时
        val minute = calendar.get(Calendar.MINUTE) //分钟
        setData(requireViewBinding().pickerHour, 0, 23, hour) //设置小时
        setData(requireViewBinding().pickerMinute, 0, 59, minute) //设置分钟
    }

    /**
     * Sets the bounds before the value so the value lands inside the new range, for example hour
     * 14 within 0..23.
     */
    private fun setData(view: NumberPickerView, min: Int, max: Int, value: Int) {
        view.minValue = min
        view.maxValue = max
        view.value = value
    }

    /**
     * Back presses also go through finishActivity, so the anim_no transition applies on this exit
     * too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }


}
