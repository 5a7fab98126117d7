package com.huawei.hms.maps.model;

/**
 * Stand-in for Huawei Map Kit's marker options, which no registry serves. Nothing is drawn, so it
 * keeps none of them.
 */
public class MarkerOptions {

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
