/*
 * Robolectric tests of MainActivity that build the screen through open() against the StubBackend
 * rule and then drive its bottom navigation, pager, stored-message dialog, version-check dialog,
 * side drawer and payment menu. setUp runs before every test and stores the tutorialShowed flag
 * before any activity exists. Tests that need a session call logIn() before open() and build a
 * fresh activity, rather than reusing one built while logged out. Screens started by the activity
 * are read with next(), which takes each recorded start only once, so two calls in a row return
 * two different starts.
 */
package com.Quarelia.MetropolCard.ui.main;

import static com.Quarelia.MetropolCard.Screens.close;
import static com.Quarelia.MetropolCard.Screens.dialog;
import static com.Quarelia.MetropolCard.Screens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.Screens;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;
import com.Quarelia.MetropolCard.ui.payment.ConfirmQRSaleActivity;
import com.Quarelia.MetropolCard.ui.payment.PayWithCodeActivity;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.MapProvider;
import com.google.gson.JsonObject;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.startPicasso();
        // Stored before any activity is built in the test, so every open() starts with the
        // tutorial already marked as shown.
        AppConfig.getInstance().setBoolean(context, "tutorialShowed", true);
    }

    private MainActivity open() {
        // setup() runs create, start and resume in turn. Idling the main looper then runs the
        // posted work, so the pager, menu and dialog state are settled before the caller reads
        // them. Each call builds a new MainActivity that reads whatever is stored at that moment.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private Intent next(Activity activity) {
        // A start made from a non-activity context is recorded on the application, not on the
        // activity, so the activity queue is checked first and the application queue second. The
        // result is null when neither queue holds a start, and each start is consumed when it is
        // read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : next;
    }

    @Test
    public void pagesFollowTheNavigationAndTheMiddleOneNeedsALogin() {
        MainActivity loggedOut = open();
        // Logged out, all three pages still exist, but the second navigation item is disabled.
        // Selecting explore moves the pager to page 2, so the mapping is home 0, qr 1, explore 2.
        assertEquals(3, loggedOut.pagerAdapter.getCount());
        assertFalse(loggedOut.navView.getMenu().getItem(1).isEnabled());
        loggedOut.navView.setSelectedItemId(R.id.navigation_explore);
        assertEquals(2, loggedOut.viewPager.getCurrentItem());

        logIn();
        MainActivity main = open();
        assertTrue(main.navView.getMenu().getItem(1).isEnabled());
        // The link runs both ways: moving the pager to 1 selects navigation_qr, and selecting
        // navigation_home moves the pager back to 0.
        main.viewPager.setCurrentItem(1);
        assertEquals(R.id.navigation_qr, main.navView.getSelectedItemId());
        main.navView.setSelectedItemId(R.id.navigation_home);
        assertEquals(0, main.viewPager.getCurrentItem());

        // back asks before leaving
        main.onBackPressed();
        // Read from the latest AlertDialog, so no other dialog may be shown between the back press
        // and this check.
        assertEquals("Uygulamadan çıkmak istediğinize emin misiniz?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aStoredMessageIsShownOnceAndMayOpenTheAccountPage() {
        // logged out there is no account page to open
        AppConfig.getInstance().showResultMessage(context, "Kart kaydedildi", 2, true);
        MainActivity loggedOut = open();
        // close(loggedOut) returns the stored text. The pager stays on page 0, although the
        // message was stored with the flag set.
        assertEquals("Kart kaydedildi", close(loggedOut));
        assertEquals(0, loggedOut.viewPager.getCurrentItem());

        logIn();
        // The same stored state is written by hand: the message text, messageType 1 in the default
        // preferences file (package name plus _preferences), and the redirect flag.
        AppConfig.getInstance().setString(context, "refreshAppMessage", "Ödeme alındı.");
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putInt("messageType", 1).apply();
        AppConfig.getInstance().setBoolean(context, "redirect", true);

        MainActivity main = open();
        // The stored messageType 1 comes back as dialog type 2.
        assertEquals("Ödeme alındı.", dialog(main).getMessage());
        assertEquals(2, dialog(main).type);
        dialog(main).dismiss();
        // Idling after the dismiss lets the redirect run; with a session it moves the pager to
        // page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.viewPager.getCurrentItem());

        // A second open() shows no dialog, so the first display consumes the stored message.
        assertNull(dialog(open()));
    }

    @Test
    public void versionCheckOffersOrForcesTheUpdate() {
        // The provider is fixed before the activity starts.
        AppConfig.getInstance().mapProvider = MapProvider.GOOGLE_SERVICES;
        // Edits the first appVersions entry in place so that the backend reports latestVersion
        // 3.4.0. Because minimumVersion is not raised yet, the dialog is optional and keeps its
        // negative button visible.
        JsonObject release = Screens.serverList(backend, "appVersions").get(0).getAsJsonObject();
        release.addProperty("latestVersion", "3.4.0");
        open();
        // The version answer arrives asynchronously, so the test polls for a dialog instead of
        // idling once.
        StubBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.VISIBLE, optional.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The same answer also leaves the static halkbankCardEnabled flag true.
        assertTrue(MainActivity.halkbankCardEnabled);

        // Clears the dialogs recorded so far, so the next wait can only be satisfied by the second
        // activity's dialog.
        ShadowAlertDialog.reset();
        // With minimumVersion equal to latestVersion (both 3.4.0), the update is forced and the
        // negative button is GONE.
        release.addProperty("minimumVersion", "3.4.0");
        MainActivity main = open();
        StubBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Pressing update starts an intent whose data points at the package's details page. A new
        // dialog, not the one that was clicked, is then showing again, so the forced update cannot
        // be passed by tapping through it.
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next(main).getData().toString().contains("details?id=com.Quarelia.MetropolCard"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() == forced);
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndSignOutEndsTheSession() {
        logIn();
        MainActivity main = open();
        // android.R.id.home is the toolbar's home button. It opens the drawer, which is a Dialog
        // and so is read with ShadowDialog.
        shadowOf(main).clickMenuItem(android.R.id.home);
        Dialog drawer = ShadowDialog.getLatestDialog();
        // at the start side, three quarters of the width wide
        assertEquals(Gravity.START, drawer.getWindow().getAttributes().gravity);
        ExpandableListView entries = drawer.findViewById(R.id.drawerItemsView);

        // Flat position 0 is the first row, which opens MyCardsActivity.
        entries.performItemClick(null, 0, 0);
        assertEquals(MyCardsActivity.class.getName(), next(main).getComponent().getClassName());

        // products expand into the three campaigns
        assertTrue(entries.expandGroup(5));
        // expandGroup(5) returns true only if the group was collapsed. With groups 0 to 5 at flat
        // positions 0 to 5, position 6 is the first child of group 5, and its intent carries
        // announcement 6.
        entries.performItemClick(null, 6, 0);
        Intent campaign = next(main);
        assertEquals(CampaignDetailActivity.class.getName(), campaign.getComponent().getClassName());
        assertEquals(6, campaign.getIntExtra("announcement", 0));

        // The drawer is opened again before the sign-out row is clicked. Signing out clears
        // isLoggedIn and starts MainActivity anew.
        shadowOf(main).clickMenuItem(android.R.id.home);
        drawer.findViewById(R.id.signout_row).performClick();
        assertFalse(AppConfig.getInstance().isLoggedIn());
        assertEquals(MainActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void paymentMenuPaysByQrOrByCode() {
        logIn();
        MainActivity main = open();
        // Each click of the floating button builds a new menu dialog, so the latest dialog is read
        // again after every click.
        main.floatingButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.pay_with_code).performClick();
        assertEquals(PayWithCodeActivity.class.getName(), next(main).getComponent().getClassName());

        main.floatingButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_with_qr).performClick();
        // Read directly from the activity rather than through next(), because receiveResult must
        // be handed the same intent the scan was started with.
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanKitActivity.class.getName(), scan.getComponent().getClassName());

        // the camera reads the sale's code
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("QR-LEZZET-0001")));
        // The sale lookup goes to the backend, so the test waits using peek, which leaves the
        // intent in the queue for next() to take.
        StubBackend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent confirm = next(main);
        assertEquals(ConfirmQRSaleActivity.class.getName(), confirm.getComponent().getClassName());
        // saleDetail carries the sale that was looked up to the confirm screen.
        assertNotNull(confirm.getSerializableExtra("saleDetail"));
    }
}
