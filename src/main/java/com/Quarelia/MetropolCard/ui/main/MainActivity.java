/*
 * Hosts the main screen: a three-page ViewPager kept in step with a bottom navigation bar, a
 * floating button that opens a payment menu dialog, and a left-side drawer dialog toggled from the
 * action bar home button. onCreate binds the views, sizes the floating button, starts a version
 * check and shows any message stored for this launch. The login state read from AppConfig decides
 * which tabs, drawer entries and tints appear. QR scan results return through onActivityResult and
 * go to the QR sale detail endpoint, and every result is also forwarded to the fragments. Several
 * listener classes receive this activity as their target.
 */
package com.Quarelia.MetropolCard.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.DrawerMenuItem;
import com.Quarelia.MetropolCard.model.QrSaleDetailBody;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;
import com.Quarelia.MetropolCard.ui.myaccount.ShuttleUsageActivity;
import com.Quarelia.MetropolCard.ui.myaccount.TransactionHistoryActivity;
import com.Quarelia.MetropolCard.ui.other.OtherActivity;
import com.Quarelia.MetropolCard.ui.suggestion.SuggestionsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huawei.hms.ml.scan.HmsScan;

import androidx.fragment.app.FragmentPagerAdapter;

import app.core.base.adapter.DrawerListAdapter;
import app.core.base.adapter.pager.MainPagerAdapter;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.MapProvider;
import app.core.base.util.OutsideTouchListener;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import app.core.base.ui.main.CancelClickListener;
import app.core.base.ui.main.DrawerChildClickListener;
import app.core.base.ui.main.DrawerCloseClickListener;
import app.core.base.ui.main.DrawerGroupClickListener;
import app.core.base.ui.main.DrawerSettingsClickListener;
import app.core.base.ui.main.FloatingButtonClickListener;
import app.core.base.ui.main.LocationDismissListener;
import app.core.base.ui.main.LocationNegativeListener;
import app.core.base.ui.main.LocationPositiveListener;
import app.core.base.ui.main.MessageDialogCallback;
import app.core.base.ui.main.PayWithCodeClickListener;
import app.core.base.ui.main.PayWithQrClickListener;
import app.core.base.ui.main.PaymentMenuClickListener;
import app.core.base.ui.main.QrSaleCallback;
import app.core.base.ui.main.SignOutClickListener;
import app.core.base.ui.main.UpdateClickListener;
import app.core.base.ui.main.VersionCheckCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.nav_view)
    public BottomNavigationView navView;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Assigned by findViewById in onCreate rather than by binding. It is hidden while the payment
     * menu dialog is open and shown again when that dialog is dismissed.
     */
    public FloatingActionButton floatingButton;
    /**
     * Created on the first home-button tap and reused afterwards, so later taps toggle the same
     * dialog.
     */
    public Dialog drawerDialog;
    public FragmentPagerAdapter pagerAdapter;

    /**
     * Bottom navigation item ids indexed by pager position: 0 home, 1 QR, 2 explore. Filled in
     * onCreate and read by pageChangeListener.
     */
    public int[] navItemIds = new int[3];

    public static boolean halkbankCardEnabled = false;
    /**
     * Set when the location-services dialog is shown, so checkLocation skips the dialog while this
     * flag stays true.
     */
    public boolean locationDialogShown = false;

    /**
     * Requests fine and coarse location with request code 1 only when neither is granted, and
     * shows a long toast explaining why. When either is granted, it offers the location settings
     * dialog if location services are off, but only on API 28 or later. Below API 28 the granted
     * branch does nothing.
     */
    public static void checkLocation(MainActivity mainActivity) {
        int coarsePermission = ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = ContextCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION);

        if (coarsePermission != PackageManager.PERMISSION_GRANTED &&
                finePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mainActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 1);

            Toast.makeText(mainActivity.getApplicationContext(), "Yakınınızda bulunan üye işyerlerini görüntüleyebilmek için WalletPlus uygulamasına konum onayı vermeniz gerekiyor!", Toast.LENGTH_LONG).show();
        } else {
            LocationManager lm = (LocationManager) mainActivity.getSystemService(Context.LOCATION_SERVICE);

            // LocationManager.isLocationEnabled exists only from API 28, which is why the check is
            // gated on that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!lm.isLocationEnabled() && !mainActivity.locationDialogShown) {
                    AlertDialog.Builder locationDialogBuilder = new AlertDialog.Builder(mainActivity);
                    locationDialogBuilder.setCancelable(true);
                    locationDialogBuilder.setIcon(android.R.drawable.stat_sys_warning);
                    locationDialogBuilder.setTitle("DİKKAT");
                    locationDialogBuilder.setMessage("Yakınınızda bulunan üye işyerlerini görüntüleyebilmek için konum bilgisi açık olmalıdır. " +
                            "Konum ayarlarını açmak ister misiniz?");
                    locationDialogBuilder.setPositiveButton(R.string.yes, new LocationPositiveListener(mainActivity));
                    locationDialogBuilder.setNegativeButton(R.string.no, new LocationNegativeListener(mainActivity));
                    locationDialogBuilder.setOnDismissListener(new LocationDismissListener(mainActivity));
                    // Marked before showing, so later calls on this instance do not stack another
                    // dialog.
                    mainActivity.locationDialogShown = true;
                    AlertDialog locationDialog = locationDialogBuilder.create();
                    locationDialog.show();
                }
            }
        }
    }

    /**
     * Shows an update prompt that cannot be cancelled by back or outside taps. The positive
     * button's UpdateClickListener receives the force flag together with the title and message.
     */
    public final void showUpdateDialog(String title, String message, boolean forceUpdate) {
        AlertDialog.Builder updateDialogBuilder = new AlertDialog.Builder(this);
        updateDialogBuilder.setCancelable(false);
        updateDialogBuilder.setTitle(title);
        updateDialogBuilder.setMessage(message);
        updateDialogBuilder.setPositiveButton(R.string.update, new UpdateClickListener(this, forceUpdate, title, message));
        // A forced update offers no way to dismiss the dialog.
        if (!forceUpdate) {
            updateDialogBuilder.setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE);
        }
        updateDialogBuilder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with RESULT_OK marks a finished scan. The HmsScan is read from the
        // SCAN_RESULT extra, and its raw value is posted as a QR sale detail request whose reply
        // QrSaleCallback handles.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
            if (scan != null) {
                String result = scan.getOriginalValue();
                ApiService service = ApiClient.getClient().create(ApiService.class);
                service.getQrSaleDetail(new QrSaleDetailBody(result, "1")).enqueue(new QrSaleCallback(this));
            }
        }
        // Every result is also handed to each attached fragment, whatever its request code, so
        // requests started by those fragments reach them.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Replaces the default back behaviour with a confirmation, so back never finishes the activity
     * here. "Yes" ends the whole process through System.exit(0), and "no" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("DİKKAT");
        alertDialogBuilder.setMessage("Uygulamadan çıkmak istediğinize emin misiniz?");
        alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills navView and viewPager through MainActivity_ViewBinding. It must run after
        // setContentView and before either field is used below.
        ButterKnife.bind(this, getWindow().getDecorView());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        navView.setOnNavigationItemSelectedListener(navItemSelectedListener);

        floatingButton = findViewById(R.id.floatingActionButton);
        ViewGroup.LayoutParams layoutParams = floatingButton.getLayoutParams();
        // The button is a square 18% of the screen width: on a 1080-pixel-wide display that is
        // (int)(1080 * 0.18) = 194 pixels. setCustomSize keeps the drawn button at that size.
        layoutParams.width = (int) (displayMetrics.widthPixels * 0.18);
        layoutParams.height = (int) (displayMetrics.widthPixels * 0.18);
        floatingButton.setLayoutParams(layoutParams);
        floatingButton.setCustomSize(layoutParams.width);

        floatingButton.setOnClickListener(new FloatingButtonClickListener(this));

        // pageChangeListener keeps the bottom navigation selection in step when the user swipes
        // between pages.
        pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // This order must match the pager positions that navItemSelectedListener maps each item
        // to.
        navItemIds[0] = R.id.navigation_home;
        navItemIds[1] = R.id.navigation_qr;
        navItemIds[2] = R.id.navigation_explore;

        // Logged-out users get a translucent floating button and a disabled middle (QR) tab.
        if (!AppConfig.getInstance().isLoggedIn()) {
            floatingButton.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.whiteTransparent70));
            navView.getMenu().getItem(1).setEnabled(false);
        }

        // Sends platform code 1 when the map provider is Google services and 3 otherwise, plus the
        // application id and the version string, which matches the one shown in the drawer.
        // VersionCheckCallback handles the reply.
        ApiClient.getClient().create(ApiService.class).checkVersion(AppConfig.getInstance().mapProvider == MapProvider.GOOGLE_SERVICES ? 1 : 3, AppConfig.getInstance().applicationId, "3.3.6").enqueue(new VersionCheckCallback(this));

        // A non-empty refreshAppMessage is a message saved for this launch. Stored messageType 1
        // maps to dialog type 2, 2 maps to type 3, and anything else maps to type 1;
        // showMessageDialog uses the same 2 and 3 for success and failure. The stored redirect
        // flag goes to MessageDialogCallback, which becomes the dialog's listener.
        String message = AppConfig.getInstance().getString(getApplicationContext(), "refreshAppMessage");
        if (message != null && !message.isEmpty()) {
            int messageType = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("messageType", 0);
            boolean redirect = AppConfig.getInstance().getBoolean(getApplicationContext(), "redirect", false);
            int type = 1;
            if (messageType == 1) {
                type = 2;
            } else if (messageType == 2) {
                type = 3;
            }
            MessageDialog dialog = MessageDialog.newInstance(message);
            dialog.type = type;
            dialog.show(getSupportFragmentManager(), "");
            dialog.listener = new MessageDialogCallback(this, redirect);
            // The message, its type and the redirect flag are cleared after showing, so the dialog
            // appears only once.
            AppConfig.getInstance().setString(getApplicationContext(), "refreshAppMessage", "");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("messageType", 0);
            editor.apply();
            AppConfig.getInstance().setBoolean(getApplicationContext(), "redirect", false);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String navigetUrl = bundle.getString("navigetUrl");
            if (navigetUrl != null && !navigetUrl.isEmpty()) {
                String url = navigetUrl.startsWith("http://") || navigetUrl.startsWith("https://") ? navigetUrl : "http://" + navigetUrl;
                Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        }

        // The home-as-up button gets a custom icon. Its taps arrive in onOptionsItemSelected as
        // android.R.id.home and toggle the drawer.
        ActionBar actionBar = getSupportActionBar();
        Resources res = getResources();
        Drawable otherIconDrawable = res.getDrawable(R.mipmap.other);
        actionBar.setHomeAsUpIndicator(otherIconDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The drawer window is built once, but its header, items and listeners are rebuilt from the
     * current login state on every tap. A login or logout therefore shows the next time the drawer
     * is toggled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (drawerDialog == null) {
                drawerDialog = new Dialog(this);
                drawerDialog.setContentView(R.layout.drawer_layout);
                drawerDialog.setCanceledOnTouchOutside(true);
                Window window = drawerDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wmlp = window.getAttributes();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Real metrics include the system bars, so the drawer width is 75% of the full
                // display: 810 pixels on a 1080-pixel-wide screen.
                this.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                int width = (int) (displayMetrics.widthPixels * 0.75);
                wmlp.height = height;
                wmlp.width = width;
                wmlp.gravity = Gravity.START;
                window.setAttributes(wmlp);
                window.getDecorView().setOnTouchListener(new OutsideTouchListener(drawerDialog));
            }
            ImageView closeIcon = drawerDialog.findViewById(R.id.drawer_close_icon);
            closeIcon.setOnClickListener(new DrawerCloseClickListener(this));
            boolean isLoggedIn = AppConfig.getInstance().isLoggedIn();
            if (isLoggedIn) {
                LinearLayout userInfoLayout = drawerDialog.findViewById(R.id.drawerUserInfoLayout);
                userInfoLayout.setVisibility(LinearLayout.VISIBLE);
                String name = AppConfig.getInstance().getString(this, "name");
                String surname = AppConfig.getInstance().getString(this, "surname");
                TextView nameSurnameText = drawerDialog.findViewById(R.id.drawerNameSurnameTextView);
                nameSurnameText.setText(getString(R.string.name_surname, name, surname));
                ImageView settingsIcon = drawerDialog.findViewById(R.id.drawer_settings_icon);
                settingsIcon.setOnClickListener(new DrawerSettingsClickListener(this));
            } else {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) closeIcon.getLayoutParams();
                marginParams.bottomMargin = 250;
            }
            ArrayList<DrawerMenuItem> groups = new ArrayList<>();
            ArrayList<DrawerMenuItem> otherChildren = new ArrayList<>();
            HashMap<Integer, ArrayList<DrawerMenuItem>> children = new HashMap<Integer, ArrayList<DrawerMenuItem>>();
            // Logged in, group ids run 0 to 7 in display order, or to 8 with shuttle usage. Groups
            // with a null intent are left to DrawerGroupClickListener, which also receives the
            // login flag and this list.
            if (isLoggedIn) {
                groups.add(new DrawerMenuItem(0, R.drawable.ic_wallet, R.string.drawer_wallet,
                        new Intent(this, MyCardsActivity.class)));
                groups.add(new DrawerMenuItem(1, R.drawable.ic_deposit, R.string.drawer_deposit,
                        new Intent(this, DepositMoneyActivity.class)));
                groups.add(new DrawerMenuItem(2, R.drawable.ic_history, R.string.drawer_history,
                        new Intent(this, TransactionHistoryActivity.class)));
                groups.add(new DrawerMenuItem(3, R.drawable.ic_explore, R.string.drawer_explore, null));
                groups.add(new DrawerMenuItem(4, R.drawable.ic_win_as_you_suggest, R.string.win_as_you_suggest,
                        new Intent(this, SuggestionsActivity.class)));
                groups.add(new DrawerMenuItem(5, R.drawable.ic_products, R.string.drawer_products, null));
                // Children of the products group open campaign details for announcements 6, 88 and
                // 3. They are stored under key 5, the id of that group.
                otherChildren.add(new DrawerMenuItem(0, R.mipmap.otelpay, R.string.otel_pay, createCampaignIntent(6)));
                otherChildren.add(new DrawerMenuItem(1, R.mipmap.petropay, R.string.petro_pay, createCampaignIntent(88)));
                otherChildren.add(new DrawerMenuItem(2, R.mipmap.giftpay, R.string.gift_pay, createCampaignIntent(3)));
                children.put(5, otherChildren);
                groups.add(new DrawerMenuItem(6, R.drawable.ic_campaigns, R.string.drawer_campaigns, null));
                groups.add(new DrawerMenuItem(7, R.mipmap.metropolcard_map, R.string.about_us,
                        new Intent(this, OtherActivity.class)));
                // The shuttle entry appears only when the stored checkReadPoint flag is true.
                if (AppConfig.getInstance().getBoolean(this, "checkReadPoint", false)) {
                    groups.add(new DrawerMenuItem(8, R.drawable.ic_shuttle, R.string.shuttle_usage,
                            new Intent(this, ShuttleUsageActivity.class)));
                }
            } else {
                // Logged-out users get three groups with ids 0 to 2, so the same id stands for a
                // different entry depending on login state.
                groups.add(new DrawerMenuItem(0, R.drawable.ic_explore, R.string.drawer_explore, null));
                groups.add(new DrawerMenuItem(1, R.drawable.ic_campaigns, R.string.drawer_campaigns, null));
                groups.add(new DrawerMenuItem(2, R.mipmap.metropolcard_map, R.string.about_us,
                        new Intent(this, OtherActivity.class)));
            }
            ExpandableListView itemListView = drawerDialog.findViewById(R.id.drawerItemsView);
            itemListView.setAdapter(new DrawerListAdapter(this, groups, children));
            itemListView.setOnGroupClickListener(new DrawerGroupClickListener(this, isLoggedIn, groups));
            // The child listener receives otherChildren, which stays empty when logged out.
            itemListView.setOnChildClickListener(new DrawerChildClickListener(this, otherChildren));
            LinearLayout signOutLayout = drawerDialog.findViewById(R.id.signout_row);
            // INVISIBLE rather than GONE hides the row but keeps its space in the layout.
            signOutLayout.setVisibility(AppConfig.getInstance().isLoggedIn() ? LinearLayout.VISIBLE : LinearLayout.INVISIBLE);
            signOutLayout.setOnClickListener(new SignOutClickListener(this));
            TextView versionText = drawerDialog.findViewById(R.id.versionText);
            versionText.setText("v3.3.6");
            // The same home button both opens and closes the drawer.
            if (drawerDialog.isShowing()) {
                drawerDialog.dismiss();
            } else {
                drawerDialog.show();
            }
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a CampaignDetailActivity intent with the announcement number and a title resource. 6
     * gives otel_pay, 3 gives gift_pay, 88 gives petro_pay, and any other number falls back to
     * app_name. For example, createCampaignIntent(88) carries announcement 88 and title petro_pay.
     */
    public final Intent createCampaignIntent(int ann) {
        Intent intent = new Intent(this, CampaignDetailActivity.class);
        intent.putExtra("announcement", ann);
        int screenTitle = R.string.app_name;
        if (ann == 6) {
            screenTitle = R.string.otel_pay;
        } else if (ann == 3) {
            screenTitle = R.string.gift_pay;
        } else if (ann == 88) {
            screenTitle = R.string.petro_pay;
        }
        intent.putExtra("screenTitle", screenTitle);
        return intent;
    }

    /**
     * Dialog type 2 is used for success and 3 for failure.
     */
    public final void showMessageDialog(String msg, boolean success) {
        MessageDialog messageDialog = MessageDialog.newInstance(msg);
        messageDialog.type = success ? 2 : 3;
        messageDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Hides the main floating button and shows a bottom-anchored dialog whose own button has the
     * same 18%-of-width size. The dismiss listener makes the main button visible again however the
     * dialog closes.
     */
    public final void showPaymentMenu() {
        floatingButton.setVisibility(View.INVISIBLE);
        Dialog paymentMenuDialog = new Dialog(this);
        paymentMenuDialog.setContentView(R.layout.payment_menu);
        Window window = paymentMenuDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.START | Gravity.END);
        window.getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        WindowManager.LayoutParams wlayoutParams = window.getAttributes();
        wlayoutParams.gravity = Gravity.BOTTOM;
        wlayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlayoutParams.dimAmount = 1f;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // verticalMargin is a fraction of the screen height, so this lifts the window about 50
        // pixels: on a 2000-pixel-tall display it is 50 / 2000 = 0.025.
        wlayoutParams.verticalMargin = (float) 50 / (float) displayMetrics.heightPixels;
        window.setAttributes(wlayoutParams);

        View payWithQrView = paymentMenuDialog.findViewById(R.id.pay_with_qr);
        // The payment options are wired only if the layout contains them.
        if (payWithQrView != null) {
            payWithQrView.setOnClickListener(new PayWithQrClickListener(this, paymentMenuDialog));
        }
        View payWithCodeView = paymentMenuDialog.findViewById(R.id.pay_with_code);
        if (payWithCodeView != null) {
            payWithCodeView.setOnClickListener(new PayWithCodeClickListener(this, paymentMenuDialog));
        }
        FloatingActionButton floatingButtonMenu = paymentMenuDialog.findViewById(R.id.floatingActionButtonMenu);
        ViewGroup.LayoutParams layoutParams1 = floatingButtonMenu.getLayoutParams();
        layoutParams1.width = (int) (displayMetrics.widthPixels * 0.18);
        layoutParams1.height = (int) (displayMetrics.widthPixels * 0.18);
        floatingButtonMenu.setLayoutParams(layoutParams1);
        floatingButtonMenu.setCustomSize(layoutParams1.width);

        floatingButtonMenu.setOnClickListener(new PaymentMenuClickListener(paymentMenuDialog));

        paymentMenuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                floatingButton.setVisibility(View.VISIBLE);
            }
        });

        paymentMenuDialog.show();
    }

    /**
     * Maps a tab to a pager position. While logged out, only home and explore are matched, so any
     * other item, including the disabled QR tab, moves to position 0.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navItemSelectedListener
            = item -> {
        int position = 0;
        boolean isLoggedIn = AppConfig.getInstance().isLoggedIn();
        if (!isLoggedIn) {
            if (item.getItemId() == R.id.navigation_home) {
                position = 0;
            } else if (item.getItemId() == R.id.navigation_explore) {
                position = 2;
            }
        } else {
            if (item.getItemId() == R.id.navigation_home) {
                position = 0;
            } else if (item.getItemId() == R.id.navigation_qr) {
                position = 1;
            } else if (item.getItemId() == R.id.navigation_explore) {
                position = 2;
            }
        }
        viewPager.setCurrentItem(position);
        return true;
    };

    /**
     * The scroll callbacks do nothing; only onPageSelected has any effect.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }

        @Override
        public void onPageSelected(int position) {
            // Logged in, the tab with the same index is selected, and the floating button turns
            // white on the QR page (1) and light elsewhere. Logged out, a tab is selected only for
            // positions 0 to 2, and reaching explore (2) triggers the location check.
            boolean isLoggedIn = AppConfig.getInstance().isLoggedIn();
            if (isLoggedIn) {
                navView.setSelectedItemId(navItemIds[position]);
                if (position == 1) {
                    floatingButton.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.white));
                } else {
                    floatingButton.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.light));
                }
            } else {
                if (position == 0) {
                    navView.setSelectedItemId(navItemIds[0]);
                } else if (position == 1) {
                    navView.setSelectedItemId(navItemIds[1]);
                } else if (position == 2) {
                    navView.setSelectedItemId(navItemIds[2]);
                    checkLocation(MainActivity.this);
                }
            }
        }
    };

}
