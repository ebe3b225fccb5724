/*
 * Receives the time broadcasts. When a DoorServiceInfoActivity is found through AppManager and is
 * not finishing, it passes the time string to that activity's showWaitingText.
 */
package com.bribeto.emall.module.door.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bribeto.emall.module.door.DoorServiceInfoActivity;
import com.bribeto.emall.utils.AppManager;

/**
 * 接受时间广播
 */

public class UITimeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action check ignores any other intent that reaches this receiver.
        if("com.bribeto.emall.time".equals(intent.getAction())) {
            DoorServiceInfoActivity activity = (DoorServiceInfoActivity)
                    AppManager.getInstance().getActivity(DoorServiceInfoActivity.class);
            if(activity != null && !activity.isFinishing()) {
                //这里可以做时间显示信息
                activity.showWaitingText(intent.getStringExtra("time"));
            }
        }
    }
}
