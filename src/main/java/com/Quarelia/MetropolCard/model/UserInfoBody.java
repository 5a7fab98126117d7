package com.Quarelia.MetropolCard.model;

import app.main.core.session.AppConfig;

/**
 * The initializers read the current user when the body is built, so a null currentUser throws
 * here.
 */
public class UserInfoBody extends BaseRequest {
    private String userId = AppConfig.getInstance().currentUser.getUserId();
    private String userNo = AppConfig.getInstance().currentUser.getUserNo();
    private String usedMode = AppConfig.getInstance().currentUser.getUsedMode();
}
