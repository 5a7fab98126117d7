package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * The initializers read the current user when the body is built, so a null AppConfig.user throws
 * here.
 */
public class UserInfoBody extends BaseRequest {
    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();
}
