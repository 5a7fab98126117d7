/*
 * Response carrying a single promotion code string alongside the BaseResponse status fields.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CodePromotion extends BaseResponse {

    @SerializedName("PromotionCode")
    private String promotionCode;

    public String getPromotionCode() {
        return promotionCode;
    }
}
