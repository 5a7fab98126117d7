/*
 * JUnit rule that gives each test its own StubServer and points every place that holds the app's
 * addresses at it. before creates the server, overwrites ConfigDefaults.DEFAULTS, the UrlProvider
 * statics and AppConfig's addresses, then clears the logged-in user. after stops the server. await
 * drives the main looper until a condition holds.
 */
package com.Quarelia.MetropolCard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.Quarelia.MetropolCard.util.AppConfig;
import com.transit.card.common.UrlProvider;
import com.transit.card.data.callbacks.ConfigDefaults;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Starts the back end's stand-in on a free loopback port for each test, points the app's address
 * setting at it, and starts each test logged out.
 */
public class StubBackend extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(0);
        // DEFAULTS is changed for code that reads it later; UrlProvider is set directly as well,
        // because its fields were copied from DEFAULTS when the class was first loaded, possibly
        // during an earlier test.
        ConfigDefaults.DEFAULTS.apiUrl = server.apiUrl();
        ConfigDefaults.DEFAULTS.secondaryUrl = server.payFlexUrl();
        new UrlProvider().setUrls(server.apiUrl(), server.payFlexUrl());
        AppConfig.getInstance().apiUrl = server.apiUrl();
        AppConfig.getInstance().secondaryUrl = server.payFlexUrl();
        AppConfig.getInstance().user = null;
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper, where replies arrive, until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // Each round idles the looper and then sleeps 10 ms so network threads can finish; after
        // 10 s without the condition the test fails with an AssertionError.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the reply");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        }
        // One more idle after the condition holds runs any tasks that the same reply queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
