/*
 * Response carrying only a CardOwner, taken from the CardOwner JSON key.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class PinChange extends BaseResponse {

    @SerializedName("CardOwner")
    private CardOwner cardOwner;

    public CardOwner getCardOwner() {
        return cardOwner;
    }
}
