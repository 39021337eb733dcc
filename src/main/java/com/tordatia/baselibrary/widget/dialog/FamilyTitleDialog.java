/*
 * Shows a centered confirm dialog with a title, a message and yes/no buttons. The setters only
 * store text, labels and listeners in fields; onCreate then inflates the layout, finds the views,
 * copies the stored values into them and wires the buttons. So every setter must be called before
 * the dialog is first shown. A button tap only forwards to its listener and never dismisses the
 * dialog here, while styled mode turns two fixed character ranges of the message into links that
 * report a label string.
 */
package com.tordatia.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tordatia.baselibrary.R;

/**
 * 自定义带标题对话框
 */
public class FamilyTitleDialog extends Dialog {
    //标题
    private String titleStr;
    //内容
    private String messageStr;
    //确定按钮的内容
    private String yesStr;
    //取消按钮的内容
    private String noStr;
    //确定取消按钮的点击事件
    private onNoClickListener noOnClickListener;
    private onYesOnClickListener yesOnClickListener;

    /**
     * These view fields stay null until onCreate calls initView, so initData and initEvent can
     * only work after it.
     */
    private TextView title;
    private Button yes;
    private Button no;
    private TextView message;
    //是否为带样式的文字
    private Boolean isStyle = false;
    private Window window = null;
    /**
     * Called when one of the styled message ranges is tapped; it is set only through setStayle.
     */
    private onTextClickListener monTextClickListener;


    public FamilyTitleDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }



    //初始化界面的确定和取消监听器
    private void initEvent() {
        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open, since
                // dismissing is left to the listener.
                if (yesOnClickListener != null) {
                    yesOnClickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnClickListener != null) {
                    noOnClickListener.onNoClick();
                }
            }
        });
    }

    //初始化界面控件的显示数据
    private void initData() {
        // Both null and "" fall back to the title "提示", whereas an unset message or button label
        // keeps the layout's own text.
        if (TextUtils.isEmpty(titleStr)) {
            title.setText("提示");
        } else {
            title.setText(titleStr);
        }

        //如果外界设置了该字符串，则修改
        if (messageStr != null) {
            // isStyle changes only in setStayle; if that was never called, the message is set as
            // plain text.
            if (isStyle) {
                setTextStayle(messageStr, message);
            } else {
                message.setText(messageStr);
            }
        }
        //如果外界设置了该字符串，则修改
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        //如果外界设置了该字符串，则修改
        if (noStr != null) {
            no.setText(noStr);
        }
    }

    //初始化控件
    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        title = (TextView) findViewById(R.id.title);
        message = (TextView) findViewById(R.id.message);
    }


    //设置指定文字的样式
    private void setTextStayle(String str, TextView tv) {
        // The message is turned into two clickable ranges, characters 80 to 86 and 87 to 93, with
        // end offsets exclusive. A message shorter than 93 characters has no such ranges and is
        // shown plain.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(str);

        // Each link needs its own span object, because setting an already attached span on a
        // Spannable moves it instead of adding a second range.
        ClickableSpan clickableSpan = new NoLineColorSpan() {
            public void onClick(@NonNull View view) {
                monTextClickListener.onTextClick("服务协议");
            }
        };
        // Example: a 100-character message gets links over indices 80–85 and 87–92, leaving index
        // 86 and everything from 93 on as plain text.
        if (str.length() >= 93) {
            spannable.setSpan(clickableSpan, 80, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1872f9")),
                    80, 86, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            ClickableSpan clickableSpan2 = new NoLineColorSpan() {
                public void onClick(@NonNull View view) {
                    monTextClickListener.onTextClick("隐私政策");
                }
            };
            spannable.setSpan(clickableSpan2, 87, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1872f9")),
                    87, 93, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // LinkMovementMethod routes taps to the ClickableSpans; without it the ranges would be
        // colored but not clickable.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannable);
    }

    //设置弹窗
    private void windowDeploy() {
        window = getWindow();
        //设置显示位置
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before the findViewById calls in initView, and
        // initView before initData and initEvent, which dereference the view fields.
        super.onCreate(savedInstanceState);
        //设置显示的view
        setContentView(R.layout.layout_base_dialog);
        //设置点击对话框之外的地方，会不会取消对话框
        setCanceledOnTouchOutside(false);

        //1个view包含n个控件，
        //需要拿view里面的控件；
        initView();

        //给界面上的TextView和按钮等进行内容的修改
        initData();

        //初始化界面的确定和取消监听器
        initEvent();

        //设置弹窗位置
        windowDeploy();
    }

    //设置标题内容
    public void setTitle(String str) {
        // For String arguments this overload is chosen over Dialog.setTitle(CharSequence); it only
        // stores text for the custom title view and does not set the window title.
        this.titleStr = str;
    }

    //设置消息内容
    public void setMessage(String str) {
        this.messageStr = str;
    }

    //设置带样式的消息内容 带文字的点击
    public void setStayle(String str, boolean isStyle, onTextClickListener onTextClickListener) {
        // Passing false stores the message and the listener but shows the message plain, as
        // setMessage would.
        this.messageStr = str;
        this.isStyle = isStyle;
        this.monTextClickListener = onTextClickListener;
    }

    //确定按钮的点击事件
    public void setYesOnClickListener(String str, onYesOnClickListener onYesOnClickListener) {
        // A null label keeps any earlier label, while the listener is replaced even when null; the
        // no-button setter follows the same rule.
        if (str != null) {
            this.yesStr = str;
        }
        this.yesOnClickListener = onYesOnClickListener;
    }

    //取消按钮的点击事件
    public void setNoOnClickListener(String str, onNoClickListener onNoOnClickListener) {
        if (str != null) {
            this.noStr = str;
        }
        this.noOnClickListener = onNoOnClickListener;
    }

    //确定按钮的接口
    public interface onYesOnClickListener {
        void onYesClick();
    }

    //取消按钮的接口
    public interface onNoClickListener {
        void onNoClick();
    }

    //文本点击的接口
    public interface onTextClickListener {
        /**
         * Receives "服务协议" for the first link range and "隐私政策" for the second.
         */
        void onTextClick(String str);
    }


}
