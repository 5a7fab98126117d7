/*
 * Holds one marker's fixed data and, once a delegate has drawn it on an SDK map, a callback into
 * that SDK marker. select and showInfoWindow both go through that callback, so they do nothing
 * before the marker is drawn.
 */
package com.Quarelia.MetropolCard.ui.custom.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

/**
 * A marker on the map: its icon, its place, and the title and snippet of its info window. The id
 * is made of the title and the place, so a merchant's marker keeps its id when the map is drawn
 * again.
 */
public class MapMarker {

    public final String id;
    public final Bitmap icon;
    public final LatLng position;
    public final String title;
    public final String snippet;

    /** Opens the info window on the SDK's map; null while the marker is not drawn there. */
    Runnable infoWindowOpener;

    MapMarker(Bitmap icon, LatLng position, String title, String snippet) {
        // Joins the title, a space and the position's text. A null title becomes "null", and two
        // markers with the same title at the same place share one id.
        this.id = title + " " + position;
        this.icon = icon;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    /** Marks this as the chosen marker by opening its info window. */
    public void select() {
        showInfoWindow();
    }

    public void showInfoWindow() {
        if (infoWindowOpener != null) {
            infoWindowOpener.run();
        }
    }
}
