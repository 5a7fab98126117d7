/*
 * Shows merchants both as map markers and as a list, around the user's position or from a filter.
 * onCreateView binds the views, builds the API client and asks the map for readiness; onMapReady
 * centers the camera on a known location or fixed coordinates and loads the merchants near the
 * camera, and updateMerchantList turns a loaded list into markers and adapter rows. The filter
 * action opens a filter screen with request code 1 whose result drives applyFilter, and scrolling
 * to the last row of filtered results asks for the next page. Request code 1 is also used for
 * location permission and 2 for the call permission.
 */
package com.Quarelia.MetropolCard.ui.explore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.ExploreAdapter;
import com.Quarelia.MetropolCard.model.GetMerchantByLocationBody;
import com.Quarelia.MetropolCard.model.Merchant;
import com.Quarelia.MetropolCard.model.MerchantDetail;
import com.Quarelia.MetropolCard.model.MobileMapFilterBody;
import com.Quarelia.MetropolCard.model.MobileMapFilterNameBody;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.custom.map.CustomMapFragment;
import com.Quarelia.MetropolCard.ui.custom.map.MapDelegate;
import com.Quarelia.MetropolCard.ui.custom.map.MapMarker;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The map delegate calls back here once ready, and onMapReady then registers this fragment for
 * marker and info-window clicks; the adapter reports row events through the same object.
 */
public class ExploreFragment extends Fragment implements MapDelegate.OnMapReadyListener, MapDelegate.OnMarkerClickListener, ExploreAdapter.ExploreListener, MapDelegate.OnInfoWindowClickListener {

    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    @BindView(R.id.linearLayoutMap)
    public LinearLayout linearLayoutMap;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.map)
    public CustomMapFragment customMapFragment;

    /**
     * Null until onMapReady runs, and moveCamera and startLocationUpdates return early while it
     * is.
     */
    public MapDelegate map;

    public ExploreAdapter adapter;

    /**
     * The same list object is handed to the adapter in updateMerchantList, so edits here change
     * what the list shows.
     */
    public List<MerchantDetail> merchants;
    /**
     * Markers are appended in the order of merchants, one per merchant with coordinates.
     */
    public List<MapMarker> markers;
    public ApiService merchantApi;

    public String phoneNumber;

    /**
     * Kept so the filter icon at item index 1 can be swapped when a filter is applied or cleared.
     */
    public Menu optionsMenu;

    public LocationManager locationManager;
    public Location lastLocation;

    public boolean listMode = false;
    /**
     * True while filter results are shown; the scroll listener only requests further pages in this
     * state.
     */
    public boolean filtered = false;
    /**
     * Set when the scroll listener requests a page and blocks further requests while true.
     */
    public boolean loadingNextPage = false;
    /**
     * Page number sent with each filter request; a new filter result resets it to 0.
     */
    public int page = 0;

    // sırayla city district neighborhood malid
    public int cityId;
    /**
     * A zero id counts as unset and is sent as an empty string in applyFilter.
     */
    public int districtId;
    public int neighborhoodId;
    public int shoppingMallId;
    public ArrayList<String> sectorIds;
    public String merchantName;

    /**
     * Marker whose id is matched against each rebuilt marker so the selection survives a reload.
     */
    public MapMarker selectedMarker;

    /**
     * Each fix stores the location and recenters the camera at zoom 13.
     */
    public final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            lastLocation = location;
            moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), 13.0f);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) { }

        public void onProviderEnabled(String provider) { }

        public void onProviderDisabled(String provider) { }
    };

    // Adds the merchants that are not yet in the list, matched by merchant code or signboard name.
    public static void addUniqueMerchants(ExploreFragment fragment, List<MerchantDetail> list) {
        // A merchant is skipped when any existing entry shares its code or its signboard name, and
        // entries added earlier in the same call count as existing.
        for (MerchantDetail merchant : list) {
            boolean isNew = true;
            for (MerchantDetail existing : fragment.merchants) {
                if (existing.getMerchantCode().equals(merchant.getMerchantCode())
                        || existing.getSignboardName().equals(merchant.getSignboardName())) {
                    isNew = false;
                }
            }
            if (isNew) {
                fragment.merchants.add(merchant);
            }
        }
    }

    // Moves the camera to the first merchant that has non-zero coordinates.
    public static void moveCameraToFirstMerchant(ExploreFragment fragment, List<MerchantDetail> list, int zoom) {
        // The zoom is passed on to moveCamera as a float; an empty or non-numeric coordinate
        // string throws NumberFormatException here.
        for (MerchantDetail merchant : list) {
            if (merchant.getLat() != null && Double.parseDouble(merchant.getLat()) != 0.0 && merchant.getLng() != null
                    && Double.parseDouble(merchant.getLng()) != 0.0) {
                fragment.moveCamera(new LatLng(Double.parseDouble(merchant.getLat()), Double.parseDouble(merchant.getLng())), zoom);
                break;
            }
        }
    }

    public final void loadMerchantsNearby() {
        // Sends the camera's current center as latitude and longitude strings, so it needs map to
        // be set.
        merchantApi.getMerchantsByLocation(new GetMerchantByLocationBody(String.valueOf(map.getCameraPosition().target.latitude),String.valueOf(map.getCameraPosition().target.longitude))).enqueue(new Callback<Merchant>() {
            @Override
            public void onResponse(Call<Merchant> call, Response<Merchant> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The old markers and rows are cleared only when all three exist, and the
                    // response list then replaces merchants outright.
                    if (map != null && markers != null && merchants != null) {
                        map.clear();
                        markers.clear();
                        merchants.clear();
                    }
                    merchants = response.body().getMerchantDetailList();
                    updateMerchantList(ExploreFragment.this);
                }
            }

            // A failed request leaves the map and the list as they were.
            @Override
            public void onFailure(Call<Merchant> call, Throwable t) {
            }
        });
    }

    @Override
    public void onMapReady(MapDelegate map) {
        this.map = map;

        // Runs before the camera move so that a last known fix found here can be used for the
        // starting position.
        acquireLastLocation();
        this.map.setOnMarkerClickListener( this);
        this.map.setOnInfoWindowClickListener( this);

        if (lastLocation != null) {
            this.map.moveCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 13.0);
        } else {
            // Without a known location the camera opens at these fixed coordinates at zoom 13.
            this.map.moveCamera(new LatLng(41.0230617, 29.0421774), 13.0);
        }

        // The page opens on the merchants around the camera's center.
        loadMerchantsNearby();
    }

    /**
     * Drops the merchants without coordinates, adds one marker per merchant, reselects the marker
     * whose id matches selectedMarker, and hands the same list to the adapter. Callers clear
     * markers first, since markers are only appended here.
     */
    public static void updateMerchantList(ExploreFragment fragment) {
        // A merchant without coordinates has no place on the map, so it is left out of the list
        // as well, which keeps each row at the index of its marker.
        for (Iterator<MerchantDetail> it = fragment.merchants.iterator(); it.hasNext(); ) {
            MerchantDetail merchant = it.next();
            if (TextUtils.isEmpty(merchant.getLat()) || TextUtils.isEmpty(merchant.getLng())) {
                it.remove();
            }
        }
        for (MerchantDetail merchant : fragment.merchants) {

            // A non-numeric lat or lng still throws here.
            MapMarker marker = fragment.map.addMarker(AppConfig.getInstance().getSectorIcon(fragment.getContext(), merchant.getSector()), new LatLng(Double.parseDouble(merchant.getLat()), Double.parseDouble(merchant.getLng())),
                    merchant.getSignboardName(), merchant.getSaleAddress());

           fragment.markers.add(marker);
           MapMarker selectedMarker = fragment.selectedMarker;
           // Newly added markers are matched against the earlier selection by id, not by object.
           if(selectedMarker != null && marker.id.equals(selectedMarker.id)) {
                marker.select();
            }

        }
        ExploreAdapter adapter = fragment.adapter;
        // The adapter gets the fragment's own list and the latest location, then redraws all rows.
        adapter.merchants = fragment.merchants;
        adapter.location = fragment.lastLocation;
        adapter.notifyDataSetChanged();

        // An empty result hides the list and shows the text view in its place.
        if (fragment.merchants.size() == 0) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.textView.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.textView.setVisibility(View.GONE);
        }
    }

    /**
     * isFirst is true for a fresh filter, which clears the map and rows and switches the filter
     * icon, and false when the scroll listener loads a further page.
     */
    public final void applyFilter(boolean isFirst) {
        if (isFirst) {
            listMode = false;
            if (map != null && markers != null && merchants != null) {
                map.clear();
                markers.clear();
                merchants.clear();
            }
            if (getContext() != null && optionsMenu != null) {
                // The icon changes to the clear-filter image, matching the action that clears the
                // filter on the next tap.
                MenuItem item = optionsMenu.getItem(1);
                item.setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.filter_clear));
            }
        }

        if (locationFilter) {
            // For example a cityId of 34 is sent as "34", and 0 is sent as "".
            String cityIdStr = cityId != 0 ? String.valueOf(cityId) : "";
            String districtIdStr = districtId != 0 ? String.valueOf(districtId) : "";
            String neighborhoodIdStr = neighborhoodId != 0 ? String.valueOf(neighborhoodId) : "";
            String shoppingMallIdStr = shoppingMallId != 0 ? String.valueOf(shoppingMallId) : "";
            // The current page is sent as is, so the first request after a new filter asks for
            // page 0.
            merchantApi.filterMerchants(new MobileMapFilterBody(cityIdStr, districtIdStr, neighborhoodIdStr, shoppingMallIdStr, sectorIds, page))
                    .enqueue(new FilteredMerchantsCallback(this));
        } else {
            merchantApi.filterMerchantsByName(new MobileMapFilterNameBody(merchantName, page))
                    .enqueue(new NameFilteredMerchantsCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the filter screen, request code 1, is handled.
        if (Activity.RESULT_OK == resultCode) {
            if (1 == requestCode) {
                // Missing extras default to true for both flags, which selects the location
                // filter.
                filtered = data.getBooleanExtra("isFiltered", true);
                locationFilter = data.getBooleanExtra("isLocationFilter", true);
                if (locationFilter) {
                    cityId = data.getIntExtra("cityId", 0);
                    districtId = data.getIntExtra("districtId", 0);
                    neighborhoodId = data.getIntExtra("neighborhoodId", 0);
                    shoppingMallId = data.getIntExtra("shoppingMallId", 0);
                    sectorIds = data.getStringArrayListExtra("sectorIds");
                } else {
                    merchantName = data.getStringExtra("merchantName");
                }
                // A new filter always starts from the first page.
                page = 0;
                applyFilter(true);
            }
        }
    }

    /**
     * Chooses the request in applyFilter: true for the location and sector filter, false for the
     * name filter.
     */
    public boolean locationFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_explore_menu, menu);
        // Keeps the inflated menu so its icons can be changed later.
        optionsMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);

        ButterKnife.bind(this, view);

        merchantApi = ApiClient.getClient().create(ApiService.class);

        // The map reports readiness through onMapReady, which starts the first load.
        customMapFragment.mapDelegate.getMapAsync(this);

        if (getActivity() != null) {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        }

        // Fresh lists for each new view; the adapter below is built around this list.
        merchants = new ArrayList<>();
        markers = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Loads the next page of filtered merchants once the last item is visible.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (filtered && !loadingNextPage && layoutManager != null) {
                    // When no item is fully visible, findLastCompletelyVisibleItemPosition yields
                    // -1, no view is found and lastPosition becomes -1.
                    View view = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition());
                    int lastPosition = view != null ? layoutManager.getPosition(view) : -1;
                    // For example, with 20 rows the next page is requested once row 19 is fully
                    // visible.
                    if (lastPosition == merchants.size() - 1) {
                        applyFilter(false);
                        // Set right after the request so further scroll events do not start the
                        // same page again.
                        loadingNextPage = true;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // The adapter starts with the location known now; updateMerchantList passes it later
        // locations.
        adapter = new ExploreAdapter(getContext(), merchants, lastLocation);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Without this the fragment's menu and its filter and list actions are not shown.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The updates start again once the new view's map is ready.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                // When a filter is active the tap clears it and returns to the merchants near the
                // camera; otherwise it opens the filter screen, whose result comes back to
                // onActivityResult with request code 1.
                if (filtered) {
                    filtered = false;
                    if (getContext() != null) {
                        MenuItem menuItem = optionsMenu.getItem(1);
                        menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.filter_white));
                    }
                    loadMerchantsNearby();
                } else {
                    Intent intent = new Intent(getContext(), FilterExploreActivity.class);
                    startActivityForResult(intent, 1);
                }
                return true;
            case R.id.action_list:
                // List mode hides the map and drops the weight sum to 1 so the list takes the
                // whole area; leaving it restores 2.
                listMode = !listMode;
                if (listMode) {
                    linearLayoutMap.setVisibility(View.GONE);
                    linearLayout.setWeightSum(1);
                    if (getContext() != null) {
                        item.setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.list_with_dots_red));
                    }
                } else {
                    linearLayoutMap.setVisibility(View.VISIBLE);
                    linearLayout.setWeightSum(2);
                    if (getContext() != null) {
                        item.setIcon(ContextCompat.getDrawable(getContext(), R.mipmap.list_with_dots_white));
                    }
                }

                return true;
        }

        // Other menu items are passed to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls made before the map is ready are ignored; the center is set before the zoom.
     */
    public final void moveCamera(LatLng coordinates, float zoom) {
        if (map == null) {
            return;
        }

        map.setCenter(coordinates);
        map.setZoom(zoom);
    }

    public final void acquireLastLocation() {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        // Both fine and coarse location must be granted; otherwise both are requested with code 1
        // and the result arrives in onRequestPermissionsResult.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Updates start first; a stored last known fix is only looked up when no location is
            // known yet.
            startLocationUpdates();

            if (lastLocation != null) {
                return;
            }

            // The first provider with any last known fix wins, in the order getAllProviders
            // returns them.
            List<String> providers = locationManager.getAllProviders();
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    lastLocation = location;
                    break;
                }
            }
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Only the first result is checked. A denial asks again through acquireLastLocation
                // only while the system would show a rationale, so never once the user chose not
                // to be asked. A request cancelled with no results (another one was still open) is
                // not asked again.
                if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                    if (getContext() == null || (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)))
                        startLocationUpdates();
                } else if (grantResults.length > 0 && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    acquireLastLocation();
                }
                break;
            case 2:
                // Request code 2 is the call permission asked for by callMerchant; on a grant the
                // stored phone number is called.
                if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                    if (getContext() == null || PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE))
                        AppConfig.getInstance().callPhone(getContext(), phoneNumber);
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    // A denial asks again through callMerchant while the system would show a
                    // rationale.
                    callMerchant();
                }
                break;
            default:
                break;
        }
    }

    public final void startLocationUpdates() {
        if (map == null) {
            return;
        }

        try {
            map.setMyLocationEnabled(true);
            map.setMyLocationButtonEnabled(true);
            // GPS fixes are requested at most every 1000 ms and only after 100 m of movement.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 100, locationListener);
        } catch (SecurityException e) {
            // A SecurityException, thrown when the permission is missing, is logged and the map's
            // own location layer may already be on.
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Calls the stored number straight away when CALL_PHONE is granted; otherwise asks for it with
     * request code 2 and the call is made from onRequestPermissionsResult.
     */
    public final void callMerchant() {
        if (getContext() != null && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            AppConfig.getInstance().callPhone(getContext(), phoneNumber);
        } else {
            if (getActivity() != null) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
            }
        }
    }

}
