/*
 * Login-style request body holding user number, password, mode and user id, with entryMode fixed.
 */
package com.Quarelia.MetropolCard.model;

public class UsingInfo extends BaseRequest {
    private String userNo;
    private String password;
    private String usedMode;
    private Integer entryMode;
    private String deviceId;
    private String userId;

    public UsingInfo(String userNo, String password, String usedMode, String userId) {

        this.userNo = userNo;
        this.password = password;
        this.usedMode = usedMode;
        this.userId = userId;
        // Every instance sends entryMode 1. deviceId is never assigned here and stays null.
        this.entryMode = 1;
    }
}
