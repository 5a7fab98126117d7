package com.huawei.hms.maps;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Huawei Map Kit's map fragment, which no registry serves. It draws nothing: its map
 * is ready at once and takes markers and camera moves without showing them.
 */
public class SupportMapFragment extends Fragment {

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Builds a new map per call; the real fragment keeps one.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new HuaweiMap()));
    }
}
