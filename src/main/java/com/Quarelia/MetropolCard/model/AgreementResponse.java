/*
 * Response model whose Agreements array Gson maps to a list. The list stays null when the key is
 * absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgreementResponse extends BaseResponse {

    @SerializedName("Agreements")
    private List<Agreements> agreements = null;

    public List<Agreements> getAgreements() {
        return agreements;
    }
}
