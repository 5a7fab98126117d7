/*
 * Request body for validating a card. It carries the holder's name parts, a reference number and
 * the card's PAN, expiry and CVV, plus the current user's ID, number and mode read from AppConfig.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

import java.io.Serializable;

public class CardValidationBody extends BaseRequest implements Serializable {
    /**
     * These initializers run after the BaseRequest constructor and before the constructor body.
     * They require AppConfig's user to be non-null at that moment.
     */
    private final String userId = AppConfig.getInstance().user.getUserId();
    private final String userNo = AppConfig.getInstance().user.getUserNo();
    private final String usedMode = AppConfig.getInstance().user.getUsedMode();
    private final String name;
    private final String middleName;
    private final String surname;
    private final String refNo;
    private final String pan;
    private final String expiry;
    private final String cvv;

    /**
     * Values are stored exactly as given, with no format checks. The instance can then be handed
     * to CardValidationCheckOtpBody, which copies them through the getters.
     */
    public CardValidationBody(String name, String middleName, String surname, String refNo, String pan, String expiry, String cvv) {
        this.name = name;
        this.middleName = middleName;
        this.surname = surname;
        this.refNo = refNo;
        this.pan = pan;
        this.expiry = expiry;
        this.cvv = cvv;
    }

    public String getCvv() {
        return cvv;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getName() {
        return name;
    }

    public String getPan() {
        return pan;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getSurname() {
        return surname;
    }
}
