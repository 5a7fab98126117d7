/*
 * Copies the API address and the payment service address from a ConfigDefaults into a UrlProvider
 * when run; being a Runnable, it can be handed to any thread or executor.
 */
package com.transit.card.common;

import com.transit.card.data.callbacks.ConfigDefaults;

/**
 * Loads the app's configuration off the main thread and hands the addresses to the UrlProvider.
 */
public class ConfigLoader implements Runnable {

    private final UrlProvider urlProvider;
    private final ConfigDefaults defaults;

    public ConfigLoader(UrlProvider urlProvider, ConfigDefaults defaults) {
        this.urlProvider = urlProvider;
        this.defaults = defaults;
    }

    @Override
    public void run() {
        // Both addresses are set in one call, so a later run with other defaults replaces the pair
        // together.
        urlProvider.setUrls(defaults.apiUrl, defaults.secondaryUrl);
    }
}
