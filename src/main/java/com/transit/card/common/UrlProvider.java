/*
 * Holds the two addresses in static fields, so every UrlProvider instance reads and writes the
 * same pair, whichever instance called setUrls.
 */
package com.transit.card.common;

import com.transit.card.data.callbacks.ConfigDefaults;

/**
 * The addresses the app talks to. They start as the defaults; ConfigLoader sets the loaded ones.
 */
public class UrlProvider {

    /**
     * Initialised from ConfigDefaults.DEFAULTS when the class is first loaded; changing DEFAULTS
     * afterwards does not reach these fields, only setUrls does.
     */
    private static volatile String url = ConfigDefaults.DEFAULTS.apiUrl;
    private static volatile String secondaryUrl = ConfigDefaults.DEFAULTS.secondaryUrl;

    public String getUrl() {
        return url;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setUrls(String url, String secondaryUrl) {
        UrlProvider.url = url;
        UrlProvider.secondaryUrl = secondaryUrl;
    }
}
