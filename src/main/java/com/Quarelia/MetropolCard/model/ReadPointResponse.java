/*
 * Result of a read point call, with an error code, two messages and a success flag. Unlike the
 * other responses here, it does not extend BaseResponse.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class ReadPointResponse {

    /**
     * The primitive int and boolean read 0 and false when their keys are missing, so a missing
     * Success key makes isSuccess return false.
     */
    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("DisplayMessage")
    private String displayMessage;

    @SerializedName("Success")
    private boolean isSuccess;

    public String getDisplayMessage() {
        return displayMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
