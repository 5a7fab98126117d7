/*
 * Request body for the forgotten-PIN flow, carrying a card number and a mobile number besides the
 * BaseRequest fields.
 */
package com.Quarelia.MetropolCard.model;

public class ForgotMyPinBody extends BaseRequest {

    private String cardNo;
    private String mobileNo;

    public ForgotMyPinBody(String cardNo, String mobileNo) {
        this.cardNo = cardNo;
        this.mobileNo = mobileNo;
    }

}
