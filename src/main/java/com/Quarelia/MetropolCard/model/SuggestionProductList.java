/*
 * Holds one product of a suggestion, with image path, id and name read from the annotated keys;
 * SuggestionResultModel keeps a list of these.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class SuggestionProductList {

    @SerializedName("ImagePath")
    private String imagePath;
    @SerializedName("ProductId")
    private Integer productId;
    @SerializedName("ProductName")
    private String productName;

    public String getImagePath() {
        return imagePath;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

}
