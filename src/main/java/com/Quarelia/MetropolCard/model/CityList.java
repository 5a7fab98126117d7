/*
 * One city with its numeric ID and name. Despite the class name, it is a single entry, not a list.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CityList extends BaseResponse {

    @SerializedName("CityId")
    private Integer cityId;
    @SerializedName("CityName")
    private String cityName;


    public Integer getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
