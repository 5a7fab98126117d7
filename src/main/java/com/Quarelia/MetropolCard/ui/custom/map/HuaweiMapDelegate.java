/*
 * Puts a Huawei Mobile Services map fragment into the activity's map container. Once that map is
 * ready, it wires the map's marker, info-window and camera-idle events to the kept listeners and
 * fields, then replays everything kept so far. The base class keeps places in Google's LatLng, so
 * each place handed to this SDK goes through hms. The camera read back from the map is copied into
 * a Google LatLng. Until the map is ready, map is null and every draw hook does nothing.
 */
package com.Quarelia.MetropolCard.ui.custom.map;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.R;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

/**
 * The map of Huawei Mobile Services: its SupportMapFragment put into the view's container through
 * the activity's fragment manager. Each drawn marker carries its MapMarker as its tag; places are
 * handed over in the SDK's own LatLng.
 */
public class HuaweiMapDelegate extends BaseMapDelegate {

    private HuaweiMap map;

    public HuaweiMapDelegate(FragmentActivity activity) {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        // Called once the HMS map is ready; until then map stays null and every draw hook is
        // skipped.
        mapFragment.getMapAsync(huaweiMap -> {
            map = huaweiMap;
            // Returns the listener's answer. With no listener it returns false, which leaves the
            // map's own response.
            map.setOnMarkerClickListener(marker -> markerClickListener != null
                    && markerClickListener.onMarkerClick((MapMarker) marker.getTag()));
            map.setOnInfoWindowClickListener(marker -> {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick((MapMarker) marker.getTag());
                }
            });
            // The user moves the camera too; the kept camera follows.
            map.setOnCameraIdleListener(() -> {
                // The HMS target is copied into a new Google LatLng, because the base fields and
                // getCameraPosition use Google's type.
                target = new LatLng(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
                zoom = map.getCameraPosition().zoom;
            });
            // Runs after the listeners are set, so events on replayed markers reach them.
            drawAll();
        });
    }

    @Override
    void draw(MapMarker marker) {
        if (map == null) {
            return;
        }
        // The kept Google position is converted with hms before the HMS options take it.
        Marker drawn = map.addMarker(new MarkerOptions().position(hms(marker.position)).title(marker.title)
                .snippet(marker.snippet).icon(BitmapDescriptorFactory.fromBitmap(marker.icon)));
        // The tag lets the click listeners above recover the MapMarker from the HMS marker.
        drawn.setTag(marker);
        marker.infoWindowOpener = drawn::showInfoWindow;
    }

    @Override
    void drawCamera() {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(hms(target), zoom));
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

    /**
     * Copies latitude and longitude into the HMS type. For example, 41.0, 29.0 stays 41.0, 29.0;
     * only the type changes.
     */
    private static com.huawei.hms.maps.model.LatLng hms(LatLng position) {
        return new com.huawei.hms.maps.model.LatLng(position.latitude, position.longitude);
    }
}
