/*
 * Reads the registration reply: Gson fills the four annotated fields from the response JSON, and
 * the getters hand them back unchanged.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse extends BaseResponse {

    /**
     * A primitive int, so a missing CountDownTimer key leaves 0 rather than null.
     */
    @SerializedName("CountDownTimer")
    private int countDownTimer;
    @SerializedName("MobilePhone")
    private String mobilePhone;
    @SerializedName("RelationCode")
    private String relationCode;
    @SerializedName("ValidationGuid")
    private String validationGuid;

    public int getCountDownTimer() {
        return countDownTimer;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public String getValidationGuid() {
        return validationGuid;
    }

}
