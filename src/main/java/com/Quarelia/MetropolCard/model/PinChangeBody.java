/*
 * Request carrying the old and new PIN strings plus the UsingInfo held by AppConfig.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class PinChangeBody extends BaseRequest {

    private String oldPin;

    private String newPin;

    public PinChangeBody(String oldPin, String newPin) {
        this.oldPin = oldPin;
        this.newPin = newPin;
    }

    /**
     * Initialized before the constructor body runs, even though it appears after it.
     */
    private UsingInfo usingInfo = AppConfig.getInstance().getUsingInfo();
}
