/*
 * Builds and posts notifications on the channel named by the others_channel string, with the
 * default notification sound and expandable big text. A notification from showDefaultNotification
 * opens MainActivity when tapped, one from showNotificationUrl opens a web address, and
 * closeNotification cancels a notification by id. Posting again with an id that is already shown
 * replaces that notification.
 */
package com.valdarix.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.valdarix.R;
import com.valdarix.activity.MainActivity;
import com.valdarix.utils.constants.Constants;

public class NotificationUtils {
    public static final Uri DEFAULT_SOUND_URI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    private static final String LOG_TAG = NotificationUtils.class.getSimpleName();

    public static void closeNotification(Context ctx, int id) {
        NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    /**
     * Uses the shared PUSH_NOTIFICATION_ID, so each call replaces the previous notification posted
     * this way.
     */
    public static void showDefaultNotification(Context ctx, String title, String content) {
        showDefaultNotification(ctx, Constants.PUSH_NOTIFICATION_ID, title, content);
    }

    public static void showDefaultNotification(Context ctx, int id, String title, String content) {
        String channelId = ctx.getString(R.string.others_channel);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx, channelId)
                        .setSmallIcon(R.drawable.ic_baseline_notification_important_24px)
                        .setContentTitle(title)
                        .setContentText(content).setAutoCancel(true).setSound(DEFAULT_SOUND_URI)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(content));
        // A tap launches MainActivity through a TaskStackBuilder that holds only that intent.
        // Request code 0 with FLAG_UPDATE_CURRENT means every call shares one PendingIntent, which
        // is updated in place.
        Intent resultIntent = new Intent(ctx, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(id, mBuilder.build());
    }


    /**
     * A tap opens the URL with ACTION_VIEW. The fixed NOTIFICATION_URL_ID means a later call
     * replaces an earlier one, and the launcher icon is used instead of the alert icon.
     */
    public static void showNotificationUrl(Context ctx, String title, String content, String url) {
        String channelId = ctx.getString(R.string.others_channel);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(content).setAutoCancel(true).setSound(DEFAULT_SOUND_URI)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(content));
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, 0);
        mBuilder.setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(Constants.NOTIFICATION_URL_ID, mBuilder.build());
    }
}
