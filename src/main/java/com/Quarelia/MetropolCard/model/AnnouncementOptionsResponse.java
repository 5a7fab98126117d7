/*
 * Response model holding an announcement's campaign options as a list of CampaignOptionModel, null
 * when the campaignOptionModels key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementOptionsResponse extends BaseResponse {

    /**
     * This key is lowerCamel while most keys in these models are PascalCase. Gson matches it
     * exactly as written.
     */
    @SerializedName("campaignOptionModels")
    private List<CampaignOptionModel> campaignOptionModels = null;

    public List<CampaignOptionModel> getCampaignOptionModels() {
        return campaignOptionModels;
    }



}
