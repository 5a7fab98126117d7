package com.Quarelia.MetropolCard.model;

import app.main.core.session.AppConfig;

public class UserPhoneRegisterBody extends BaseRequest {

    /**
     * User fields are copied from AppConfig at construction, so currentUser must already be set.
     */
    private String userId = AppConfig.getInstance().currentUser.getUserId();
    private String userNo = AppConfig.getInstance().currentUser.getUserNo();
    private String usedMode = AppConfig.getInstance().currentUser.getUsedMode();
    private String mobilePhone;

    public UserPhoneRegisterBody(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
