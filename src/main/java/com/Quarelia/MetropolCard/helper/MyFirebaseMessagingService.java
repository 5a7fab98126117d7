/*
 * Receives Firebase Cloud Messaging callbacks and turns each message that has a notification
 * payload into a system notification. An optional "navigetUrl" entry from the data payload is
 * passed as an Intent extra to MainActivity, which the notification opens when tapped. On Android
 * O and later the notification channel is created before posting, and the builder must use the
 * same channel ID. Title and body are kept in instance fields that each message overwrites.
 */
package com.Quarelia.MetropolCard.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Overwritten for every message that has a notification payload. Falls back to the app name
     * when the payload title is null or empty.
     */
    public String notificationTitle;
    public String notificationBody;
    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Stays null when the data payload is empty or has no navigetUrl key. It is then put into
        // the Intent as a null extra.
        String navigetUrl = null;
        // Data-only messages only reach the logging here. No notification is posted unless a
        // notification payload is also present.
        if (remoteMessage.getData().size() > 0) {
            Log.d("-*-*-*-*-*-* MyService", "Message data payload: " + remoteMessage.getData());
            navigetUrl = data.get("navigetUrl");
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("-*-*-*-*-*-* MyService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            if (remoteMessage.getNotification().getTitle() != null && !remoteMessage.getNotification().getTitle().isEmpty()) {
                notificationTitle = remoteMessage.getNotification().getTitle();
            } else {
                notificationTitle = getString(R.string.app_name);
            }
            notificationBody = remoteMessage.getNotification().getBody();


            // Masking keeps the low 28 bits, so the int is never negative (0 to 268435455). A
            // request code that varies per message gives each notification its own PendingIntent,
            // instead of FLAG_UPDATE_CURRENT rewriting the extras of one shared PendingIntent.
            int requestCode = (int) (System.currentTimeMillis() & 0xfffffffL);
            Intent notificationIntent = new Intent(this, MainActivity.class);
            // If MainActivity is already in the task, the activities above it are cleared so it
            // comes to the top.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("navigetUrl", navigetUrl);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (android.app.NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26. Creating a channel with an ID that already exists
            // adds no duplicate, so repeating this for every message still leaves one channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                String NOTIFICATION_CHANNEL_ID = "10001";

                String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

                // Configure the notification channel.
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.enableVibration(true);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            // This literal must match NOTIFICATION_CHANNEL_ID above. Otherwise, on API 26 and
            // later the notification would target a channel that was never created and would not
            // be shown.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "10001");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setContentTitle(notificationTitle);
            notificationBuilder.setContentText(notificationBody);
            notificationBuilder.setAutoCancel(true);
            // Sound set on the builder applies below API 26. From then on the channel's settings
            // decide it.
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setTicker(notificationTitle);

            if (notificationManager != null) {
                // The fixed ID 0 makes each new notification replace the one still showing instead
                // of stacking.
                notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
            }
        }
    }
}
