/*
 * Common status envelope that every response model here extends. It holds the success flag,
 * response, error and warning codes and messages, session state, display text and a transaction
 * ID, all mapped by Gson from PascalCase keys.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so any response subclass can be placed whole into an Intent extra or Bundle. Any
 * field a subclass adds must be serializable too for that to work.
 */
public class BaseResponse implements Serializable {

    @SerializedName("DisplayMessage")
    private String displayMessage;
    @SerializedName("ErrorMessage")
    private String errorMessage;
    /**
     * The key is "Errorcode" with a lowercase c, and Gson matches it case-sensitively.
     */
    @SerializedName("Errorcode")
    private Integer errorcode;
    @SerializedName("ResponseCode")
    private Integer responseCode;
    @SerializedName("SessionState")
    private Integer sessionState;
    @SerializedName("SpecialMessageList")
    private String specialMessageList;
    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it directly to boolean
     * throws.
     */
    @SerializedName("Success")
    private Boolean success;
    @SerializedName("TxId")
    private String txId;
    @SerializedName("WarningCode")
    private Integer warningCode;
    @SerializedName("WarningMessage")
    private String warningMessage;

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Integer getErrorcode() {
        return errorcode;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public Integer getSessionState() {
        return sessionState;
    }

    public String getSpecialMessageList() {
        return specialMessageList;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getTxId() {
        return txId;
    }

    public Integer getWarningCode() {
        return warningCode;
    }

    public String getWarningMessage() {
        return warningMessage;
    }
}
