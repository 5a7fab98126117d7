/*
 * Wraps the mall list read from the shoppingMalss key, spelled as here; getShoppingMallList
 * returns null when that key is missing.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingMall extends BaseResponse {

    @SerializedName("shoppingMalss")
    private List<ShoppingMallList> shoppingMallList = null;

    public List<ShoppingMallList> getShoppingMallList() {
        return shoppingMallList;
    }

}
