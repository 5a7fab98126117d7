/*
 * Describes one suggestion as the service returns it: the company and contact fields that
 * SuggestionCustomerBody sends, plus the status, type, food system and earned amount the service
 * adds, and the attached products. Gson fills the annotated fields and the getters return them
 * unchanged; wrapper types leave absent numeric keys as null.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResultModel {

    @SerializedName("CompanyAddress")
    private String companyAddress;
    @SerializedName("CompanyTitle")
    private String companyTitle;
    @SerializedName("ContactEmail")
    private String contactEmail;
    @SerializedName("ContactName")
    private String contactName;
    @SerializedName("ContactPhone")
    private String contactPhone;
    @SerializedName("ContactPosition")
    private String contactPosition;
    @SerializedName("ContactSurname")
    private String contactSurname;
    /**
     * A Float rather than a Double, so the amount carries single precision; unboxing a null value
     * throws NullPointerException.
     */
    @SerializedName("EarnedAmount")
    private Float earnedAmount;
    @SerializedName("FoodSystemId")
    private Integer foodSystemId;
    @SerializedName("FoodSystemName")
    private String foodSystemName;
    /**
     * A string here, matching the string SuggestionCustomerBody sends for the same field.
     */
    @SerializedName("NumberOfEmployees")
    private String numberOfEmployees;
    /**
     * Status and type each arrive as an id and a display name under separate keys; nothing here
     * checks that the two agree.
     */
    @SerializedName("StatusId")
    private Integer statusId;
    @SerializedName("StatusName")
    private String statusName;
    @SerializedName("SuggestionId")
    private Integer suggestionId;
    /**
     * Starts null, so callers get null unless the reply filled the SuggestionProductList key.
     */
    @SerializedName("SuggestionProductList")
    private final List<SuggestionProductList> suggestionProductList = null;
    /**
     * Kept as the raw string from the reply.
     */
    @SerializedName("TransactionDateTime")
    private String transactionDateTime;
    @SerializedName("TypeId")
    private Integer typeId;
    @SerializedName("TypeName")
    private String typeName;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactPosition() {
        return contactPosition;
    }

    public String getContactSurname() {
        return contactSurname;
    }

    public Float getEarnedAmount() {
        return earnedAmount;
    }

    public Integer getFoodSystemId() {
        return foodSystemId;
    }

    public String getFoodSystemName() {
        return foodSystemName;
    }

    public String getNumberOfEmployees() {
        return numberOfEmployees;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public Integer getSuggestionId() {
        return suggestionId;
    }

    public List<SuggestionProductList> getSuggestionProductList() {
        return suggestionProductList;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

}
