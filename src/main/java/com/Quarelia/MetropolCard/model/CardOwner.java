/*
 * Card owner record with card number, name and a person ID, filled by Gson. Unlike most models
 * here it does not extend BaseResponse, so it carries no status fields.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class CardOwner {
    @SerializedName("CardNo")
    private String cardNo;
    @SerializedName("Name")
    private String name;
    @SerializedName("YrcPersonId")
    private Integer yrcPersonId;

    public String getCardNo() {
        return cardNo;
    }

    public String getName() {
        return name;
    }

    public Integer getYrcPersonId() {
        return yrcPersonId;
    }
}
