/*
 * Response wrapper mapping the Announcements array to a list of summary entries, null when the key
 * is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementsResponse extends BaseResponse {

    @SerializedName("Announcements")
    private List<Announcements> announcements = null;

    public List<Announcements> getAnnouncements() {
        return announcements;
    }


}
