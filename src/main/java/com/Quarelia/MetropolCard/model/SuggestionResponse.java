/*
 * Wraps the suggestion list found under SuggestionResultModels; getSuggestionResultModels returns
 * null when the reply lacks that key.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResponse extends BaseResponse {

    @SerializedName("SuggestionResultModels")
    private List<SuggestionResultModel> suggestionResultModels = null;

    public List<SuggestionResultModel> getSuggestionResultModels() {
        return suggestionResultModels;
    }

}
