/*
 * Request body for the OTP check step of card validation. It repeats the card and holder data of a
 * CardValidationBody and adds the OTP with a date and time.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

import java.io.Serializable;

public class CardValidationCheckOtpBody extends BaseRequest implements Serializable {
    /**
     * Read again from AppConfig when this body is built, not copied from the earlier body, so a
     * user change in between shows up here.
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
    private final String otp;
    private final String date;
    private final String time;
    /**
     * Every getter is called on body, so it must not be null.
     */
    public CardValidationCheckOtpBody(CardValidationBody body, String otp, String date, String time) {
        this.name = body.getName();
        this.middleName = body.getMiddleName();
        this.surname = body.getSurname();
        this.refNo = body.getRefNo();
        this.pan = body.getPan();
        this.expiry = body.getExpiry();
        this.cvv = body.getCvv();

        this.otp = otp;
        this.date = date;
        this.time = time;
    }
}
