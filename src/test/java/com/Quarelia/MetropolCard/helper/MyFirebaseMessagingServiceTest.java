/*
 * Checks MyFirebaseMessagingService under Robolectric: the notification it posts carries the
 * message's title and body and opens MainActivity, and an empty title is replaced by the app name.
 */
package com.Quarelia.MetropolCard.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Builds the message from a Bundle that uses the keys Firebase reads for a notification's
     * title and body, plus "gcm.n.e" set to "1", so no Firebase server is needed.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", title);
        payload.putString("gcm.n.body", body);
        return new RemoteMessage(payload);
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheApp() {
        // setupService creates the service and runs it through its start-up lifecycle, so
        // onMessageReceived can be called directly, as Firebase would call it.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(message("Yeni kampanya", "GiftPay'de %10 indirim"));

        // The notification is looked up by id 0, so the test relies on the service posting each
        // message under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Yeni kampanya", shadowOf(notification).getContentTitle());
        assertEquals("GiftPay'de %10 indirim", shadowOf(notification).getContentText());
        // getSavedIntent reads the Intent wrapped inside the PendingIntent, which only
        // Robolectric's shadow exposes.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // a message without a title is titled with the app's name
        service.onMessageReceived(message("", "Bakiyeniz yüklendi"));
        // The second message's notification is read again at id 0, where it has replaced the first
        // one.
        assertEquals(service.getString(R.string.app_name), shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
    }
}
