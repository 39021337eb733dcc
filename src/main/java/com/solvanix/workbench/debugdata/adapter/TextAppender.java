/*
 * Keeps a running text log in a caller-owned StringBuilder and shows the whole accumulated text in
 * a TextView after each append.
 */
package com.solvanix.workbench.debugdata.adapter;

import android.widget.TextView;

public final class TextAppender {

    /**
     * 将新的文本内容追加到 StringBuilder 中，然后设置到 TextView 中。
     */
    public static final void appendText(StringBuilder sb, String message, TextView textView) {
        sb.append(message);
        textView.setText(sb.toString());
    }

}
