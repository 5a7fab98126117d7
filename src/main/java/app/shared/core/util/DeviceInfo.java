/*
 * Reads what the device reports about itself from android.os.Build and from its network
 * interfaces. getDeviceInfo and getVersion read fixed build constants and return at once.
 * getIpAddress walks the interfaces, and IpAddressFetcher runs it wherever it is executed and
 * passes the result to a Callback.
 */
package app.shared.core.util;

import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * What the requests tell the server about this device.
 */
public class DeviceInfo {

    /** Receives a value that is found off the main thread. */
    public interface Callback<T> {
        void onResult(T value);
    }

    /** Maker and model, e.g. "Google Pixel 7". */
    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The Android version. */
    public String getVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The first IPv4 address of a network interface other than loopback, or null. */
    public String getIpAddress() {
        try {
            // Interfaces and their addresses are checked in the order the system lists them. The
            // first IPv4 address outside loopback ends both loops, so an interface with only IPv6
            // addresses is passed over.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // An error while listing gives null, the same answer as finding no such address.
            return null;
        }
        return null;
    }
}
