/*
 * Response model that Gson fills from JSON by the key named in each field's @SerializedName, such
 * as "CardNo" or "WalletList". There are getters but no setters, so every value comes from
 * deserialization and stays as received. Fields absent from the JSON stay null, including the
 * boxed numbers and the Boolean.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetail extends BaseResponse {

    @SerializedName("CardNo")
    private String cardNo;
    @SerializedName("CompanyID")
    private Integer companyID;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("Department")
    private String department;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a String, Double, Boolean,
     * List, Map or null. Callers must check the runtime type before using it.
     */
    @SerializedName("DepartmentId")
    private Object departmentId;
    @SerializedName("ID")
    private Integer iD;
    @SerializedName("MobileNo")
    private String mobileNo;
    @SerializedName("Name")
    private String name;
    @SerializedName("RefectoryIsActive")
    private Boolean refectoryIsActive;
    @SerializedName("RegistryNumber")
    private Object registryNumber;
    @SerializedName("StatuID")
    private Integer statuID;
    @SerializedName("Surname")
    private String surname;
    @SerializedName("TcNo")
    private Object tcNo;
    /**
     * Stays null when the "WalletList" key is missing. Callers must null-check before iterating.
     */
    @SerializedName("WalletList")
    private List<WalletList> walletList = null;

    public String getCardNo() {
        return cardNo;
    }

    public Integer getCompanyID() {
        return companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDepartment() {
        return department;
    }

    public Object getDepartmentId() {
        return departmentId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public Boolean getRefectoryIsActive() {
        return refectoryIsActive;
    }

    public Object getRegistryNumber() {
        return registryNumber;
    }

    public Integer getStatuID() {
        return statuID;
    }

    public String getSurname() {
        return surname;
    }

    public Object getTcNo() {
        return tcNo;
    }

    public List<WalletList> getWalletList() {
        return walletList;
    }

    /**
     * Returns the "ID" field. The getter is named getiD, not getId.
     */
    public Integer getiD() {
        return iD;
    }
}
