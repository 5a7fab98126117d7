package com.Quarelia.MetropolCard.model;

import app.shared.core.util.AppConfig;

public class PersonnelWalletListBody extends BaseRequest{


    /**
     * Read at construction, so AppConfig userInfo must be non-null by then.
     */
    private String userId = AppConfig.getInstance().userInfo.getUserId();
}
