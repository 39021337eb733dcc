/*
 * Turns a broadcast into a reminder notification chosen by the intent's "type" extra. The value
 * "巡检" sends one with code 0 and OperationInspectionInputActivity as the target class. The value
 * "调试" sends one with code 1 and DebugInputDataActivity. Any other value sends nothing, and each
 * branch builds its own NotificationUtils from the receiving context.
 */
package com.solvanix.workbench;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordatia.baselibrary.utils.NotificationUtils;
import com.solvanix.workbench.debugdata.ui.DebugInputDataActivity;
import com.solvanix.workbench.operationinspection.ui.OperationInspectionInputActivity;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String str = intent.getStringExtra("type");
        if(str.equals("巡检")) {
            NotificationUtils notificationUtils=new NotificationUtils(context);
            notificationUtils.sendNotification(0,"提示","您当前有一条运行巡检日报待完善，请在今日尽快处理", OperationInspectionInputActivity.class);
        }else if(str.equals("调试")) {
            NotificationUtils notificationUtils=new NotificationUtils(context);
            notificationUtils.sendNotification(1,"提示","您当前有一条调试日报待完善，请在今日尽快处理", DebugInputDataActivity.class);
        }
    }
}
