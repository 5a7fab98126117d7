/*
 * Named item with an ID, plus the BaseResponse status fields. Gson fills both values and they are
 * read-only afterwards.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class FoodServiceModel extends BaseResponse {

    @SerializedName("Id")
    private Integer id;
    @SerializedName("Name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
