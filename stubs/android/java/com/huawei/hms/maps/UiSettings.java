package com.huawei.hms.maps;

/**
 * Stand-in for Huawei Map Kit's map controls, which no registry serves; there are none to show.
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
