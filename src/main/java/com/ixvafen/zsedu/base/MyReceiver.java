/*
 * Handles JPush broadcasts and branches on the intent action. A registration is only logged. A
 * custom message whose text is exactly "1" or "2" is sent on as an in-app local broadcast,
 * ADDCLASS or OTHERLOGIN. A received notification has its title, alert and extras read and logged.
 * An opened notification starts MessageActivity and then reads the extras JSON.
 */
package com.ixvafen.zsedu.base;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixvafen.zsedu.activity.MessageActivity;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    private NotificationManager nm;
    public static boolean isOne = false;
    public static int type =0;
    public String str = "你失散多年的老友";


    @Override
    public void onReceive(Context context, Intent intent) {

        // The notification manager is fetched once per receiver instance and reused.
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();

        // The action is compared with equals on the constant, so an intent with a null action
        // falls through to the final else.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.e("TAG", "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的自定义消息");
            String title = bundle.getString("cn.jpush.android.TITLE");
            String alert = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            String contentType = bundle.getString("cn.jpush.android.CONTENT_TYPE");
            // Only the message text picks a branch. Any value other than the two exact strings is
            // ignored.
            if ("1".equals(alert)) {
                //加入班级成功
                Intent intent1 =new Intent("android.intent.action.ADDCLASS");
                // LocalBroadcastManager keeps the broadcast inside this app's process and is
                // obtained from the application context held by BaseApp.
                LocalBroadcastManager instance = LocalBroadcastManager.getInstance(BaseApp.getContext());
                //发送广播
                instance.sendBroadcast(intent1);
            }
            else if("2".equals(alert)){
                //其他人登录
                Intent intent1 =new Intent("android.intent.action.OTHERLOGIN");
                LocalBroadcastManager instance = LocalBroadcastManager.getInstance(BaseApp.getContext());
                //发送广播
                instance.sendBroadcast(intent1);

            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.e("TAG", "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e("TAG", "用户点击打开了通知");
            Intent i = new Intent(context, MessageActivity.class);
            // The new-task flag is needed because a receiver's context is not an Activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            // The activity is started before the extras are parsed, so a malformed extras string
            // does not stop it from opening.
            openNotification(context, bundle);

        }
        else {
            Log.e("TAG", "Unhandled intent - " + intent.getAction());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void receivingNotification(Context context, Bundle bundle) {


        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e("TAG", " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e("TAG", "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // The extras are parsed with fastjson before being logged.
        JSON.parseObject(extras);
        Log.e("TAG", "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String myValue = "";
        // A null or malformed extras string makes the JSONObject constructor throw; that is logged
        // and the method returns. optString yields an empty string when myKey is absent.
        try {
            JSONObject extrasJson = new JSONObject(extras);
            myValue = extrasJson.optString("myKey");
        } catch (Exception e) {
            Log.e("TAG", "Unexpected: extras is not a valid json", e);
            return;
        }
    }

}
