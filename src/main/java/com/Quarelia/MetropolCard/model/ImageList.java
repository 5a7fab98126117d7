/*
 * Image entry mapped by Gson, with an order, a path, a title and a subtitle, all exposed through
 * read-only getters.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class ImageList extends BaseResponse{

    /**
     * Order is a boxed Integer, so it stays null rather than 0 when the JSON omits it; code that
     * sorts on it must handle null.
     */
    @SerializedName("Order")
    private Integer order;

    @SerializedName("ImagePath")
    private String imagePath;

    @SerializedName("ImageSubtitle")
    private String imageSubtitle;

    @SerializedName("ImageTitle")
    private String imageTitle;

    public String getImagePath() {
        return imagePath;
    }

   public String getImageSubtitle() {
        return imageSubtitle;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public Integer getOrder() {
        return order;
    }
}
