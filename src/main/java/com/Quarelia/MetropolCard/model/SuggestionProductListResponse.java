/*
 * Wraps the product list read from the ProductModels key; getProductModels returns null if that
 * key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionProductListResponse extends BaseResponse {

    @SerializedName("ProductModels")
    private List<ProductModel> productModels = null;

    public List<ProductModel> getProductModels() {
        return productModels;
    }

}
