package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Stand-in for Huawei AppGallery Connect's configuration reader, which no registry serves. The
 * real one reads agconnect-services.json; this app ships none, so no value is configured.
 */
public class AGConnectServicesConfig {

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /** The configured value at the path, e.g. "client/app_id"; none is configured here. */
    public String getString(String path) {
        return null;
    }
}
