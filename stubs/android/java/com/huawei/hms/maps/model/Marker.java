package com.huawei.hms.maps.model;

/**
 * Stand-in for Huawei Map Kit's marker, which no registry serves. It is not drawn, so it has no
 * info window to open.
 */
public class Marker {

    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
    }
}
