/*
 * Request body carrying the user identity fields and the EULA and EULA-version IDs being
 * confirmed, on top of the BaseRequest fields.
 */
package com.Quarelia.MetropolCard.model;

public class AgreementConfirmBody extends BaseRequest {
    private String userId;
    private String userNo;
    private String usedMode;
    private Integer eulaId;
    private Integer eulaVersionId;

    /**
     * The int parameters are boxed into Integer fields, so these IDs are never null in a
     * constructed instance.
     */
    public AgreementConfirmBody(String userId, String userNo, String usedMode, int eulaId, int eulaVersionId) {
        this.userId = userId;
        this.userNo = userNo;
        this.usedMode = usedMode;
        this.eulaId = eulaId;
        this.eulaVersionId = eulaVersionId;

    }
}
