/*
 * Receives JPush callbacks: registration, connection, alias results, custom messages and arrived
 * notifications are only logged, while opening a notification routes the user to a screen. The
 * opened notification's extras are parsed as JSON, and their order_type picks the target activity
 * and the order key it carries. Parse failure, a logged-out user or an unlisted order_type all
 * fall back to MainActivity.
 */
package com.bribeto.emall.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.bribeto.emall.module.door.DoorServiceInfoActivity;
import com.bribeto.emall.module.main.MainActivity;
import com.bribeto.emall.module.order.MyOrderDetailActivity;
import com.bribeto.emall.module.ymzw.YmzwOrderInfoActivity;
import com.bribeto.emall.utils.CommUtil;
import com.bribeto.emall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("注册以及解除注册别名时回调", jPushMessage.toString());
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e("连接极光服务器", "onConnected");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d("接收到推送下来的自定义消息", "onMessage: "+customMessage.extra);

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("接收到推送下来的通知", notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Stays null when parsing throws; the orderType line below turns that into -1, so the
        // switch reaches default and never reads the null object.
        JSONObject jsonObject = null;
        // Started from the receiver's context, outside any task.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            jsonObject=new JSONObject(notificationMessage.notificationExtras);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only a provisional target: the default branch sets MainActivity again, since -1
            // matches no case.
            intent.setClass(context, MainActivity.class);
        }
        //解析失败时按默认分支跳转首页
        int orderType=jsonObject == null ? -1 : jsonObject.optInt("order_type");
        LogUtil.logError("接收到自定义消息", orderType+"");
       // A logged-out user always lands on MainActivity whatever the payload; the early return
       // skips the order routing.
       if (!CommUtil.getInstance().isLogin()){
           intent.setClass(context, MainActivity.class);
           context.startActivity(intent);
           Log.e("打开了通知", notificationMessage.notificationExtras);
           return;
       }
        // Example: extras {"order_type":2,"order_sn":"A1"} open DoorServiceInfoActivity with extra
        // order_sn "A1"; types 1, 3 or any other value go to MainActivity.
        switch (orderType){
            case 0:
                String orderId=jsonObject.optString("order_id");
               intent.setClass(context, MyOrderDetailActivity.class);
               intent.putExtra("order_id",orderId);
                break;
            case 2:
                String orderSn=jsonObject.optString("order_sn");
                intent.setClass(context, DoorServiceInfoActivity .class);
                intent.putExtra("order_sn",orderSn);
                break;
            case 4:
                String carParkOrderSn=jsonObject.optString("order_sn");
                // Fully qualified because this MyOrderDetailActivity shares its simple name with
                // the imported one used in case 0.
                intent.setClass(context, com.bribeto.emall.module.ymzc.MyOrderDetailActivity .class);
                intent.putExtra("order_sn",carParkOrderSn);
                break;
            case 5:
                String wuyeOrderSn=jsonObject.optString("order_sn");
                intent.setClass(context, YmzwOrderInfoActivity  .class);
                intent.putExtra("order_sn",wuyeOrderSn);
                break;
                default:
                    intent.setClass(context, MainActivity.class);
                    break;
        }
        // One start serves every branch; the intent already carries FLAG_ACTIVITY_NEW_TASK from
        // its creation.
        context.startActivity(intent);
        Log.e("打开了通知", notificationMessage.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.e("注册极光时的回调", "onRegister"+registrationId);
    }
}
