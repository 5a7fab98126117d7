package com.huawei.hms.push;

/**
 * Stand-in for a Huawei push message, which no registry serves. The app reads nothing from it.
 */
public class RemoteMessage {
}
