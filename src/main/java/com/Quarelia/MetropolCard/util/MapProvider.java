/*
 * Lists the two mobile-service families the app can run on.
 */
package com.Quarelia.MetropolCard.util;

/**
 * Which mobile services the device offers: they choose the map and the push service.
 */
public enum MapProvider {
    GOOGLE_SERVICES,
    HUAWEI_SERVICES
}
