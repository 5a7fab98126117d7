package com.huawei.hms.maps;

/**
 * Stand-in for Huawei Map Kit's map-ready callback, which no registry serves.
 */
public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
