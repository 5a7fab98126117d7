/*
 * Singleton holding process-wide values: the logged-in user, device, network and location details,
 * the map provider and the API addresses. It also has helpers for preferences, ending the session,
 * result messages, input checks and icons. The first getInstance call builds it, reading device
 * details and addresses at once and fetching the IP address on a separate thread. Every preference
 * helper goes through preferences(), which also keeps the application context that
 * isLocationEnabled needs. Until some preference call has been made, location checks report false.
 */
package com.Quarelia.MetropolCard.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.location.LocationManagerCompat;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.BaseRequest;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.model.UsingInfo;

import app.card.core.util.MainScreenRedirect;
import com.transit.card.common.UrlProvider;
import app.main.core.util.SectorIconHelper;
import app.shared.core.util.DeviceInfo;
import app.shared.core.util.IpAddressFetcher;

import java.util.regex.Pattern;

/**
 * Process-wide state of the app: the logged-in user, device and network details, the chosen map
 * provider and the API addresses. Preferences all live in the default SharedPreferences.
 */
public class AppConfig {

    /**
     * The screen a multi-purpose activity shows; it travels in intents as "screenType".
     */
    public enum ScreenType {
        login_with_card,
        login_with_phone,
        forgot_password,
        change_email,
        change_password,
        change_phone_number,
        update_tcno,
        become_member_individual,
        become_member_company,
        support,
        card_validation,
        USER_REGISTER_CONFIRM_SMS
    }

    /** Session preferences, removed on logout. */
    private static final String[] SESSION_KEYS = {"token", "userId", "userNo", "password", "usedMode",
            "remindMeChecked", "remindMeCheckedTransferred", "name", "surname", "companyName", "cardNo",
            "checkReadPoint"};

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Created lazily in getInstance and kept for the life of the process.
     */
    private static AppConfig instance;

    public static String deviceId;

    public User user;
    public String ipAddress;
    public String deviceName;
    public String deviceModel;
    public String softwareVersion;
    public String userAgent;
    public String uniqueId;
    public String notificationToken;
    public Location location;
    public int applicationId = 1;
    public String networkType;
    public int platform;
    public String apiUrl;
    public String webUrl;
    public String secondaryUrl;
    public MapProvider mapProvider;
    public int customerId;

    /** The application context, kept from the first call that passes a context. */
    private Context context;

    private AppConfig() {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceName = deviceInfo.getDeviceInfo();
        deviceModel = Build.MODEL;
        softwareVersion = deviceInfo.getVersion();
        // ipAddress stays null until the fetcher passes a result to this lambda, so code reading
        // it right after startup may see null.
        new Thread(new IpAddressFetcher(deviceInfo, ip -> ipAddress = ip)).start();
        UrlProvider urlProvider = new UrlProvider();
        apiUrl = urlProvider.getUrl();
        webUrl = urlProvider.getUrl();
        secondaryUrl = urlProvider.getSecondaryUrl();
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            // Because the method is synchronized, concurrent first calls build only one instance.
            instance = new AppConfig();
        }
        return instance;
    }

    private SharedPreferences preferences(Context context) {
        if (this.context == null) {
            // Only the first context is kept, as its application context, so no activity is held.
            // Later calls use the passed context for preferences but do not replace the kept one.
            this.context = context.getApplicationContext();
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(Context context, String key) {
        // A missing key returns null.
        return preferences(context).getString(key, null);
    }

    public void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public void setBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public boolean isLoggedIn() {
        // Login state is only whether user is set; stored preferences alone do not count.
        return user != null;
    }

    /** Ends the session: the user and the remembered login are gone. */
    public void logout(Context context) {
        user = null;
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String key : SESSION_KEYS) {
            // Only the listed keys are removed. Others, such as refreshAppMessage, messageType and
            // redirect, stay.
            editor.remove(key);
        }
        editor.apply();
    }

    /** Whether the device's location services are on. */
    public boolean isLocationEnabled() {
        // False while no context has been kept yet.
        return context != null && LocationManagerCompat.isLocationEnabled(
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
    }

    public UsingInfo getUsingInfo() {
        // Needs a logged-in user: with user null this throws NullPointerException.
        return new UsingInfo(user.getUserNo(), user.getPassword(), user.getUsedMode(), user.getUserId());
    }

    /** The saved cards are asked for with the plain request: it carries the user id. */
    public BaseRequest getTokenInquiryBody() {
        return new BaseRequest();
    }

    /**
     * Keeps the message for the main screen, which shows it once as a dialog of the given type
     * (2 success, 3 error), and returns to it.
     */
    public void showResultMessage(Context context, String message, int type, boolean redirect) {
        setString(context, "refreshAppMessage", message);
        // Stored one lower than given: type 2 is saved as 1 and type 3 as 2.
        preferences(context).edit().putInt("messageType", type - 1).apply();
        setBoolean(context, "redirect", redirect);
        // The message is saved before the redirect runs, so it is already in preferences when the
        // main screen starts.
        new MainScreenRedirect(context).run();
    }

    /** A link back from the payment page carries the result message and whether it succeeded. */
    public void handleDeeplink(Activity activity, String code, int type, boolean redirect) {
        showResultMessage(activity, code, type, redirect);
        // The activity that received the link closes after handing over the message.
        activity.finish();
    }

    public static void goBack(Activity activity) {
        activity.finish();
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A card or phone number as typed, without the spaces and brackets its field adds. */
    public String normalizeNumber(String number) {
        // Example: "(555) 010 20 30" becomes "5550102030". A null number throws
        // NullPointerException.
        return number.replaceAll("[^0-9]", "");
    }

    public boolean isValidEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public void callPhone(Context context, String phone) {
        // ACTION_CALL dials straight away and needs the phone-call permission. The new-task flag
        // lets a context that is not an activity start it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + normalizeNumber(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The wallet's icon: meal, gift, fuel and hotel wallets have their own. */
    public int getWalletIcon(String walletId) {
        // A switch on a String throws NullPointerException for null. Any id other than "2", "3" or
        // "4" gets the plain card icon.
        switch (walletId) {
            case "2":
                return R.mipmap.giftpay;
            case "3":
                return R.mipmap.petropay;
            case "4":
                return R.mipmap.otelpay;
            default:
                return R.mipmap.card;
        }
    }

    public Bitmap getSectorIcon(Context context, String sector) {
        // SectorIconHelper picks the resource id for the sector, and the bitmap is decoded from
        // it.
        return BitmapFactory.decodeResource(context.getResources(), SectorIconHelper.getInstance().getIconResId(sector));
    }

    /** A marker icon by its drawable's name. */
    public Bitmap getMapIcon(Context context, String name) {
        // getIdentifier looks the name up at run time and returns 0 when no drawable has that
        // name.
        return BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }
}
