/*
 * Covers the QR scanner screen. With camera permission granted through Robolectric's application
 * shadow, a decoded string is sent to the stub backend. The reply either starts the confirmation
 * screen, with the sale detail and the sale type as extras, or shows an error dialog that resumes
 * scanning when it is closed. Without the permission, a separate layout is shown until the
 * permission is granted and its button is tapped.
 */
package com.Quarelia.MetropolCard.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.SaleDetail;
import com.Quarelia.MetropolCard.model.User;
import com.Quarelia.MetropolCard.util.AppConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadQRCodeActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Before
    public void logIn() {
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
    }

    private static void grantCamera() {
        // Granting before the activity is built matters, since setup() already decides between
        // scanner and permission layout; the third test skips this to reach the permission layout.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void aScannedSaleOpensItsConfirmation() {
        grantCamera();
        ReadQRCodeActivity activity = Robolectric.buildActivity(ReadQRCodeActivity.class).setup().get();

        // Feeds the decoder a string directly, bypassing the camera.
        activity.codeScanner.decode("QR-LEZZET-0001");
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it.
        StubBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmQRSaleActivity.class.getName(), started.getComponent().getClassName());
        SaleDetail sale = (SaleDetail) started.getSerializableExtra("saleDetail");
        assertEquals("Lezzet Dürüm", sale.getProductName());
        assertEquals(42.5, sale.getTransactionAmount(), 0.001);
        assertEquals("1", started.getStringExtra("saleType"));
        // The loader must be closed once the screen has handed the sale off.
        assertFalse(activity.loader.dialog.isShowing());
    }

    @Test
    public void anUnknownCodeShowsTheServersMessageAndClosingItScansAgain() {
        grantCamera();
        ReadQRCodeActivity activity = Robolectric.buildActivity(ReadQRCodeActivity.class).setup().get();

        activity.codeScanner.decode("QR-YOK");
        // The loader is itself a dialog, so the wait ignores it and stops only when a different
        // dialog becomes the latest.
        StubBackend.await(() -> ShadowDialog.getLatestDialog() != activity.loader.dialog
                && ShadowDialog.getLatestDialog() != null);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Geçersiz QR kod.", ((TextView) result.findViewById(R.id.textView)).getText().toString());
        // Scanning stays paused while the error is on screen, and closing the dialog restarts the
        // preview.
        assertFalse(activity.codeScanner.isPreviewActive());
        result.findViewById(R.id.closeImageView).performClick();
        assertTrue(activity.codeScanner.isPreviewActive());
    }

    @Test
    public void withoutTheCameraThePermissionButtonAsksAgainAndThenScans() {
        ReadQRCodeActivity activity = Robolectric.buildActivity(ReadQRCodeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.permissionLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.scannerView.getVisibility());
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // A denial is reported with request code 101; the screen must not ask again on its own, so
        // the last request is still the same object.
        activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());

        grantCamera();
        // With the permission now granted, the button switches to the scanner instead of asking
        // again.
        activity.findViewById(R.id.camera_permission_button).performClick();

        assertEquals(View.VISIBLE, activity.scannerView.getVisibility());
        assertEquals(View.INVISIBLE, activity.permissionLayout.getVisibility());
        assertTrue(activity.codeScanner.isPreviewActive());
    }
}
