/*
 * One district with its ID and name, filled by Gson or built locally from a name.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class DistrictList extends BaseResponse {

    @SerializedName("DistrictId")
    private Integer districtId;
    @SerializedName("DistrictName")
    private String districtName;

    /**
     * Builds an entry from a name alone, with its ID set to 0 rather than left null.
     */
    public DistrictList(String districtName) {
        this.districtName = districtName;
        districtId = 0;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }
}
