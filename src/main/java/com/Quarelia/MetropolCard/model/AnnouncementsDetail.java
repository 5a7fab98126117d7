/*
 * Full detail of one announcement. It adds a description, a custom button with text and path, a
 * code-generation flag and a list of images to the summary fields.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementsDetail extends BaseResponse {

    @SerializedName("AdvantageText")
    private String advantageText;
    @SerializedName("AnnouncementId")
    private Integer announcementId;
    @SerializedName("AnnouncementTypeId")
    private Integer announcementTypeId;
    /**
     * Read alongside hasCustomButton, though nothing here ties the button text and path to that
     * flag.
     */
    @SerializedName("CustomButtonPath")
    private String customButtonPath;
    @SerializedName("CustomButtonText")
    private String customButtonText;
    @SerializedName("Description")
    private String description;
    /**
     * Primitive boolean, so when the key is missing Gson leaves it false. A missing flag therefore
     * behaves like an explicit false.
     */
    @SerializedName("HasCustomButton")
    private boolean hasCustomButton;
    @SerializedName("HasGenerateCode")
    private boolean hasGenerateCode;
    /**
     * Stays null, not empty, when the JSON has no ImageList key, so code iterating it must check
     * for null first.
     */
    @SerializedName("ImageList")
    private List<ImageList> imageList = null;

    public String getAdvantageText() {
        return advantageText;
    }

    public Integer getAnnouncementId() {
        return announcementId;
    }

    public Integer getAnnouncementTypeId() {
        return announcementTypeId;
    }

    public String getCustomButtonPath() {
        return customButtonPath;
    }

    public String getCustomButtonText() {
        return customButtonText;
    }

    public String getDescription() {
        return description;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public boolean isHasCustomButton() {
        return hasCustomButton;
    }

    public boolean isHasGenerateCode() {
        return hasGenerateCode;
    }

}
