/*
 * A WebView whose constructors all pass the caller's context through getFixedContext first. On API
 * 21 and 22 that call returns context.createConfigurationContext(new Configuration()), a context
 * derived with an empty override configuration. On every other level the caller's context is used
 * unchanged.
 */
package com.solvanix.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @file 修复android版本
 */
public class LollipopFixedWebView extends WebView {
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;
    }

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet ss) {
        super(getFixedContext(context), ss);
    }

    public LollipopFixedWebView(Context context, AttributeSet ss, int value) {
        super(getFixedContext(context), ss, value);
    }

    /**
     * The four-argument WebView constructor exists only from API 21, and this annotation declares
     * that level for lint.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet ss, int value, int value2) {
        super(getFixedContext(context), ss, value, value2);
    }
}
