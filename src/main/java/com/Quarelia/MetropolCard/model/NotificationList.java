/*
 * Response holding the Notifications array; getNotifications returns null when that key is absent.
 */
package com.Quarelia.MetropolCard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationList extends BaseResponse {

    @SerializedName("Notifications")
    private List<Notifications> notifications = null;

    public List<Notifications> getNotifications() {
        return notifications;
    }
}
