package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

/**
 * Stand-in for Huawei Map Kit's camera move, which no registry serves: where the camera goes.
 */
public class CameraUpdate {

    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
