package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class QrSaleDetailBody extends BaseRequest {

    private String qrToken;

    /**
     * Token type id is passed as a string. userNo and usedMode come from AppConfig.user.
     */
    private String qrTokenTypeId;

    private String userNo = AppConfig.getInstance().user.getUserNo();

    private String usedMode = AppConfig.getInstance().user.getUsedMode();

    public QrSaleDetailBody(String qrToken, String qrTokenTypeId) {
        this.qrToken = qrToken;
        this.qrTokenTypeId = qrTokenTypeId;
    }
}
