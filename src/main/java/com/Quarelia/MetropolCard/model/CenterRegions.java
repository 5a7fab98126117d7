/*
 * One region entry with address, phone number, region name and order.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CenterRegions extends BaseResponse {

    @SerializedName("Address")
    private String address;
    /**
     * Order is a String, so sorting it as text puts "10" before "2". Parse it first to sort
     * numerically.
     */
    @SerializedName("Order")
    private String order;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("Region")
    private String region;

    public String getAddress() {
        return address;
    }

    public String getOrder() {
        return order;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegion() {
        return region;
    }
}
