/*
 * Checks two parts of NMNetworkUtil. The URL test accepts an https URL and refuses another scheme
 * and null. The online test is driven through Robolectric's connectivity shadow, which gives the
 * active network Wi-Fi and then Ethernet capabilities.
 */
package com.obsalio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NMNetworkUtilTest {

    @Test
    public void urlCheckAcceptsHttpUrlsOnly() {
        assertTrue(NMNetworkUtil.INSTANCE.isValidUrl("https://www.example.com/path?x=1"));
        assertFalse(NMNetworkUtil.INSTANCE.isValidUrl("ftp://example.com"));
        assertFalse(NMNetworkUtil.INSTANCE.isValidUrl(null));
    }

    @Test
    public void onlineOnlyOverWifiOrCellular() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The shadow ties these capabilities to the active network, the one isOnline is expected
        // to inspect.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertTrue(NMNetworkUtil.isOnline(context));

        NetworkCapabilities ethernet = ShadowNetworkCapabilities.newInstance();
        shadowOf(ethernet).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ethernet);
        // Ethernet counts as offline, so the check goes by transport type rather than by having
        // any connection at all.
        assertFalse(NMNetworkUtil.isOnline(context));
    }
}
