/*
 * Response wrapper mapping the CityList array to a list of cities, null when the key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City extends BaseResponse {

    @SerializedName("CityList")
    private List<CityList> cityList = null;

    public List<CityList> getCityList() {
        return cityList;
    }

}
