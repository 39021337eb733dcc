/*
 * A ClickableSpan that draws its text in the paint's link color with no underline; onClick does
 * nothing unless a subclass overrides it, as the dialog links do.
 */
package com.tordatia.baselibrary.widget.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class NoLineColorSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(ds.linkColor); //设置文字颜色
        ds.setUnderlineText(false); //去掉下划线
    }

    @Override
    public void onClick(@NonNull View view) {

    }
}
