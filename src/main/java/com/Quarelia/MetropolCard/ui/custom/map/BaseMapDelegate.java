/*
 * Holds every map setting a screen makes in plain fields and passes each change on to four
 * abstract draw hooks, which subclasses point at an SDK map. Setters always store first and draw
 * second, so a change made before the SDK's map is ready is kept, and drawAll replays it once a
 * subclass calls it. The shared state (markers, target, zoom, my-location flags and listeners) is
 * package-visible. The SDK subclasses read it when drawing and write the camera back into it when
 * the user moves the map.
 */
package com.Quarelia.MetropolCard.ui.custom.map;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what the screen sets on the map (markers, camera, my-location) and has the SDK's map draw
 * it once that map is ready, and every change after. Where the SDK can't draw, its map never gets
 * ready and the kept state is all there is, so the screen works the same.
 */
abstract class BaseMapDelegate implements MapDelegate {

    /**
     * Every marker added since the last clear, in order. drawAll replays them all, so a marker
     * added before the map is ready is not lost.
     */
    final List<MapMarker> markers = new ArrayList<>();
    /**
     * Until the camera is moved, getCameraPosition reports latitude 0 and longitude 0 at zoom 0.
     */
    LatLng target = new LatLng(0, 0);
    float zoom;
    boolean myLocationEnabled;
    boolean myLocationButtonEnabled;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;

    /** The screen may use the map at once; it hears so on the main thread, as from the SDKs. */
    @Override
    public void getMapAsync(OnMapReadyListener listener) {
        // Posting makes the listener run on a later pass of the main loop, never inside this call,
        // even though the delegate is already usable.
        new Handler(Looper.getMainLooper()).post(() -> listener.onMapReady(this));
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    @Override
    public MapMarker addMarker(Bitmap icon, LatLng position, String title, String snippet) {
        MapMarker marker = new MapMarker(icon, position, title, snippet);
        markers.add(marker);
        draw(marker);
        return marker;
    }

    @Override
    public void moveCamera(LatLng target, double zoom) {
        this.target = target;
        // The kept zoom is a float, so a value such as 13.0 is narrowed here.
        this.zoom = (float) zoom;
        drawCamera();
    }

    @Override
    public void moveCamera(LatLng target) {
        // Only the target changes; the zoom last set, or last read back from the map, stays.
        this.target = target;
        drawCamera();
    }

    @Override
    public void setZoom(float zoom) {
        this.zoom = zoom;
        drawCamera();
    }

    @Override
    public void clear() {
        // Both the kept list and the SDK map are emptied. Emptying only the list would leave drawn
        // markers on screen, and emptying only the map would let a later drawAll bring them back.
        markers.clear();
        erase();
    }

    @Override
    public CameraPosition getCameraPosition() {
        // Built from the kept fields, with tilt and bearing always 0. It reflects the user's moves
        // only as far as a subclass writes them back into target and zoom.
        return new CameraPosition(target, zoom, 0, 0);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        drawMyLocation();
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        drawMyLocation();
    }

    /** Called when the SDK's map is ready: it draws all that was kept until then. */
    void drawAll() {
        drawCamera();
        drawMyLocation();
        for (MapMarker marker : markers) {
            draw(marker);
        }
    }

    // Each of these does nothing while the SDK's map is not ready.

    abstract void draw(MapMarker marker);

    abstract void drawCamera();

    abstract void drawMyLocation();

    abstract void erase();
}
