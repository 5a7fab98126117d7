/*
 * Wraps the food service list from the FoodServiceModels key; the getter returns null when the
 * reply has no such key.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionFoodserviceListResponse extends BaseResponse {

    @SerializedName("FoodServiceModels")
    private final List<FoodServiceModel> foodServiceModels = null;

    public List<FoodServiceModel> getFoodServiceModels() {
        return foodServiceModels;
    }

}
