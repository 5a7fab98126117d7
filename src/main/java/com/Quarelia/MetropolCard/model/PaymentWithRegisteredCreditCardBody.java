/*
 * Request to pay with a saved credit card. The caller supplies the ids and amount as strings plus
 * a campaign flag. The user id, number and mode come from AppConfig.user through field
 * initializers that run before the constructor body.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class PaymentWithRegisteredCreditCardBody extends BaseRequest {


    /**
     * userId, userNo and usedMode are read from AppConfig.user when the body is created.
     * AppConfig.user must be set by then, or construction throws.
     */
    private String userId = AppConfig.getInstance().user.getUserId();

    private String userNo = AppConfig.getInstance().user.getUserNo();

    private String creditCardId;

    private String transactionId;

    private String amount;

    private String walletId;

    private String usedMode = AppConfig.getInstance().user.getUsedMode();

    private String announcementId;

    private String campaignOptionId;

    private boolean IsCampaign;

    /**
     * The argument order differs from the field order: amount comes before creditCardId.
     */
    public PaymentWithRegisteredCreditCardBody(String transactionId, String amount, String creditCardId, String walletId, String announcementId, String campaignOptionId, boolean isCampaign) {
        this.transactionId = transactionId;
        this.amount = amount;
        this.creditCardId = creditCardId;
        this.walletId = walletId;
        this.announcementId = announcementId;
        this.campaignOptionId = campaignOptionId;
        this.IsCampaign = isCampaign;
    }

}
