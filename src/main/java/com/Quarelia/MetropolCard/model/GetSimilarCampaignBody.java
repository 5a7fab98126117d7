/*
 * Request body pairing an announcement type id from the caller with the customer id held by
 * AppConfig.
 */
package com.Quarelia.MetropolCard.model;

import com.Quarelia.MetropolCard.util.AppConfig;

public class GetSimilarCampaignBody extends BaseRequest{
    private int announcementTypeId;
    private int customerId;

    public GetSimilarCampaignBody(int announcementTypeId) {
        this.announcementTypeId = announcementTypeId;
        // customerId is copied when the body is built, so a later change in AppConfig does not
        // reach this body.
        this.customerId= AppConfig.getInstance().customerId;
    }
}
