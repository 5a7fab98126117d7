/*
 * Requests the user balance, sending AppConfig's UsingInfo and a fixed withoutPin value of "0".
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class UserBalanceBody extends BaseRequest {

    private UsingInfo usingInfo = AppConfig.getInstance().getUsingInfo();
    private String withoutPin = "0";

}
