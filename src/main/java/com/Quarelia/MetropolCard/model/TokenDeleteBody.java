/*
 * Requests deletion of a stored credit card by its id, along with the user fields copied from
 * AppConfig at construction, so AppConfig's user must be set first.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class TokenDeleteBody extends BaseRequest {

    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();
    private Integer creditCardId;


    public TokenDeleteBody(Integer creditCardId) {
        this.creditCardId = creditCardId;
    }
}
