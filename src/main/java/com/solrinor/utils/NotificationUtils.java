/*
 * Posts simple notifications and cancels them by id. Ids come from a static counter shared by all
 * callers, and on API 26 and up each send first creates the notification channel.
 */
package com.solrinor.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.solrinor.R;

public class NotificationUtils {

    private static final String CHANNEL_ID = "solrinor";
    /**
     * Counts notifications sent in this process; it is not saved, so it starts again at 0 when the
     * process restarts.
     */
    private static int lastId = 0;

    /**
     * 发送通知（安卓8.0及以上先建通知渠道），返回通知的 id
     */
    public static int sendNotic(NotificationManager manager, String title, String text, Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from API 26 on, and creating one with an existing id adds no
            // second channel, so this call is repeated on every send.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.qidong).setContentTitle(title).setContentText(text);
        // The first call uses id 1, the next 2, and so on, so two sends in one process never
        // replace each other.
        int id = ++lastId;
        manager.notify(id, builder.build());
        return id;
    }

    /**
     * Pass the id that sendNotic returned.
     */
    public static void cancelNotification(NotificationManager manager, int id) {
        manager.cancel(id);
    }
}
