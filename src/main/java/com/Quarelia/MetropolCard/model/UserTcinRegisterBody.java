package com.Quarelia.MetropolCard.model;

import app.main.core.session.AppConfig;

public class UserTcinRegisterBody extends BaseRequest {
    private String tCID;
    private String reTCID;
    private String userId = AppConfig.getInstance().currentUser.getUserId();
    private String userNo = AppConfig.getInstance().currentUser.getUserNo();
    private String usedMode = AppConfig.getInstance().currentUser.getUsedMode();

    /**
     * Both values are stored as given; nothing here checks that they match or are well formed.
     */
    public UserTcinRegisterBody(String tCID, String reTCID) {
        this.tCID = tCID;
        this.reTCID = reTCID;
    }
}
