/*
 * One notification mapped by Gson. The date and id arrive as strings, while campaignId and type
 * are boxed Integers that may be null.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class Notifications extends BaseResponse {

    @SerializedName("Date")
    private String date;
    @SerializedName("Id")
    private String id;
    @SerializedName("ImageUrl")
    private String imageUrl;
    @SerializedName("Message")
    private String message;
    @SerializedName("CampaignId")
    private Integer campaignId;
    /**
     * The JSON key is spelled NavigetUrl; changing the annotation value would stop this value from
     * being mapped.
     */
    @SerializedName("NavigetUrl")
    private String navigetUrl;
    @SerializedName("ProcessTransactionId")
    private String processTransactionId;
    @SerializedName("Title")
    private String title;
    /**
     * type is a boxed Integer, so compare it with equals, or unbox it only after a null check.
     */
    @SerializedName("Type")
    private Integer type;

    public Integer getCampaignId() {
        return campaignId;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNavigetUrl() {
        return navigetUrl;
    }

    public String getProcessTransactionId() {
        return processTransactionId;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }
}
