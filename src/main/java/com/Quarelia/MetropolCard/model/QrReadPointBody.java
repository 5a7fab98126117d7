package com.Quarelia.MetropolCard.model;

import app.shared.core.util.AppConfig;

public class QrReadPointBody extends BaseRequest {

    private String qrToken;

    public QrReadPointBody(String qrToken) {
        this.qrToken = qrToken;
    }

    /**
     * These initializers run before the constructor body despite their position. userInfo must
     * already be set.
     */
    private String userId = AppConfig.getInstance().userInfo.getUserId();

    private String userNo = AppConfig.getInstance().userInfo.getUserNo();

    private String usedMode = AppConfig.getInstance().userInfo.getUsedMode();
}
