/*
 * Response to sending the card-validation OTP. It holds a message plus a date and a time kept as
 * plain, unparsed strings.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CardValidationSentOtpResponse extends BaseResponse {
    @SerializedName("Date")
    private String date;
    @SerializedName("OTPMessage")
    private String otpMessage;
    @SerializedName("Time")
    private String time;

    public String getDate() {
        return date;
    }

    public String getOtpMessage() {
        return otpMessage;
    }

    public String getTime() {
        return time;
    }
}
