/*
 * Holds a user's id, number, password, mode and token, set together by the constructor and each
 * changeable later through its setter.
 */
package com.Quarelia.MetropolCard.model;

public class User {

    private String userId;
    private String userNo;
    private String password;
    private String usedMode;
    private String token;

    /**
     * Takes token first, ahead of userId and unlike the field order; since all five parameters are
     * strings, swapped arguments still compile.
     */
    public User(String token, String userId, String userNo, String password, String usedMode) {
        this.token = token;
        this.userId = userId;
        this.userNo = userNo;
        this.password = password;
        this.usedMode = usedMode;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getUsedMode() {
        return usedMode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    /**
     * The password is kept as the plain string given; nothing here hashes or clears it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsedMode(String usedMode) {
        this.usedMode = usedMode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
