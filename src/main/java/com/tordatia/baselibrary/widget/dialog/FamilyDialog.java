package com.tordatia.baselibrary.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tordatia.baselibrary.R;

/**
 * 自定义无标题对话框（内容 + 确定/取消）
 */
public class FamilyDialog extends FamilyTitleDialog {

    public FamilyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View title = findViewById(R.id.title);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }
}
