/*
 * Response wrapper mapping the CenterRegions array to a list of region entries, null when the key
 * is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterRegionInformationResponse extends BaseResponse {

    @SerializedName("CenterRegions")
    private List<CenterRegions> centerRegions = null;


    public List<CenterRegions> getCenterRegions() {
        return centerRegions;
    }

}
