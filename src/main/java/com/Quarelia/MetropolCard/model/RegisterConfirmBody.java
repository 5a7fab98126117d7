/*
 * Holds the phone, relation code and validation code for confirming a registration, set once by
 * the constructor and never changed here.
 */
package com.Quarelia.MetropolCard.model;

public class RegisterConfirmBody extends BaseRequest {

    private String mobilePhone;
    private String relationCode;
    private String validationCode;

    public RegisterConfirmBody(String mobilePhone, String relationCode, String validationCode) {
        this.mobilePhone = mobilePhone;
        this.relationCode = relationCode;
        this.validationCode = validationCode;
    }

}
