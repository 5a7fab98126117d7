/*
 * Runs the launch splash screen: onCreate fills the shared AppConfig singleton with the saved
 * user, server URLs, user agent, a device id, the network type and the map provider. If location
 * is enabled, it then asks for location permission and fetches a push token from Firebase or
 * Huawei. A background thread waits about one second and starts MainActivity, and onStop finishes
 * the splash. Location fixes flow through a static listener into AppConfig.location, while
 * permission answers come back through onRequestPermissionsResult, which starts GPS updates or
 * asks again. Both location methods need locationManager to be assigned first.
 */
package com.Quarelia.MetropolCard.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.User;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.iid.FirebaseInstanceId;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;

import com.Quarelia.MetropolCard.util.AppConfig;
import com.transit.card.common.ConfigLoader;
import com.Quarelia.MetropolCard.util.MapProvider;
import com.transit.card.common.UrlProvider;
import com.transit.card.data.callbacks.ConfigDefaults;
import com.transit.card.data.callbacks.TokenCallbacks;

import java.util.UUID;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Assigned only when location is enabled in AppConfig; both location methods use it without a
     * null check, so they rely on that assignment.
     */
    public LocationManager locationManager;
    /**
     * Request code that ties the location permission dialog to onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 1;

    // Static, so the updates that go on after the splash has finished hold no finished activity.
    public static final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            // Keeps only the newest fix in the shared AppConfig, replacing the previous one.
            AppConfig.getInstance().location = location;
        }

        // Status and provider changes are ignored, so AppConfig.location keeps the last fix even
        // after GPS is turned off.
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppConfig appConfig = AppConfig.getInstance();

        // The stored values are read on every launch but only become the user when one of the
        // flags below is set; otherwise appConfig.user is left untouched.
        String token = appConfig.getString(SplashActivity.this, "token");
        String userId = appConfig.getString(SplashActivity.this, "userId");
        String userNo = appConfig.getString(SplashActivity.this, "userNo");
        String password = appConfig.getString(SplashActivity.this, "password");
        String usedMode = appConfig.getString(SplashActivity.this, "usedMode");

        if(appConfig.getBoolean(SplashActivity.this, "remindMeChecked",false)){

            appConfig.user = new User(token,userId,userNo, password, usedMode);

        }else if(appConfig.getBoolean(SplashActivity.this, "remindMeCheckedTransferred", false)){
            appConfig.user = new User(token,userId,userNo, password, usedMode);
            // The transferred flag restores the user once and is then cleared, so a later launch
            // without remindMeChecked sets no user.
            appConfig.setBoolean(SplashActivity.this,"remindMeCheckedTransferred",false);
        }

        UrlProvider urlProvider = new UrlProvider();
        ConfigDefaults defaults = ConfigDefaults.DEFAULTS;
        // ConfigLoader runs as a Runnable on a new thread, so onCreate does not wait for it.
        Thread configLoader = new Thread(new ConfigLoader(urlProvider, defaults));
        configLoader.start();

        AppConfig.getInstance().apiUrl = urlProvider.getUrl();
        AppConfig.getInstance().webUrl = urlProvider.getUrl();

        AppConfig.getInstance().secondaryUrl = urlProvider.getSecondaryUrl();

        // The default user agent, read without building a WebView.
        AppConfig.getInstance().userAgent = WebSettings.getDefaultUserAgent(getApplicationContext());

        // Device id: Android ID (API 26+) or hardware serial, else a random UUID kept in preferences
        AppConfig idConfig = AppConfig.getInstance();
        Context idContext = getApplicationContext();
        String uniqueId;
        // Locking on the singleton and testing the static deviceId first means that once an id is
        // set, later passes through this block skip straight to reading it.
        synchronized (idConfig) {
            if (AppConfig.deviceId == null || AppConfig.deviceId.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppConfig.deviceId = Settings.Secure.getString(idContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    String serial = Build.SERIAL;
                    // A serial that is null, is the literal "" or starts with the 0123456789
                    // prefix is not used, and the stored-id fallback below takes over.
                    if (serial != null && serial != "" && !serial.startsWith("0123456789")) {
                        AppConfig.deviceId = serial;
                    }
                }
                // Reached when ANDROID_ID or the serial gave nothing. A UUID saved under
                // PREF_UNIQUE_ID is reused, so the id stays the same across launches, and a new
                // one is made and saved only when none is stored.
                if (AppConfig.deviceId == null || AppConfig.deviceId.isEmpty()) {
                    SharedPreferences preferences = idContext.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE);
                    String storedId = preferences.getString("PREF_UNIQUE_ID", null);
                    AppConfig.deviceId = storedId;
                    if (storedId == null || storedId.isEmpty()) {
                        AppConfig.deviceId = UUID.randomUUID().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("PREF_UNIQUE_ID", AppConfig.deviceId);
                        // apply writes in the background; deviceId is already set in memory, so
                        // nothing here waits for the write.
                        editor.apply();
                    }
                }
            }
            uniqueId = AppConfig.deviceId;
        }
        AppConfig.getInstance().uniqueId = uniqueId;

        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String networkType;
        // Wi-Fi wins when both networks are up; with neither connected nor connecting, networkType
        // is the empty string.
        if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
            networkType = "Wifi";
        } else {
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            networkType = mobileInfo != null && mobileInfo.isConnectedOrConnecting() ? "Cellular" : "";
        }
        AppConfig.getInstance().networkType = networkType;
        AppConfig.getInstance().platform = 1;

        // Google services unless only Huawei services are available
        AppConfig.getInstance().mapProvider =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == ConnectionResult.SUCCESS
                        || HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this) != com.huawei.hms.api.ConnectionResult.SUCCESS
                        ? MapProvider.GOOGLE_SERVICES
                        : MapProvider.HUAWEI_SERVICES;


        // Permission, GPS updates and the push token are all skipped when location is disabled,
        // which leaves locationManager null.
        if(AppConfig.getInstance().isLocationEnabled()){
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // locationManager must be assigned before this call, because requestLocationAccess may
            // start updates on it at once.
            requestLocationAccess();

            if (AppConfig.getInstance().mapProvider == MapProvider.GOOGLE_SERVICES) {
                // The instance id result goes to the shared TokenCallbacks listener.
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(TokenCallbacks.INSTANCE);
            } else {
                // Huawei's token is fetched on its own thread so onCreate is not held up by the
                // call.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(SplashActivity.this);
                            String appId = config.getString("client/app_id");
                            String pushToken = HmsInstanceId.getInstance(SplashActivity.this).getToken(appId, "HCM");
                            Log.i(TAG, "get token: received");
                            TextUtils.isEmpty(pushToken);
                        } catch (ApiException e) {
                            // A failed fetch is only logged and is not retried.
                            Log.e(TAG, "get token failed, " + e);
                        }
                    }
                }.start();
            }
        }

        // Holds the splash for 999 ms off the main thread, then hands over to MainActivity; it
        // does not wait for the config loader or the token fetch.
        Thread timerThread = new Thread() {

            @Override
            public void run() {

                try {
                    sleep(999);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Started in finally, so MainActivity still opens when the sleep is
                    // interrupted.
                    Intent intent = new Intent(SplashActivity.this,
                            MainActivity.class);
                    SplashActivity.this.startActivity(intent);
                }
            }
        };

        timerThread.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the splash screen always finishes it, including when MainActivity comes to the
        // front, so Back never returns here. The permission dialog only pauses it, so its answer
        // still arrives here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            // grantResults[0] is fine location, the first permission requested. A denial or an
            // empty result requests the permissions again only while the system would still show
            // the request, so a permanent denial is not asked again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Checks permission again before requesting updates and returns only when neither
                // fine nor coarse location is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Sends GPS fixes to the static listener with a minimum interval of 1000 ms and a
                // minimum distance of 100 m.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 100.0f, locationListener);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestLocationAccess();
            }
        }
    }

    /**
     * Starts GPS updates only when both fine and coarse location are held. Otherwise it asks for
     * both under PERMISSION_CODE, and the answer comes back to onRequestPermissionsResult, which
     * may call this method again.
     */
    public final void requestLocationAccess() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 100.0f, locationListener);
        } else {
            ActivityCompat.requestPermissions(
                    this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, PERMISSION_CODE);
        }
    }

}
