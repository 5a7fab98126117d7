/*
 * Summary entry of an announcement: IDs, type, order, page title, short description, advantage
 * text and one image, filled by Gson and exposed through getters only.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class Announcements extends BaseResponse {

    @SerializedName("AdvantageText")
    private String advantageText;
    @SerializedName("AnnouncementId")
    private Integer announcementId;
    @SerializedName("AnnouncementTypeId")
    private Integer announcementTypeId;
    /**
     * A single ImageList object, unlike AnnouncementsDetail, which maps a list of them under a
     * different key.
     */
    @SerializedName("Image")
    private ImageList image = null;
    /**
     * Boxed, so an entry without Order yields null. Sorting on it needs a null check before
     * unboxing.
     */
    @SerializedName("Order")
    private Integer order;
    @SerializedName("PageTitle")
    private String pageTitle;
    /**
     * The field and its getter keep the JSON key's spelling exactly, which Gson needs in order to
     * fill it.
     */
    @SerializedName("ShortDestripcition")
    private String shortDestripcition;

    public String getAdvantageText() {
        return advantageText;
    }

    public Integer getAnnouncementId() {
        return announcementId;
    }

    public Integer getAnnouncementTypeId() {
        return announcementTypeId;
    }

    public ImageList getImage() {
        return image;
    }

    public Integer getOrder() {
        return order;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getShortDestripcition() {
        return shortDestripcition;
    }

}
