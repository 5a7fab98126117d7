/*
 * Response wrapper whose AnnouncementDetail object is mapped to an AnnouncementsDetail, left null
 * when the key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

public class AnnouncementsDetailResponse extends BaseResponse {

    @SerializedName("AnnouncementDetail")
    private AnnouncementsDetail announcementsDetail = null;

    public AnnouncementsDetail getAnnouncementsDetail() {
        return announcementsDetail;
    }



}
