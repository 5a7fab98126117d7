/*
 * Calls DeviceInfo.getIpAddress on whatever thread executes it and passes the result, which may be
 * null, to the callback. The callback runs on that same thread.
 */
package app.shared.core.util;

/**
 * Looks up the device's IP address (network access, so not on the main thread) and hands it on.
 */
public class IpAddressFetcher implements Runnable {

    private final DeviceInfo deviceInfo;
    private final DeviceInfo.Callback<String> callback;

    public IpAddressFetcher(DeviceInfo deviceInfo, DeviceInfo.Callback<String> callback) {
        this.deviceInfo = deviceInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(deviceInfo.getIpAddress());
    }
}
