/*
 * A centered dialog for picking a month and a day within the current year, with the year shown as
 * fixed text. onCreate must call initView before initData and initEvent, because both use the
 * views it looks up. currentYear, currentMonth and currentDay start as today's date. showData
 * rewrites them whenever either picker moves, and initDayPickerView rebuilds the day list from
 * them. Confirming passes the chosen date to the registered listener and then dismisses the
 * dialog.
 */
package com.solvanix.workbench.Laboratory.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tordatia.baselibrary.utils.TimeUtils;
import com.tordatia.baselibrary.widget.pickerview.NumberPickerView;
import com.solvanix.workbench.R;

public class SelectDateDialog extends Dialog implements NumberPickerView.OnValueChangeListener {

    private TextView btn_cancel, btn_confirm;
    private NumberPickerView picker_month, picker_day;
    private String[] monthList, dayList;
    private TextView tv_year;
    private Window window = null;
    /**
     * maxDay is the number of days in the month whose day list is currently shown.
     */
    private int currentYear = 0, currentMonth = 0, currentDay = 0, maxDay = 0;
    private onYesOnClickListener yesOnClickListener;

    public SelectDateDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Pads a number to two digits for the picker labels, so 7 becomes "07" and 12 stays "12".
     */
    private String format2LenStr(int num) {
        return (num < 10) ? "0" + num : String.valueOf(num);
    }

    private void initData() {

        currentYear = Integer.valueOf(TimeUtils.getCurrentDate("yyyy"));
        currentMonth = Integer.valueOf(TimeUtils.getCurrentDate("MM"));
        currentDay = Integer.valueOf(TimeUtils.getCurrentDate("dd"));

        // Twelve labels from "01月" to "12月"; the range 1 to 12 set on the month picker below
        // matches them.
        monthList = new String[12];
        for (int i = 0; i < 12; i++) {
            monthList[i] = format2LenStr(i + 1) + "月";
        }
        maxDay = TimeUtils.getDaysByYearMonth(currentYear, currentMonth);
        picker_month.refreshByNewDisplayedValues(monthList);
        initDayPickerView(currentMonth);
        tv_year.setText(currentYear + "年");
        setData(picker_month, 1, 12, currentMonth);
    }

    private void initDayPickerView(int month) {
        maxDay = TimeUtils.getDaysByYearMonth(currentYear, month);
        // Builds one label for each day of the given month in currentYear, so the day picker's
        // range 1 to maxDay matches the array length.
        dayList = new String[maxDay];
        for (int i = 0; i < maxDay; i++) {
            dayList[i] = format2LenStr(i + 1) + "日";
        }
        picker_day.refreshByNewDisplayedValues(dayList);
        // Clamps the selection when the remembered day does not exist in this month. For example,
        // currentDay 31 in a 30-day month selects day 30.
        if (dayList.length < currentDay) {
            setData(picker_day, 1, dayList.length, dayList.length);
        } else {
            setData(picker_day, 1, maxDay, currentDay);
        }
    }

    private void initEvent() {
        picker_month.setOnValueChangedListener(this);
        picker_day.setOnValueChangedListener(this);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnClickListener != null) {
                    // The labels carry 年, 月 and 日 suffixes. Stripping them leaves digits joined by
                    // dots, so month 3 and day 7 appear as "03" and "07" after the year.
                    String year = tv_year.getText().toString().trim().replace("年", "");
                    String month = picker_month.getContentByCurrValue().replace("月", "");
                    String day = picker_day.getContentByCurrValue().replace("日", "");
                    yesOnClickListener.onYesClick(year + "." + month + "." + day);
                }
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_year = findViewById(R.id.tv_year);
        picker_month = findViewById(R.id.picker_month);
        picker_day = findViewById(R.id.picker_day);
    }

    private void setData(NumberPickerView numberPickerView, int min, int max, int curr) {
        numberPickerView.setMinValue(min);
        numberPickerView.setMaxValue(max);
        numberPickerView.setValue(curr);
    }

    /**
     * 展示数据
     *
     * @param month      选择的month
     * @param selectPosition 选择的day
     */
    private void showData(int month, int selectPosition) {
        // 如果选择month小于当前month
        int curentMonth = Integer.valueOf(TimeUtils.getCurrentDate("MM"));
        // Today's month and day are read again on every change instead of being taken from the
        // fields. Picking an earlier month keeps the chosen day. Picking this month or a later one
        // caps the day at today's day, so day 20 picked when today is day 15 becomes 15.
        if (month < curentMonth) {
            currentDay = selectPosition;
        } else {
            // This branch also resets currentMonth to today's month, while the day list below is
            // still built for the picked month.
            currentMonth = Integer.valueOf(TimeUtils.getCurrentDate("MM"));
            if (selectPosition <= Integer.valueOf(TimeUtils.getCurrentDate("dd"))) {
                currentDay = selectPosition;
            } else {
                currentDay = Integer.valueOf(TimeUtils.getCurrentDate("dd"));
            }
        }
        initDayPickerView(month);
    }

    private void windowDeploy() {
        window = getWindow(); //得到对话框的窗口．
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_date); //设置窗口界面
        setCanceledOnTouchOutside(false); //点击外部Dialog不消失
        initView();
        initData();
        initEvent();
        windowDeploy(); //设置窗口参数
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Parses the labels shown in both pickers instead of using oldVal and newVal, so month and
        // day are read together; "03月" becomes 3.
        int newMonth = Integer.valueOf(picker_month.getContentByCurrValue().replace("月", ""));
        int newDay = Integer.valueOf(picker_day.getContentByCurrValue().replace("日", ""));
        if (picker == picker_month) {
            showData(newMonth, newDay);
        } else if (picker == picker_day) {
            showData(newMonth, newDay);
        }
    }


    public void setYesOnClickListener(SelectDateDialog.onYesOnClickListener listener) {
        this.yesOnClickListener = listener;
    }

    public interface onYesOnClickListener {
        void onYesClick(String date);
    }
}
