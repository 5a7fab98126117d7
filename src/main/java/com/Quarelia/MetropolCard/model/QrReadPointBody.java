package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class QrReadPointBody extends BaseRequest {

    private String qrToken;

    public QrReadPointBody(String qrToken) {
        this.qrToken = qrToken;
    }

    /**
     * These initializers run before the constructor body despite their position. AppConfig.user must
     * already be set.
     */
    private String userId = AppConfig.getInstance().user.getUserId();

    private String userNo = AppConfig.getInstance().user.getUserNo();

    private String usedMode = AppConfig.getInstance().user.getUsedMode();
}
