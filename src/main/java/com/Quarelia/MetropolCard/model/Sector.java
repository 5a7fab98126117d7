/*
 * Wraps the list of sectors found under the sectorsList key; getSectorList returns null if that
 * key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Sector extends BaseResponse {

    @SerializedName("sectorsList")
    private List<SectorList> sectorList = null;

    public List<SectorList> getSectorList() {
        return sectorList;
    }

}
