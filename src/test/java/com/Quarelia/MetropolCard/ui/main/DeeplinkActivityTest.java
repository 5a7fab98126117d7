/*
 * Opens DeeplinkActivity with ACTION_VIEW links and checks that it stores the link's message and
 * type in default preferences for MainActivity, then starts MainActivity and finishes.
 */
package com.Quarelia.MetropolCard.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    private DeeplinkActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(DeeplinkActivity.class, intent).setup().get();
    }

    @Test
    public void aLinkLeavesItsMessageForTheMainScreenAndFinishes() {
        // The code parameter is URL-decoded and its trailing slash dropped, giving "Kart
        // kaydedildi"; type True stores messageType 1.
        DeeplinkActivity activity = open("walletplus://walletplus.example?code=Kart%20kaydedildi/&type=True/");

        assertEquals("Kart kaydedildi", AppConfig.getInstance().getString(activity, "refreshAppMessage"));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("messageType", 0));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        open("walletplus://walletplus.example?code=Hata/&type=False/");
        // Type False stores 2. Both activities share the same default preferences, so reading
        // through the first one sees the second link's value.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("messageType", 0));
    }
}
