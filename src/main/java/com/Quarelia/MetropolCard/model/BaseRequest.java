/*
 * Common base for request bodies. Its constructor copies a snapshot of device, network, location,
 * notification and user data from the AppConfig singleton into string fields. Subclasses add their
 * own fields and inherit these, so every body built from it carries the same device context.
 * Values are read once at construction, so later AppConfig changes do not reach a request that
 * already exists.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.MapProvider;
import com.Quarelia.MetropolCard.util.AppConfig;

public class BaseRequest {
    private String IpAddress;
    private String DeviceName;
    private String DeviceModel;
    private String SoftwareVersion;
    private String UserAgent;
    private String DeviceId;
    private String UserId;
    private String DeviceTypeId;
    private String NotificationToken;
    private String Lat;
    private String Lng;
    private String ApplicationId;
    private String ConnectionType;
    private String ApplicationVersion;
    private String NotificationTypeId;

    public BaseRequest() {
        IpAddress = AppConfig.getInstance().ipAddress;
        DeviceName = AppConfig.getInstance().deviceName;
        DeviceModel = AppConfig.getInstance().deviceModel;
        SoftwareVersion = AppConfig.getInstance().softwareVersion;
        UserAgent = AppConfig.getInstance().userAgent;
        DeviceId = AppConfig.getInstance().deviceId;


        // UserId stays null when there is no current user or the user has no ID. Both checks are
        // needed because either level can be null.
        if (AppConfig.getInstance().user != null && AppConfig.getInstance().user.getUserId() != null) {
            UserId = AppConfig.getInstance().user.getUserId();
        }
        // A fixed literal, not taken from AppConfig like the surrounding fields.
        DeviceTypeId = "1";
        NotificationToken = AppConfig.getInstance().notificationToken;
        // Without a location, Lat and Lng both stay null. With one, Double.toString formats each
        // value, so a latitude of 41.0 becomes "41.0".
        if (AppConfig.getInstance().location != null) {
            Lat = Double.toString(AppConfig.getInstance().location.getLatitude());
            Lng = Double.toString(AppConfig.getInstance().location.getLongitude());
        }
        ApplicationId = Integer.toString(AppConfig.getInstance().applicationId);
        ConnectionType = AppConfig.getInstance().networkType;
        // Hard-coded here rather than read from the build or from AppConfig, so it only changes
        // when this line is edited.
        ApplicationVersion = "3.3.6";
        // GOOGLE_SERVICES maps to "1". Any other map provider, including a null one, maps to "2".
        NotificationTypeId = Integer.toString(AppConfig.getInstance().mapProvider == MapProvider.GOOGLE_SERVICES ? 1:2 );
    }

    public String getApplicationId() {
        return ApplicationId;
    }

    public String getApplicationVersion() {
        return ApplicationVersion;
    }

    public String getConnectionType() {
        return ConnectionType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDeviceTypeId() {
        return DeviceTypeId;
    }

    public String getIpAddress() {
        return IpAddress;
    }

    public String getLat() {
        return Lat;
    }

    public String getLng() {
        return Lng;
    }

    public String getNotificationToken() {
        return NotificationToken;
    }

    public String getNotificationTypeId() {
        return NotificationTypeId;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public String getUserId() {
        return UserId;
    }
}
