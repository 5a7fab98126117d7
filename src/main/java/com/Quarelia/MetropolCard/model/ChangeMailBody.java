/*
 * Request body for changing the e-mail address, carrying the new address and the current usage
 * info.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class ChangeMailBody extends BaseRequest {
    /**
     * Read from AppConfig when the body is built, after the BaseRequest constructor has already
     * run.
     */
    private UsingInfo usingInfo = AppConfig.getInstance().getUsingInfo();
    private String newMail;

    public ChangeMailBody(String newMail) {
        this.newMail = newMail;
    }
}
