/*
 * Login reply that Gson maps from JSON keys such as CardNo and Token into private fields. Only
 * getters exist, so the values stay fixed once parsed.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    /**
     * The boxed Integer ids come back as null, not 0, when their keys are missing from the JSON.
     */
    @SerializedName("CardId")
    private Integer cardId;
    @SerializedName("CardNo")
    private String cardNo;
    /**
     * This is a primitive boolean, so an absent CheckReadPoint key reads as false.
     */
    @SerializedName("CheckReadPoint")
    private boolean checkReadPoint;
    @SerializedName("CompanyId")
    private Integer companyId;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("MifareNo")
    private String mifareNo;
    @SerializedName("MobilNo")
    private String mobilNo;
    @SerializedName("SurName")
    private String surName;
    /**
     * The token is kept exactly as delivered; nothing here trims or validates it.
     */
    @SerializedName("Token")
    private String token;
    @SerializedName("UserName")
    private String userName;


    public Integer getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public boolean getCheckReadPoint() {
        return checkReadPoint;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMifareNo() {
        return mifareNo;
    }

    public String getMobilNo() {
        return mobilNo;
    }

    public String getSurName() {
        return surName;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }
}
