/*
 * Puts a Google Play services map fragment into the activity's map container. Once that map is
 * ready, it wires the map's marker, info-window and camera-idle events to the kept listeners and
 * fields, then replays everything kept so far. Until then map is null and each draw hook returns
 * without doing anything. Each drawn SDK marker is tagged with its MapMarker, and that MapMarker
 * gets a callback that opens the SDK marker's info window.
 */
package com.Quarelia.MetropolCard.ui.custom.map;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of Google Play services: a SupportMapFragment put into the view's container through the
 * activity's fragment manager. Each drawn marker carries its MapMarker as its tag.
 */
public class GoogleMapDelegate extends BaseMapDelegate {

    private GoogleMap map;

    public GoogleMapDelegate(FragmentActivity activity) {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The fragment goes in through an asynchronous commit; the map itself arrives later, in
        // the getMapAsync callback.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            // Returns the listener's answer. With no listener it returns false, which leaves the
            // map's default centering and info window.
            map.setOnMarkerClickListener(marker -> markerClickListener != null
                    && markerClickListener.onMarkerClick((MapMarker) marker.getTag()));
            map.setOnInfoWindowClickListener(marker -> {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick((MapMarker) marker.getTag());
                }
            });
            // The user moves the camera too; the kept camera follows.
            map.setOnCameraIdleListener(() -> {
                // Writes back into the base fields without drawing, so getCameraPosition matches
                // what the user sees after a pan or pinch.
                target = map.getCameraPosition().target;
                zoom = map.getCameraPosition().zoom;
            });
            // Runs after the listeners are in place, so events on replayed markers already reach
            // them.
            drawAll();
        });
    }

    @Override
    void draw(MapMarker marker) {
        if (map == null) {
            return;
        }
        Marker drawn = map.addMarker(new MarkerOptions().position(marker.position).title(marker.title)
                .snippet(marker.snippet).icon(BitmapDescriptorFactory.fromBitmap(marker.icon)));
        // The tag is how the click listeners above get the MapMarker back from the SDK marker.
        drawn.setTag(marker);
        marker.infoWindowOpener = drawn::showInfoWindow;
    }

    @Override
    void drawCamera() {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
        }
    }

    @Override
    void drawMyLocation() {
        if (map != null) {
            // Only turned on by the screen once it holds the location permission.
            map.setMyLocationEnabled(myLocationEnabled);
            map.getUiSettings().setMyLocationButtonEnabled(myLocationButtonEnabled);
        }
    }

    @Override
    void erase() {
        if (map != null) {
            map.clear();
        }
    }
}
