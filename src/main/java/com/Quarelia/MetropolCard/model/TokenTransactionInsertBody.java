/*
 * Builds a transaction insert request holding the ids, amount and campaign details as passed, plus
 * the user fields copied from AppConfig when the object is created.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class TokenTransactionInsertBody extends BaseRequest {

    private String userId = AppConfig.getInstance().user.getUserId();
    private String userNo = AppConfig.getInstance().user.getUserNo();
    private String usedMode = AppConfig.getInstance().user.getUsedMode();
    private String transactionId;
    private Integer requestTypeId;
    private String amount;
    private String walletId;
    private String announcementId;
    private String campaignOptionId;
    private boolean IsCampaign;

    /**
     * requestTypeId arrives as int and is boxed into the Integer field, so it is never null;
     * amount and the ids stay strings exactly as the caller formats them.
     */
    public TokenTransactionInsertBody(String transactionId, int requestTypeId, String amount, String walletId, String announcementId, String campaignOptionId, boolean isCampaign) {
        this.transactionId = transactionId;
        this.requestTypeId = requestTypeId;
        this.amount = amount;
        this.walletId = walletId;
        this.announcementId = announcementId;
        this.campaignOptionId = campaignOptionId;
        this.IsCampaign = isCampaign;
    }

}
