package com.huawei.hms.maps.model;

/**
 * Stand-in for Huawei Map Kit's marker image, which no registry serves.
 */
public class BitmapDescriptor {
}
