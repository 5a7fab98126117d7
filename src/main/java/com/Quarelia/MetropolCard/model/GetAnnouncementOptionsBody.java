/*
 * Request body holding one announcement id, fixed at construction and never changed, since it has
 * no setter.
 */
package com.Quarelia.MetropolCard.model;

public class GetAnnouncementOptionsBody extends BaseRequest{

    private int announcementId;

    public GetAnnouncementOptionsBody(int announcementId) {
        this.announcementId = announcementId;
    }
}
