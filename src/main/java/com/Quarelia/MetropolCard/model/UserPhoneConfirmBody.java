package com.Quarelia.MetropolCard.model;

import app.main.core.session.AppConfig;

public class UserPhoneConfirmBody extends BaseRequest {
    private String mobilePhone;
    private String validationCode;
    private String validationGuid;
    /**
     * Initializers run before the constructor body and capture the current user at that moment. A
     * later change of user does not update this body.
     */
    private String userId = AppConfig.getInstance().currentUser.getUserId();
    private String userNo = AppConfig.getInstance().currentUser.getUserNo();
    private String usedMode = AppConfig.getInstance().currentUser.getUsedMode();

    public UserPhoneConfirmBody(String mobilePhone, String validationCode, String validationGuid) {
        this.mobilePhone = mobilePhone;
        this.validationCode = validationCode;
        this.validationGuid = validationGuid;
    }
}
