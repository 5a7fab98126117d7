/*
 * Returns two card lists read from separate keys, both holding CreditCards elements; either getter
 * returns null when its key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TokenInquiryResponse extends BaseResponse {

    @SerializedName("HalkbankCreditCards")
    private final List<CreditCards> halkbankCreditCards = null;
    @SerializedName("CreditCards")
    private final List<CreditCards> creditCards = null;


    public List<CreditCards> getHalkbankCreditCards() {
        return halkbankCreditCards;
    }

    public List<CreditCards> getCreditCards() {
        return creditCards;
    }
}
