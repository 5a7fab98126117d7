/*
 * Drives ExploreFragment under Robolectric against the StubBackend rule. The tests check how
 * merchants become list rows and map markers, how location and call permissions are asked for, and
 * how results from FilterExploreActivity reload the page. Each test builds a fresh
 * AppCompatActivity host, adds the fragment through openExplorePage and waits for its first
 * merchants before asserting. The before hook plants a last known GPS fix and Picasso's provider.
 * The after hook clears the shared AppConfig map provider so one test's choice cannot reach the
 * next. openExplorePage and returnFilter are package-visible and are reused by
 * FilterExploreActivityTest.
 */
package com.Quarelia.MetropolCard.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.adapter.ExploreAdapter;
import com.Quarelia.MetropolCard.ui.custom.map.GoogleMapDelegate;
import com.Quarelia.MetropolCard.ui.custom.map.HuaweiMapDelegate;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.MapProvider;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    /**
     * Stubbed server for every test; Screens.serverList reaches into its data so a test can change
     * what later requests return.
     */
    @Rule
    public StubBackend backend = new StubBackend();

    /**
     * Set by openWithLocation or directly by a test; returnFilter and the permission and menu
     * checks read it, so it must be assigned before they run.
     */
    private AppCompatActivity host;

    @Before
    public void atModa() {
        // Last known GPS fix. The nearest-first test expects the camera on exactly this point and
        // the first row at "0 m", so changing these coordinates changes those assertions.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.9830);
        here.setLongitude(29.0260);
        Context app = RuntimeEnvironment.getApplication();
        // Installed on the application's LocationManager shadow so the fragment finds a fix
        // without any real location updates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Registers Picasso's provider under the app's authority so image loading in the rows can
        // initialise under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.Quarelia.MetropolCard.com.squareup.picasso");
    }

    @After
    public void googleAgain() {
        // AppConfig is a process-wide singleton, so without this reset a provider set by one test
        // would stay for the rest; the nearest-first test expects the default GoogleMapDelegate.
        AppConfig.getInstance().mapProvider = null;
    }

    /** The explore page as MainActivity shows it, once its first merchants are in. */
    static ExploreFragment openExplorePage(AppCompatActivity host) {
        ExploreFragment fragment = new ExploreFragment();
        // commitNow attaches the fragment synchronously, so its views and map exist before the
        // wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Blocks until the backend response has filled merchants, so callers can assert on rows
        // and markers straight away.
        StubBackend.await(() -> fragment.merchants.size() > 0);
        return fragment;
    }

    private ExploreFragment openWithLocation() {
        // Granted before the activity is built, so the fragment finds both location permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        return openExplorePage(host);
    }

    private static ExploreAdapter.ViewHolder row(ExploreFragment fragment, int position) {
        // RecyclerView gives null for rows that are not laid out, so only low positions that fit
        // on screen are used.
        return (ExploreAdapter.ViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void nearbyMerchantsShowAsMarkersAndRowsNearestFirst() {
        ExploreFragment fragment = openWithLocation();

        // With no provider set in AppConfig the fragment builds the Google delegate.
        assertTrue(fragment.map instanceof GoogleMapDelegate);
        // Rows and markers match one to one: 20 of each, and marker 0 carries the title of row 0.
        assertEquals(20, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals(20, fragment.markers.size());
        assertEquals("Moda Kebap", row(fragment, 0).merchantNameTextView.getText().toString());
        // Row 0 sits exactly at the planted fix, hence a distance of "0 m" and the camera target
        // on that same point.
        assertEquals("0 m", row(fragment, 0).distanceTextView.getText().toString());
        assertEquals("Moda Kebap", fragment.markers.get(0).title);
        assertEquals(new LatLng(40.9830, 29.0260), fragment.map.getCameraPosition().target);
        // The empty-results text stays hidden while there are merchants.
        assertEquals(View.GONE, fragment.textView.getVisibility());
    }

    @Test
    public void onHuaweiServicesTheMapKeepsTheSameMarkersAndCamera() {
        // Set before the fragment is opened so it builds its map with this provider; googleAgain
        // clears it afterwards.
        AppConfig.getInstance().mapProvider = MapProvider.HUAWEI_SERVICES;
        ExploreFragment fragment = openWithLocation();

        assertTrue(fragment.map instanceof HuaweiMapDelegate);
        assertEquals(20, fragment.markers.size());
        assertEquals(new LatLng(40.9830, 29.0260), fragment.map.getCameraPosition().target);
        // The camera centres on the user's fix at zoom 13, the same result the Google delegate is
        // expected to give.
        assertEquals(13f, fragment.map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void withoutLocationPermissionThePageAsksAndOpensAtTheDefaultCenter() {
        // No permissions are granted here, so the fragment has to request them.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExploreFragment fragment = openExplorePage(host);

        // The first permission asked for is fine location. The camera then opens at the fixed
        // centre, and merchants still load (20 markers).
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(new LatLng(41.0230617, 29.0421774), fragment.map.getCameraPosition().target);
        assertEquals(20, fragment.markers.size());
    }

    @Test
    public void aDeniedPermissionIsNotAskedForAgainAtOnce() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExploreFragment fragment = openExplorePage(host);
        // The location request is kept so that later assertSame calls can prove no newer request
        // replaced it.
        ShadowActivity.PermissionsRequest location = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(location.requestCode, location.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After both location permissions are denied, the same request object is still the last
        // one, so the page did not ask again.
        assertSame(location, shadowOf(host).getLastRequestedPermission());

        // Tapping call on row 0 asks for the call permission; denying that one must not re-trigger
        // it either.
        row(fragment, 0).callImageView.performClick();
        ShadowActivity.PermissionsRequest call = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(call.requestCode, call.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(call, shadowOf(host).getLastRequestedPermission());
    }

    @Test
    public void locationUpdatesStopWithThePageAndStartWithItAgain() {
        ExploreFragment fragment = openWithLocation();
        LocationManager manager = (LocationManager) host.getSystemService(Context.LOCATION_SERVICE);
        // Exactly one location listener is registered while the fragment is attached.
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        // Detaching runs the fragment's stop path, which must unregister the listener, leaving
        // zero.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Idling the main looper lets the reattached fragment finish its lifecycle work before the
        // listeners are counted again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
    }

    @Test
    public void aMerchantWithoutCoordinatesIsLeftOut() {
        ExploreFragment fragment = openWithLocation();
        // Dropping "Lat" from the server's second merchant after the page has loaded affects only
        // the next request, the filtered one below.
        Screens.serverList(backend, "merchants").get(1).getAsJsonObject().remove("Lat");

        returnFilter(host, fragment, new Intent().putExtra("isLocationFilter", false).putExtra("merchantName", "KAHVE"));
        // The KAHVE search yields three merchants (see searchByNameShowsTheMatchesOrTheEmptyText);
        // with one missing coordinates, 3 - 1 = 2 markers and rows remain.
        assertEquals(2, fragment.markers.size());
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void menuSwitchesBetweenMapAndListAndOpensTheFilter() {
        ExploreFragment fragment = openWithLocation();

        // action_list toggles the map container: the first click hides it and the second brings it
        // back.
        shadowOf(host).clickMenuItem(R.id.action_list);
        assertEquals(View.GONE, fragment.linearLayoutMap.getVisibility());
        shadowOf(host).clickMenuItem(R.id.action_list);
        assertEquals(View.VISIBLE, fragment.linearLayoutMap.getVisibility());

        // action_filter starts FilterExploreActivity for a result rather than a plain start.
        shadowOf(host).clickMenuItem(R.id.action_filter);
        assertEquals(FilterExploreActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void rowZoomsToItsMarkerCallsTheMerchantAndOffersItsOrderSite() {
        ExploreFragment fragment = openWithLocation();

        // The zoom icon on row 1 moves the camera to merchant 1's coordinates, parsed from their
        // string form, at zoom 16. It also selects marker 1, since merchants and markers share
        // indices.
        row(fragment, 1).zoomImageView.performClick();
        assertEquals(new LatLng(Double.parseDouble(fragment.merchants.get(1).getLat()),
                Double.parseDouble(fragment.merchants.get(1).getLng())), fragment.map.getCameraPosition().target);
        assertEquals(16f, fragment.map.getCameraPosition().zoom, 0f);
        assertEquals(fragment.markers.get(1), fragment.selectedMarker);

        // the call is placed once the user allows it
        row(fragment, 0).callImageView.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The grant is recorded on the application before the result is delivered, so the
        // permission is already held when the fragment reacts to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent dials the merchant's number as a tel: URI.
        assertEquals("tel:02163300000", call.getDataString());

        row(fragment, 0).orderImageView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The order icon shows a confirmation dialog whose message begins with the merchant's
        // name.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Moda Kebap web sitesine"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work finish, so the browsing intent has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://siparis.example/moda-kebap", shadowOf(host).getNextStartedActivity().getDataString());
    }

    /** Sends what the filter screen returns to the page, as the system hands back its result. */
    static void returnFilter(AppCompatActivity host, ExploreFragment fragment, Intent result) {
        // The filter screen is opened through the menu so that the request intent, with its
        // request code, is the one the fragment itself started.
        shadowOf(host).clickMenuItem(R.id.action_filter);
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        // receiveResult delivers RESULT_OK with the given extras to the fragment's result
        // handling, as the system would when the filter screen finishes.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, result);
        // the page counts the pages it has shown
        StubBackend.await(() -> fragment.page > 0);
    }

    @Test
    public void searchByNameShowsTheMatchesOrTheEmptyText() {
        ExploreFragment fragment = openWithLocation();

        returnFilter(host, fragment, new Intent().putExtra("isLocationFilter", false).putExtra("merchantName", "KAHVE"));
        // The KAHVE name search puts "Moda Kahve" first and gives three markers.
        assertEquals("Moda Kahve", row(fragment, 0).merchantNameTextView.getText().toString());
        assertEquals(3, fragment.markers.size());

        // the filter item now clears the filter; the next search finds nothing
        shadowOf(host).clickMenuItem(R.id.action_filter);
        // Wait for the unfiltered 20 merchants to come back before the next search, so that its
        // counts do not mix with the reload.
        StubBackend.await(() -> fragment.merchants.size() == 20);
        returnFilter(host, fragment, new Intent().putExtra("isLocationFilter", false).putExtra("merchantName", "yok"));
        // A search with no match shows the empty text, hides the list and clears every marker.
        assertEquals(View.VISIBLE, fragment.textView.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
        assertEquals(0, fragment.markers.size());
    }

    @Test
    public void filteredResultsComePageByPageUntilAnEmptyPage() {
        ExploreFragment fragment = openWithLocation();
        // Filtering by cityId 34 alone returns a first page of 20 merchants.
        returnFilter(host, fragment, new Intent().putExtra("cityId", 34));
        assertEquals(20, fragment.merchants.size());

        // Scrolling to the last row (index 19) triggers the next page; 20 + 2 = 22 merchants and
        // 22 markers.
        fragment.recyclerView.scrollToPosition(19);
        StubBackend.await(() -> fragment.merchants.size() == 22);
        assertEquals(22, fragment.markers.size());

        // the third page is empty: that is the end, and no more pages are asked for
        fragment.recyclerView.scrollToPosition(21);
        // Scrolling to row 21 asks for page 3, which is empty. loadingNextPage then stays true,
        // which stops further requests, and the list stays at 22.
        StubBackend.await(() -> fragment.page == 3);
        assertTrue(fragment.loadingNextPage);
        assertEquals(22, fragment.recyclerView.getAdapter().getItemCount());
    }
}
