package com.huawei.hms.maps.model;

/**
 * Stand-in for Huawei Map Kit's camera position, which no registry serves; tilt and bearing are
 * always flat here.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
