/*
 * Product item whose id, name and image path come from JSON, plus a local isSelected flag that
 * holds selection state.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class ProductModel {

    @SerializedName("ProductId")
    private String productId;

    /**
     * Unlike the other fields, this one has no SerializedName annotation. It starts false and
     * setSelected changes it.
     */
    private boolean isSelected = false;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ImagePath")
    private String imagePath;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
