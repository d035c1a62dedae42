package com.dalvetia.dalvetia.data.model.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.events.BusProvider;
import com.dalvetia.dalvetia.presentation.activity.HomeActivity;
import com.dalvetia.dalvetia.remote.NewMsgEvent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Handles push broadcasts by comparing the intent action against the JPushInterface constants. Only
 * the ACTION_MESSAGE_RECEIVED branch reads the extras; a missing extras bundle matters only there.
 */
public class JPushReceiver extends BroadcastReceiver {

    public static String TAG = "JPush onReceive";
    static int notifyId = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        Log.d(TAG, "getAction:  " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // nothing to do

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            bundle.getString(JPushInterface.EXTRA_TITLE);
            // This JSON is parsed into JPushResult, and only its data field is passed on to the
            // notification. A push with no JSON, or JSON that does not parse, is shown without data.
            String pushJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            JPushResult jPushResult;
            try {
                jPushResult = new Gson().fromJson(pushJson, JPushResult.class);
            } catch (JsonSyntaxException e) {
                jPushResult = null;
            }
            String data = jPushResult != null ? jPushResult.getData() : null;
            // The notification is posted before the NewMsgEvent goes out on the secondary
            // bus.
            buildNotification(context, bundle, content, data);
            BusProvider.getSecondaryBus().post(new NewMsgEvent());

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // This action sends the same NewMsgEvent but shows no notification.
            BusProvider.getSecondaryBus().post(new NewMsgEvent());
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // nothing to do

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Tapping the notification opens HomeActivity, with the push data under the "PushData" extra.
     */
    private void buildNotification(Context context, Bundle message, String content, String pushData) {

        Intent intent = new Intent(context, HomeActivity.class);

        intent.putExtra("PushData", pushData);

        // notifyId is static, so every receiver instance shares and increments the same counter.
        notifyId++;

        // Each notification gets its own request code so the extras are not shared
        PendingIntent pending = PendingIntent.getActivity(context, notifyId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Bundle.getInt returns 0 when the key is absent, so pushes without this value reuse id 0
        // and replace one another.
        int notificationId = message.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);

        NotificationCompat.Builder notifBuilder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContentIntent(pending)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(content)
                        .setSmallIcon(R.drawable.ic_logo);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        manager.notify(notificationId, notifBuilder.build());
    }

}
