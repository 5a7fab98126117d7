package com.Quarelia.MetropolCard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private final Context context = RuntimeEnvironment.getApplication();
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
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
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
        assertFalse(config.getBoolean(context, "remindMeCheckedTransferred", true));

        config.user = null;
        launch();
        assertNull(config.user);
    }
}
