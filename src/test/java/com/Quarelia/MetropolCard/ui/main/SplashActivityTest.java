/*
 * Robolectric tests of SplashActivity, which restores a stored login, fills the device and backend
 * settings, asks for location permission and then starts MainActivity after a delay. FirebaseApp
 * is initialized before each test and its instances are cleared afterwards, so every test begins
 * with one fresh default app. Because the main screen is started after a delay rather than at
 * once, mainScreenAfter polls for it in real time. The AppConfig singleton holds the restored user
 * from one launch to the next unless a test clears it.
 */
package com.Quarelia.MetropolCard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.MapProvider;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A process-wide singleton, so config.user stays set between launches within a test unless the
     * test sets it to null.
     */
    private final AppConfig config = AppConfig.getInstance();

    @Before
    public void startFirebase() {
        FirebaseApp.initializeApp(context);
    }

    @After
    public void resetFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private Intent launch() {
        // Builds and resumes a new splash, then waits for it to start a screen.
        return mainScreenAfter(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static Intent mainScreenAfter(SplashActivity splash) {
        // Polls for up to 5,000 ms of wall time, sleeping 50 ms between reads. Each read consumes
        // one started intent, and intents without a component are discarded. It returns null on
        // timeout, so the callers' checks fail.
        long end = System.currentTimeMillis() + 5_000;
        while (System.currentTimeMillis() < end) {
            // the location permission request is started too; the main screen comes after the delay
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            SystemClock.sleep(50);
        }
        return null;
    }

    private void remember(String flag) {
        // Writes the stored session the splash reads, plus one flag. remindMeChecked keeps the
        // login for every start; remindMeCheckedTransferred keeps it for the next start only, as
        // the two tests show.
        config.setString(context, "token", "t");
        config.setString(context, "userId", "1001");
        config.setString(context, "userNo", "6501000011112222");
        config.setString(context, "password", "1234");
        config.setString(context, "usedMode", "1");
        config.setBoolean(context, flag, true);
    }

    @Test
    public void startRestoresTheRememberedLoginAndOpensTheMainScreen() {
        remember("remindMeChecked");

        Intent next = launch();

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Besides the user, the start fills deviceId, chooses GOOGLE_SERVICES as the map provider
        // here, and points apiUrl at the backend's server.
        assertEquals("1001", config.user.getUserId());
        assertNotNull(AppConfig.deviceId);
        assertEquals(MapProvider.GOOGLE_SERVICES, config.mapProvider);
        assertEquals(backend.server.apiUrl(), config.apiUrl);
    }

    @Test
    public void aLoginWithoutRememberMeIsRestoredOnlyOnce() {
        remember("remindMeCheckedTransferred");
        launch();
        assertEquals("1001", config.user.getUserId());
        // Read with a default of true, so false proves the flag was written back as false after
        // the first restore. With user cleared, the second launch therefore leaves it null.
        assertFalse(config.getBoolean(context, "remindMeCheckedTransferred", true));

        config.user = null;
        launch();
        assertNull(config.user);
    }

    @Test
    public void thePermissionAnswerReachesTheSplashAndAPermanentDenialIsNotAskedAgain() {
        // Controlled by hand rather than through launch(), so the test can pause, answer the
        // permission request and stop the activity itself.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // The splash must survive being paused by the dialog, not finish.
        controller.pause(); // the system's permission dialog covers the splash
        assertFalse(splash.isFinishing());

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Both permissions are denied under request code 1. The last request is still the same
        // object afterwards, so no new request was made.
        splash.onRequestPermissionsResult(1, asked.requestedPermissions, denied);
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());

        // The grant is recorded in the shadow first, so that the splash's permission check agrees
        // with the grant reported in the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        splash.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // After the grant, the static locationListener is registered with the splash's
        // locationManager.
        assertTrue(shadowOf(splash.locationManager).getLocationUpdateListeners().contains(SplashActivity.locationListener));

        assertEquals(MainActivity.class.getName(), mainScreenAfter(splash).getComponent().getClassName());
        controller.stop();
        // The splash finishes only when it is stopped after starting the main screen.
        assertTrue(splash.isFinishing());
    }
}
