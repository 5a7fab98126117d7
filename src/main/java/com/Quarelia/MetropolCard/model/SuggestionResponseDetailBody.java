/*
 * Requests the details of one suggestion by id, sending the user fields copied from AppConfig when
 * the body is created, so AppConfig's user must be set beforehand.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class SuggestionResponseDetailBody extends BaseRequest {

    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();
    private Integer suggestionId;


    public SuggestionResponseDetailBody(Integer suggestionId) {
        this.suggestionId = suggestionId;
    }
}
