/*
 * Describes one shopping mall with its title and numeric ids read from the JSON keys named in each
 * @SerializedName. Besides being filled by Gson, an entry can be built from a title alone and
 * renamed through setTitle.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class ShoppingMallList extends BaseResponse {

    @SerializedName("CityId")
    private Integer cityId;
    @SerializedName("DiscrictId")
    private Integer discrictId;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("NeighborhoodId")
    private Integer neighborhoodId;
    @SerializedName("State")
    private Integer state;
    @SerializedName("Title")
    private String title;


    /**
     * Sets every id to 0 instead of leaving null, so new ShoppingMallList("x").getId() returns 0
     * and unboxing it to int does not throw.
     */
    public ShoppingMallList(String title) {
        this.title = title;
        this.id = 0;
        this.cityId = 0;
        this.discrictId = 0;
        this.neighborhoodId = 0;
        this.state = 0;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getDiscrictId() {
        return discrictId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getNeighborhoodId() {
        return neighborhoodId;
    }

    public Integer getState() {
        return state;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
