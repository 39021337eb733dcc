package com.tordatia.baselibrary.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 自定义带标题对话框（标题 + 内容 + 确定/取消），取消监听沿用 FamilyTitleDialog.onNoClickListener
 */
public class FamilyTypeDialog extends FamilyTitleDialog {

    public FamilyTypeDialog(@NonNull Context context) {
        super(context);
    }
}
