package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class PersonnelWalletListBody extends BaseRequest{


    /**
     * Read at construction, so AppConfig.user must be non-null by then.
     */
    private String userId = AppConfig.getInstance().user.getUserId();
}
