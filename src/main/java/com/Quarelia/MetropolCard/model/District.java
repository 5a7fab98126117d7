/*
 * Response wrapper mapping the lowerCamel districtsList array to a list of districts, null when
 * the key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class District extends BaseResponse {

    @SerializedName("districtsList")
    private List<DistrictList> districtsList = null;

    public List<DistrictList> getDistrictsList() {
        return districtsList;
    }

}
