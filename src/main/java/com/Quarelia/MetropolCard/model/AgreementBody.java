/*
 * Request body that adds an agreement type ID to the common device and session fields of
 * BaseRequest.
 */
package com.Quarelia.MetropolCard.model;

public class AgreementBody extends BaseRequest {
    private Integer typeId;
    public AgreementBody(int typeId) {
        this.typeId = typeId;
    }
}
