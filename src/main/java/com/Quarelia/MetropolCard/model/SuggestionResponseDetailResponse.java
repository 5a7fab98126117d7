/*
 * Carries a suggestion's detail reply: the summary SuggestionResultModel and the list of
 * SuggestionDetailModels entries, each read from its own key.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResponseDetailResponse extends BaseResponse {

    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("SuggestionDetailModels")
    private List<SuggestionDetailModels> suggestionDetailModels = null;
    @SerializedName("SuggestionResultModel")
    private SuggestionResultModel suggestionResultModel;

    public List<SuggestionDetailModels> getSuggestionDetailModels() {
        return suggestionDetailModels;
    }

    public SuggestionResultModel getSuggestionResultModel() {
        return suggestionResultModel;
    }

}
