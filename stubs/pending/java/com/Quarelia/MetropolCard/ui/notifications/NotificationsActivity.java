package com.Quarelia.MetropolCard.ui.notifications;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for this screen while src/main/java/.../ui/notifications/NotificationsActivity.java is not in the build: only the
 * class, so that the screens that open it compile. The build copies this file only while that
 * source is listed in not-in-build.txt.
 */
public class NotificationsActivity extends AppCompatActivity {
}
