/*
 * Holds one detail entry of a suggestion, read from the JSON keys in its annotations; it does not
 * extend BaseResponse and serves as the element type of SuggestionResponseDetailResponse's list.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class SuggestionDetailModels {

    /**
     * Dates stay as the raw strings from the reply; nothing here parses them.
     */
    @SerializedName("CreateDate")
    private String createDate;
    @SerializedName("Description")
    private String description;
    @SerializedName("Id")
    private Integer id;
    @SerializedName("ModifyDate")
    private String modifyDate;
    @SerializedName("SuggestionId")
    private Integer suggestionId;

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public Integer getSuggestionId() {
        return suggestionId;
    }

}
