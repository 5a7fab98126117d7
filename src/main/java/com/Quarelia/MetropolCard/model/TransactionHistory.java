/*
 * Carries the card owner and the list of payment records read from the CardOwner and PaymentInfo
 * keys; getPaymentInfo returns null when that key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistory extends BaseResponse {

    @SerializedName("CardOwner")
    private CardOwner cardOwner;
    @SerializedName("PaymentInfo")
    private List<PaymentInfo> paymentInfo = null;


    public CardOwner getCardOwner() {
        return cardOwner;
    }

    public List<PaymentInfo> getPaymentInfo() {
        return paymentInfo;
    }

}
