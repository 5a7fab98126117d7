/*
 * Holds the payment token, response code and response message of a registration transaction;
 * unlike the other responses here it does not extend BaseResponse and declares its own
 * ResponseCode and ResponseMessage keys.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class RegisterTransactionResponse {

    @SerializedName("PaymentToken")
    private String paymentToken;
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }


    /**
     * Setters let code fill or overwrite the fields after parsing.
     */
    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
