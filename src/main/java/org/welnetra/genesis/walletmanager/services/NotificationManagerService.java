/*
 * Shows and cancels the app's notifications. Every `showNotification` overload funnels into the
 * five-argument one. The transaction and USSD overloads serialise their object to JSON as an extra
 * and open the details or USSD form activity. Each notification's id is taken from the current
 * time and also stored in its launch intent, so the activity it opens can cancel it through
 * `closeNotification(CommonActivity)`. `createNotificationChannel` registers the channel that the
 * builder posts to.
 */
package org.welnetra.genesis.walletmanager.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import org.welnetra.genesis.R;
import org.welnetra.genesis.common.activities.CommonActivity;
import org.welnetra.genesis.common.domain.entities.Transaction;
import org.welnetra.genesis.common.domain.entities.Ussd;
import org.welnetra.genesis.common.services.UtilService;
import org.welnetra.genesis.walletmanager.activities.TransactionDetailsActivity;
import org.welnetra.genesis.walletmanager.activities.UssdFormActivity;

public abstract class NotificationManagerService extends BroadcastReceiver {
    public static final String TAG = "NotificationManagerService";
    /**
     * The extra key under which the notification id travels in the launch intent;
     * `closeNotification(CommonActivity)` reads it back.
     */
    public static final String NOTIFICATION_INTENT_ID = "not_2222";
    /**
     * The channel id used by both the builder and `createNotificationChannel`; the two must match
     * for notifications to appear on API 26+.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "not_ch_2222";

    public static int showNotification(Context context, String title) {
        return showNotification(context, R.drawable.logo, title, "", new Intent());
    }

    public static int showNotification(Context context, String title, String description) {
        return showNotification(context, R.drawable.logo, title, description, new Intent());
    }

    public static int showNotification(Context context, String title, String description, Intent intent) {
        return showNotification(context, R.drawable.logo, title, description, intent);
    }

    public static int showNotification(Context context, String title, String description, Transaction trx) {
        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        // The transaction goes to the details screen as JSON under the key "history".
        intent.putExtra("history", UtilService.objectToJson(trx));
        return showNotification(context, R.drawable.logo, title, description, intent);
    }

    public static int showNotification(Context context, String title, Ussd ussd) {
        return showNotification(context, title, "", ussd);
    }

    public static int showNotification(Context context, String title, String description, Ussd ussd) {
        Intent intent = new Intent(context, UssdFormActivity.class);
        // The USSD goes to the form screen as JSON under the key "ussd".
        intent.putExtra("ussd", UtilService.objectToJson(ussd));
        return showNotification(context, R.drawable.logo, title, description, intent);
    }

    /** Shows a push notification that opens the given intent when tapped.
     * @param context
     * @param icon drawable resource id
     * @param title
     * @param description
     * @param intent the Explicit Intent to be used to start the Activity specified.
     * @return notifyId, or -1 when intent is null
     */
    public static int showNotification(Context context, int icon, String title, String description, Intent intent) {
        // A null intent posts nothing and returns -1 instead of an id.
        if (intent == null) return -1;

        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        // Calls made in the same millisecond get the same id, and notify then replaces the earlier
        // notification.
        int notifyId = (int) System.currentTimeMillis();
        intent.putExtra(NOTIFICATION_INTENT_ID, notifyId);

        // The notification id as request code gives each notification its own PendingIntent, so
        // each one opens with its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        // This branch does not set auto-cancel, so the notification stays after a tap until it is
        // cancelled by its id. It also uses the caller's icon.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            android.app.Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .build();
            notificationManagerCompat.notify(notifyId, notification);
        } else {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The older branch has no channel, always uses the launcher icon instead of the passed
            // one, and removes the notification when tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext());
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE);
            notificationManager.notify(notifyId, builder.build());
        }
        Log.d(TAG, "Notif ID generated: " + notifyId);
        return notifyId;
    }

    /**
     * Cancels by the id that `showNotification` returned; an id no longer shown is simply ignored
     * by the system.
     */
    public static void closeNotification(CommonActivity context, int notifyId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(notifyId);
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notifyId);
        }
        Log.d(TAG, "Notif ID to close: " + notifyId);
    }

    public static void closeNotification(CommonActivity context) {
        Intent intent = context.getIntent();
        // Cancels only when the activity was opened with a notification id; intents from other
        // sources leave notifications alone.
        if (intent.getExtras() != null && intent.getExtras().containsKey(NOTIFICATION_INTENT_ID)) {
            int notifyId = intent.getExtras().getInt(NOTIFICATION_INTENT_ID);
            closeNotification(context, notifyId);
        }
    }

    /**
     * Call this before posting notifications. On API 26+ a post to an unregistered channel is not
     * shown, and registering an existing channel again changes nothing.
     */
    public static void createNotificationChannel(CommonActivity context) {
        // Notification channels exist only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "channel 1", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Notification channel");

            // Register the channel with the system
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
