/*
 * Describes one sector from the sector list with its image path, id and name, plus a selection
 * flag kept alongside the parsed data.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class SectorList extends BaseResponse {

    @SerializedName("ImagePath")
    private String imagePath;
    @SerializedName("SectorId")
    private String sectorId;
    @SerializedName("SectorName")
    private String sectorName;

    private boolean isSelected = false;

    public String getImagePath() {
        return imagePath;
    }

    public String getSectorId() {
        return sectorId;
    }

    public String getSectorName() {
        return sectorName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
