/*
 * Response wrapping the neighborhoodList array. Its JSON key is lower camel case, unlike the
 * capitalised keys used elsewhere.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Neighborhood extends BaseResponse {

    @SerializedName("neighborhoodList")
    private List<NeighborhoodList> neighborhoodList = null;

    public List<NeighborhoodList> getNeighborhoodList() {
        return neighborhoodList;
    }
}
