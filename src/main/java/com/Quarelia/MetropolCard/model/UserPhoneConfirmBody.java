/*
 * Request body for confirming a mobile phone with a validation code and guid, plus the current
 * user's id, number and mode. The user fields are copied from AppConfig when the object is built.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class UserPhoneConfirmBody extends BaseRequest {
    private String mobilePhone;
    private String validationCode;
    private String validationGuid;
    /**
     * Field initializers run before the constructor body, so AppConfig.user must be non-null
     * before construction or this line throws.
     */
    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();

    public UserPhoneConfirmBody(String mobilePhone, String validationCode, String validationGuid) {
        this.mobilePhone = mobilePhone;
        this.validationCode = validationCode;
        this.validationGuid = validationGuid;
    }
}
