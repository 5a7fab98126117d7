/*
 * Wrapper response whose only content is the MerchantDetailList array mapped by Gson. Unlike most
 * responses in this package, it also has a setter.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Merchant extends BaseResponse {

    @SerializedName("MerchantDetailList")
    private List<MerchantDetail> merchantDetailList;

    public List<MerchantDetail> getMerchantDetailList() {
        return merchantDetailList;
    }

    /**
     * Stores the given list reference itself; the list is not copied.
     */
    public void setMerchantDetailList(List<MerchantDetail> merchantDetailList) {
        this.merchantDetailList = merchantDetailList;
    }

}
