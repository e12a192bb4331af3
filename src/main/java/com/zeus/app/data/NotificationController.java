/*
 * Shows a status-bar notification that reopens HomeActivity when tapped. showNotification builds
 * the tap and dismiss PendingIntents and posts the result under a fixed id. buildNotification sets
 * the text, icon, colour, default sound and vibration. Any failure is printed and no notification
 * is shown.
 */
package com.zeus.app.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hhh.hahakh.R;
import com.zeus.app.activity.HomeActivity;

public class NotificationController {
    private static NotificationController instance;

    public static NotificationController getInstance() {
        if (instance == null) {
            synchronized (NotificationController.class) {
                if (instance == null) {
                    instance = new NotificationController();
                }
            }
        }
        return instance;
    }

    private String tag = "NotifycationController";

    /**
     * Android reads this as off/on durations in ms: wait 300, vibrate 350, pause 300, vibrate 350.
     */
    private static final long[] VIBRATE_PATTERN = {300, 350, 300, 350};

    public void showNotification(Context context, String title, String msg) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent intent = new Intent(context, HomeActivity.class);
            // NEW_TASK is needed because the context may not be an activity. CLEAR_TOP brings an
            // existing HomeActivity forward instead of stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The millisecond clock is cast to int, which drops the high bits. The value still
            // changes between calls, so each notification gets its own PendingIntent instead of
            // sharing one.
            int requestCode = (int) System.currentTimeMillis();
            PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // 设置pendingIntent触发后执行的操作
            NotificationCompat.Builder builder = buildNotification(context, title, msg, contentIntent);
            // If buildNotification failed and returned null, this line throws. The catch below
            // then swallows it and nothing is posted.
            Notification notification = builder.getNotification();

            // 用于监听notification被滑除操作
            Intent deleteIntent = new Intent("10");
            // The broadcast carries action "10" and fires when the user swipes the notification
            // away. It reuses the same request code as the tap intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, deleteIntent, 0);
            notification.deleteIntent = pendingIntent;

            // The id is always 1000, so each new notification replaces the previous one instead of
            // adding another.
            notificationManager.notify(1000, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null if any builder step throws. setAutoCancel removes the notification once it is
     * tapped.
     */
    private NotificationCompat.Builder buildNotification(Context context, String title, String msg,
                                                         PendingIntent contentIntent) {
        NotificationCompat.Builder builder = null;
        try {
            builder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true).setContentTitle(title).setContentText(msg).setContentIntent(contentIntent);
            // Both branches set the same small icon. The accent colour is only applied on Lollipop
            // and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.ic_launcher);
                builder.setColor(context.getResources().getColor(R.color.red_b));
            } else {
                builder.setSmallIcon(R.drawable.ic_launcher);
            }
            // Sound comes from the user's current default notification ringtone as stored in
            // system settings.
            builder.setSound(RingtoneManager.getActualDefaultRingtoneUri(context,
                    RingtoneManager.TYPE_NOTIFICATION));
            builder.setVibrate(VIBRATE_PATTERN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }


}
