/*
 * Request body with two identity number values plus user fields copied from AppConfig at
 * construction.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class UserTcinRegisterBody extends BaseRequest {
    private String tCID;
    private String reTCID;
    /**
     * Reads AppConfig.user during construction; a null user throws here.
     */
    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();

    public UserTcinRegisterBody(String tCID, String reTCID) {
        this.tCID = tCID;
        this.reTCID = reTCID;
    }
}
