package com.huawei.hms.api;

/**
 * Stand-in for Huawei Mobile Services' availability codes, which no registry serves.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
