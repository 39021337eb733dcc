/*
 * Keeps an amount typed into an EditText in shape by rewriting the text from onTextChanged: it
 * cuts decimals beyond digits, turns a lone '.' into 0., cuts the text to a leading zero when the
 * next character is not '.', and, when mMax is not 0, replaces values above mMax with mMax and
 * shows a toast. Each setText on the watched field fires its text watchers again, so when this
 * watcher is registered on that field a rewrite is checked once more by a nested onTextChanged
 * call.
 */
package com.tordatia.baselibrary.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tordatia.baselibrary.ktx.ToastExtKt;

public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    // Max 允许输入的值
    private int mMax = 0;

    // 小数点后保留两位
    private int digits = 2;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatcher(EditText editText, int max) {
        this.editText = editText;
        this.mMax = max;
    }

    /**
     * 设置小数点后追加的位数
     *
     * @param digits
     * @return
     */
    public MoneyTextWatcher setDigits(int digits) {
        // Returns this so the call can be chained after a constructor.
        this.digits = digits;
        return this;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cuts, without rounding, the text after the first '.' to digits places: with digits 2,
        // 12.345 becomes 12.34 and the cursor goes to the end.
        if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > digits) {
            s = s.toString().subSequence(0,
                    s.toString().indexOf(".") + digits + 1);
            editText.setText(s);
            editText.setSelection(s.length());
        }
        // 判断小数点的情况
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone '.' becomes 0. with the cursor placed after the dot.
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // 判断开头的情况
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // 判断第二位不是小数点的时候， 清空开头多余的0
            if (!s.toString().substring(1, 2).equals(".")) {
                // Keeps only the leading 0, so 05 becomes 0; the return skips the limit check for
                // this change.
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
        // mMax 0, the default from the one-argument constructor, turns the limit off;
        // single-character text is never compared because of the length check, so 9 passes with
        // mMax 5.
        if(mMax != 0){
            // Double.valueOf can throw on text such as "1.2.3". Over the limit, the toast and the
            // reset text use mMax.
            if(s.toString().trim().length() > 1 && Double.valueOf(s.toString()) > mMax){
                ToastExtKt.shortToast("PH最大值为" + mMax);
                editText.setText(String.valueOf(mMax));
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
