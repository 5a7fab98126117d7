/*
 * Asks for transaction history, sending the UsingInfo taken from AppConfig at construction and the
 * requested count as a string.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class TransactionHistoryBody extends BaseRequest {

    private UsingInfo usingInfo = AppConfig.getInstance().getUsingInfo();
    private String tranCount;

    public TransactionHistoryBody(String tranCount) {
        this.tranCount = tranCount;
    }

}
