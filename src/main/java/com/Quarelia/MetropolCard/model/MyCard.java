/*
 * Card reply that Gson maps into a CardOwner and a UserBalance list. The list stays null, not
 * empty, when its key is missing.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCard extends BaseResponse {

    @SerializedName("CardOwner")
    private CardOwner cardOwner;

    @SerializedName("UserBalance")
    private List<UserBalance> userBalance = null;

    public CardOwner getCardOwner() {
        return cardOwner;
    }

    public List<UserBalance> getUserBalance() {
        return userBalance;
    }
}
