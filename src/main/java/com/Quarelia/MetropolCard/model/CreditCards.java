/*
 * One card with its ID and masked PAN, plus a local open flag.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Does not extend BaseResponse. Unlike the other models here it has setters, so instances can
 * change after creation.
 */
public class CreditCards {
    @SerializedName("CardId")
    private Integer cardId;
    @SerializedName("PanMasked")
    private String panMasked;

    /**
     * Has no SerializedName and starts as false. In the code shown it changes only through
     * setOpen.
     */
    private boolean isOpen = false;

    public CreditCards(Integer cardId, String panMasked) {
        this.cardId = cardId;
        this.panMasked = panMasked;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getPanMasked() {
        return panMasked;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPanMasked(String panMasked) {
        this.panMasked = panMasked;
    }
}
