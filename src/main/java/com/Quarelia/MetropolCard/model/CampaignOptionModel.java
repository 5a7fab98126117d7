/*
 * One campaign option tied to an announcement. It holds amounts and limits, bonus ratio and value,
 * wallet, pool, brand and target-user IDs, reference codes and activity flags, all read-only after
 * Gson fills them.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CampaignOptionModel extends BaseResponse {

    /**
     * Amount, MinAmount and MaxAmount are separate Doubles, and each is null on its own when its
     * key is missing.
     */
    @SerializedName("Amount")
    private Double amount;
    @SerializedName("AnnouncementId")
    private Integer announcementId;
    /**
     * The JSON key is spelled "BanusValue", and it must keep that spelling for Gson to fill this
     * field.
     */
    @SerializedName("BanusValue")
    private Double banusValue;
    /**
     * The ratio is an Integer while the bonus value is a Double. Nothing in this class computes
     * one from the other.
     */
    @SerializedName("BonusRatio")
    private Integer bonusRatio;
    /**
     * This bonus code and ReferanceCode below are two separate values, each matched by its key
     * exactly as spelled.
     */
    @SerializedName("BonusReferanceCode")
    private String bonusReferanceCode;
    @SerializedName("BonusWalletId")
    private Integer bonusWalletId;
    @SerializedName("BrandId")
    private Integer brandId;
    @SerializedName("CampaignOptionId")
    private Integer campaignOptionId;
    @SerializedName("Description")
    private String description;
    /**
     * The three boxed flags are null when absent. Compare them with Boolean.TRUE.equals instead of
     * unboxing them.
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("IsFixedAmount")
    private Boolean isFixedAmount;
    @SerializedName("IsTargetUserId")
    private Boolean isTargetUserId;
    @SerializedName("MaxAmount")
    private Double maxAmount;
    @SerializedName("MinAmount")
    private Double minAmount;
    @SerializedName("PoolId")
    private Integer poolId;
    @SerializedName("ReferanceCode")
    private String referanceCode;
    @SerializedName("TargetUserId")
    private Integer targetUserId;
    @SerializedName("WalletId")
    private Integer walletId;

    public Double getAmount() {
        return amount;
    }

    public Integer getAnnouncementId() {
        return announcementId;
    }

    public Double getBanusValue() {
        return banusValue;
    }

    public Integer getBonusRatio() {
        return bonusRatio;
    }

    public String getBonusReferanceCode() {
        return bonusReferanceCode;
    }

    public Integer getBonusWalletId() {
        return bonusWalletId;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public Integer getCampaignOptionId() {
        return campaignOptionId;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public Boolean getIsFixedAmount() {
        return isFixedAmount;
    }

    public Boolean getIsTargetUserId() {
        return isTargetUserId;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public Integer getPoolId() {
        return poolId;
    }

    public String getReferanceCode() {
        return referanceCode;
    }

    public Integer getWalletId() {
        return walletId;
    }


}
