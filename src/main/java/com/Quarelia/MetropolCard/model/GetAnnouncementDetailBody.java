/*
 * Request body that carries only the announcement id given to its constructor.
 */
package com.Quarelia.MetropolCard.model;

public class GetAnnouncementDetailBody extends BaseRequest {

    public int announcemenetId;

    public GetAnnouncementDetailBody(int announcemenetId) {
        this.announcemenetId = announcemenetId;
    }
}
