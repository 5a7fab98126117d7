package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for Huawei Map Kit's marker images, which no registry serves.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // Drops the bitmap the real descriptor would show.
        return new BitmapDescriptor();
    }
}
