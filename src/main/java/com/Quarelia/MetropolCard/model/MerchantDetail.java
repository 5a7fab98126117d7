/*
 * Merchant record that Gson maps from keys such as SignboardName, Lat and Lng. The coordinates
 * stay strings, so callers must parse them before using them as numbers. Each getter returns its
 * field as parsed, except getOrderIntegrationURL, which adds a scheme when one is missing.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class MerchantDetail extends BaseResponse {

    /**
     * Lat and Lng are kept as strings; this class does no parsing or range check on them.
     */
    @SerializedName("Lat")
    private String lat;
    @SerializedName("Lng")
    private String lng;
    @SerializedName("MerchantCode")
    private String merchantCode;
    @SerializedName("SignboardName")
    private String signboardName;
    @SerializedName("District")
    private String district;
    @SerializedName("InvoiceTitle")
    private String invoiceTitle;
    @SerializedName("MerchantState")
    private String merchantState;
    @SerializedName("SaleAddress")
    private String saleAddress;
    @SerializedName("Sector")
    private String sector;
    @SerializedName("TelNo")
    private String telNo;
    @SerializedName("City")
    private String city;
    /**
     * Primitive booleans such as this one read false when their key is absent.
     */
    @SerializedName("HasOrderIntegration")
    private boolean hasOrderIntegration;
    @SerializedName("OrderIntegrationURL")
    private String orderIntegrationURL;
    /**
     * ActiveFlag is a string, not a boolean, so it has to be compared as text.
     */
    @SerializedName("ActiveFlag")
    private String activeFlag;
    @SerializedName("IsSafeTourism")
    private boolean isSafeTourism;


    public String getActiveFlag() {
        return activeFlag;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public boolean getHasOrderIntegration() {
        return hasOrderIntegration;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public boolean getIsSafeTourism() {
        return isSafeTourism;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantState() {
        return merchantState;
    }

    /*

       "OrderIntegrationURL" anahtarının değeri olarak gelen string bilgisinin http ya da https ile başlaması gerekiyor.

    */
    public String getOrderIntegrationURL() {

        // A null value passes through untouched, so callers can still receive null.
        if (orderIntegrationURL != null) {
            if (orderIntegrationURL.startsWith("http://") || orderIntegrationURL.startsWith("https://"))
                ;
            else
                orderIntegrationURL = "http://" + orderIntegrationURL;

        }
        // The prefix is written back to the field, so later calls find the scheme already present
        // and do not add it twice.
        return orderIntegrationURL;
    }

    public String getSaleAddress() {
        return saleAddress;
    }

    public String getSector() {
        return sector;
    }

    public String getSignboardName() {
        return signboardName;
    }

    public String getTelNo() {
        return telNo;
    }

}
