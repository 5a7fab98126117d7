/*
 * Holds an API address and a payment service address as a pair; DEFAULTS is the shared instance
 * that the rest of the app starts from.
 */
package com.transit.card.data.callbacks;

/**
 * The app's settings before any configuration is loaded: the API address and the address of the
 * card payment service. Both point at this machine's loopback, where the back end's stand-in runs.
 */
public class ConfigDefaults {

    /**
     * The fields are public and not final, so the test setup overwrites DEFAULTS in place;
     * UrlProvider copies them only once, when its class is initialised.
     */
    public static final ConfigDefaults DEFAULTS =
            new ConfigDefaults("http://127.0.0.1:8089/mobile/v1/", "http://127.0.0.1:8089/payflex/");

    public String apiUrl;
    public String secondaryUrl;

    public ConfigDefaults(String apiUrl, String secondaryUrl) {
        this.apiUrl = apiUrl;
        this.secondaryUrl = secondaryUrl;
    }
}
