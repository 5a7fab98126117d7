/*
 * Robolectric tests for the shuttle check-in scanner. The user is set straight into the AppConfig
 * singleton and camera permission is granted before the build, so the scanner can start without a
 * real login or prompt. scan() feeds text to the scanner as a read code and waits until a dialog
 * other than the loader's appears. The tests then check that the scan stays blocked while the
 * result shows and resumes once it is closed. The last test denies the camera and checks that the
 * screen does not ask again at once.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.StubBackend;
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
public class ShuttleUsageActivityTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private ShuttleUsageActivity activity;

    @Before
    public void open() {
        // Setting the user directly skips the login round-trip; the fields are positional values
        // of the User constructor.
        AppConfig.getInstance().user = new User("t", "1001", "6501000011112222", "1234", "1");
        // Permission is granted before the build, because the screen checks it while being
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(ShuttleUsageActivity.class).setup().get();
    }

    private Dialog scan(String text) {
        // decode takes the text as if the camera had read it, so no image is involved.
        activity.codeScanner.decode(text);
        // The loader shows first. The result counts as shown only when the latest dialog is no
        // longer the loader's, and by then the loader must be hidden.
        StubBackend.await(() -> ShadowDialog.getLatestDialog() != activity.loader.dialog);
        assertFalse(activity.loader.dialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void aScannedReadPointIsCheckedInAndClosingTheResultScansAgain() {
        Dialog result = scan("SERVIS-KADIKOY-01");

        assertEquals("Kadıköy servis durağı girişiniz kaydedildi.", message(result));
        // While the result is open, scanInProgress stays true and the preview is stopped, so a
        // second read cannot start a request.
        assertTrue(activity.scanInProgress);
        assertFalse(activity.codeScanner.isPreviewActive());

        result.findViewById(R.id.closeImageView).performClick();
        // Closing clears the flag after posted work runs, so the test waits rather than asserting
        // at once; only then is the preview running again.
        StubBackend.await(() -> !activity.scanInProgress);
        assertTrue(activity.codeScanner.isPreviewActive());
    }

    @Test
    public void anUnknownReadPointShowsTheErrorAndItsIconScansAgain() {
        Dialog result = scan("SERVIS-YOK");

        assertEquals("Geçersiz servis noktası.", message(result));
        // On the error dialog, the icon restarts scanning just as the close button does.
        result.findViewById(R.id.iconImageView).performClick();
        StubBackend.await(() -> activity.codeScanner.isPreviewActive());
    }

    @Test
    public void aDeniedCameraIsNotAskedForAgainAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // The build checks the permission again, finds it denied, and requests it; that request is
        // captured next.
        activity = Robolectric.buildActivity(ShuttleUsageActivity.class).setup().get();
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Request code 101 with a denied result is delivered as the system would after the prompt.
        activity.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object means the denial did not trigger a new prompt; the screen shows
        // its permission layout instead.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(View.VISIBLE, activity.cameraPermissionLayout.getVisibility());
    }
}
