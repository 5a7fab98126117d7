package com.Quarelia.MetropolCard.model;

import app.shared.core.util.AppConfig;

public class QrSaleDetailBody extends BaseRequest {

    private String qrToken;

    /**
     * Token type id is passed as a string. userNo and usedMode come from AppConfig userInfo.
     */
    private String qrTokenTypeId;

    private String userNo = AppConfig.getInstance().userInfo.getUserNo();

    private String usedMode = AppConfig.getInstance().userInfo.getUsedMode();

    public QrSaleDetailBody(String qrToken, String qrTokenTypeId) {
        this.qrToken = qrToken;
        this.qrTokenTypeId = qrTokenTypeId;
    }
}
