package com.tordatia.baselibrary.widget.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * 滚轮选择器：基于 NumberPicker，可替换显示文字；
 * OnValueChangeListener 在滚动停止后回调，OnValueChangeListenerInScrolling 在滚动中每次变化回调。
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] values;
    private OnValueChangeListener changeListener;
    private OnValueChangeListenerInScrolling scrollingListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private int startValue;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setFormatter(NumberPickerView::format);
        super.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (scrollingListener != null) scrollingListener.onValueChangeInScrolling(this, oldVal, newVal);
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) notifyChange(oldVal, newVal);
        });
        super.setOnScrollListener((v, state) -> {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) startValue = getValue();
            scrollState = state;
            if (state == OnScrollListener.SCROLL_STATE_IDLE) notifyChange(startValue, getValue());
        });
    }

    private static String format(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    private void notifyChange(int oldVal, int newVal) {
        if (oldVal != newVal && changeListener != null) changeListener.onValueChange(this, oldVal, newVal);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        changeListener = listener;
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        scrollingListener = listener;
    }

    /** 替换显示文字；随后应按新数量设置 min/max（显示数量与范围一致时才显示这些文字） */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        values = displayedValues;
        int min = getMinValue();
        apply(min, min + Math.max(displayedValues.length, 1) - 1);
    }

    @Override
    public void setMinValue(int minValue) {
        apply(minValue, Math.max(minValue, getMaxValue()));
    }

    @Override
    public void setMaxValue(int maxValue) {
        apply(Math.min(getMinValue(), maxValue), maxValue);
    }

    // 先撤掉显示文字再改范围，避免 NumberPicker 按旧数组取下标越界
    private void apply(int min, int max) {
        super.setDisplayedValues(null);
        if (min > getMaxValue()) {
            super.setMaxValue(max);
            super.setMinValue(min);
        } else {
            super.setMinValue(min);
            super.setMaxValue(max);
        }
        if (values != null && values.length == max - min + 1) super.setDisplayedValues(values);
    }

    /** 当前选中项的显示文字 */
    public String getContentByCurrValue() {
        int index = getValue() - getMinValue();
        if (values != null && index >= 0 && index < values.length) return values[index];
        return format(getValue());
    }
}
