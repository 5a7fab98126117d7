/*
 * Result of the app version check: minimum version, title and description, force and recommend
 * upgrade flags, application and platform IDs, and two further boolean flags.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse extends BaseResponse {
    @SerializedName("ApplicationId")
    private Integer applicationId;
    @SerializedName("Description")
    private String description;
    /**
     * forceUpgrade and recommendUpgrade are lowerCamel keys, unlike the others, and Gson matches
     * them exactly as written.
     */
    @SerializedName("forceUpgrade")
    private Boolean forceUpgrade;
    @SerializedName("IsHalkbankCard")
    private Boolean isHalkbankCard;
    @SerializedName("IsOnerdikceKazan")
    private Boolean isOnerdikceKazan;
    /**
     * Kept as a String, so comparing versions needs parsing. Compared as text, "3.10" sorts before
     * "3.9".
     */
    @SerializedName("MinimumVersion")
    private String minimumVersion;
    @SerializedName("PlatformId")
    private Integer platformId;
    @SerializedName("recommendUpgrade")
    private Boolean recommendUpgrade;
    @SerializedName("Title")
    private String title;

    public Integer getApplicationId() {
        return applicationId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the boxed value, which is null when the key was absent, so check it before unboxing.
     */
    public Boolean getForceUpgrade() {
        return forceUpgrade;
    }

    public Boolean getHalkbankCard() {
        return isHalkbankCard;
    }

    public String getMinimumVersion() {
        return minimumVersion;
    }

    public Boolean getOnerdikceKazan() {
        return isOnerdikceKazan;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public Boolean getRecommendUpgrade() {
        return recommendUpgrade;
    }

    public String getTitle() {
        return title;
    }
}
