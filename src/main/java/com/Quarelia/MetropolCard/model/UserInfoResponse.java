/*
 * Gson-filled response model for a user's profile, mapping JSON keys such as "UserId" and
 * "TcknPermission" onto read-only fields. Any key missing from the payload leaves its field null,
 * so boxed getters may return null.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends BaseResponse {

    @SerializedName("CardNo")
    private String cardNo;
    @SerializedName("Company")
    private String company;
    @SerializedName("CompanyId")
    private Integer companyId;
    @SerializedName("Email")
    private String email;
    @SerializedName("MobilePhone")
    private String mobilePhone;
    @SerializedName("Name")
    private String name;
    @SerializedName("Surname")
    private String surname;
    /**
     * Boxed Boolean: null when the key is absent, so unboxing it directly throws.
     */
    @SerializedName("TcknPermission")
    private Boolean tcknPermission;
    @SerializedName("TcknPermissionDescription")
    private String tcknPermissionDescription;
    @SerializedName("UserId")
    private String userId;

    public String getCardNo() {
        return cardNo;
    }

    public String getCompany() {
        return company;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getEmail() {
        return email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getSurname() {
        return surname;
    }

    public Boolean getTcknPermission() {
        return tcknPermission;
    }

    public String getTcknPermissionDescription() {
        return tcknPermissionDescription;
    }

    public String getUserId() {
        return userId;
    }
}
