package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class UserPhoneRegisterBody extends BaseRequest {

    /**
     * User fields are copied from AppConfig at construction, so AppConfig.user must already be set.
     */
    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();
    private String mobilePhone;

    public UserPhoneRegisterBody(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
