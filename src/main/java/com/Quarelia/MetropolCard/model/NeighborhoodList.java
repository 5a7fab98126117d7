/*
 * One neighborhood entry with an id and a name, filled in by Gson from JSON.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class NeighborhoodList extends BaseResponse {

    @SerializedName("NeighborhoodId")
    private Integer neighborhoodId;
    @SerializedName("NeighborhoodName")
    private String neighborhoodName;

    /**
     * Creates an entry in code rather than from JSON, with neighborhoodId set to 0 instead of
     * being left null.
     */
    public NeighborhoodList(String neighborhoodName) {
        this.neighborhoodName = neighborhoodName;
        this.neighborhoodId = 0;
    }

    public Integer getNeighborhoodId() {
        return neighborhoodId;
    }

    public String getNeighborhoodName() {
        return neighborhoodName;
    }
}
