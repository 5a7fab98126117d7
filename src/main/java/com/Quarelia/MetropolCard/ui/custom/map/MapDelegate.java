/*
 * Defines the map operations a screen calls without knowing which SDK draws them, with Google's
 * LatLng and CameraPosition as the common types. A screen waits for readiness through getMapAsync,
 * then sets listeners, adds markers and moves the camera. The short forms (setOnMapReadyListener,
 * the three-argument addMarker and setCenter) only call the full ones.
 */
package com.Quarelia.MetropolCard.ui.custom.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map a screen draws on, whichever map SDK the device offers. Markers and camera moves are
 * taken once the map is ready.
 */
public interface MapDelegate {

    interface OnMapReadyListener {
        void onMapReady(MapDelegate map);
    }

    /**
     * A tap on a marker. Returning false leaves the map's own response: it centers the marker and
     * opens its info window.
     */
    interface OnMarkerClickListener {
        /**
         * A listener that does not override this returns false, so the map keeps its own response.
         */
        default boolean onMarkerClick(MapMarker marker) {
            return false;
        }
    }

    /** A tap on a marker's info window; nothing happens unless the listener does something. */
    interface OnInfoWindowClickListener {
        default void onInfoWindowClick(MapMarker marker) {
        }
    }

    void getMapAsync(OnMapReadyListener listener);

    /**
     * Identical to getMapAsync.
     */
    default void setOnMapReadyListener(OnMapReadyListener listener) {
        getMapAsync(listener);
    }

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener);

    MapMarker addMarker(Bitmap icon, LatLng position, String title, String snippet);

    default MapMarker addMarker(Bitmap icon, LatLng position, String title) {
        // A marker made this way has a null snippet.
        return addMarker(icon, position, title, null);
    }

    void moveCamera(LatLng target, double zoom);

    void moveCamera(LatLng target);

    default void setCenter(LatLng target) {
        // Keeps the current zoom, because moveCamera with one argument changes only the target.
        moveCamera(target);
    }

    void setZoom(float zoom);

    /** Removes every marker. */
    void clear();

    CameraPosition getCameraPosition();

    void setMyLocationEnabled(boolean enabled);

    void setMyLocationButtonEnabled(boolean enabled);
}
