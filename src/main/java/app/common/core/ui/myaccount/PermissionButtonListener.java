/*
 * Click listener shared by two scanner screens; each constructor binds the screen's permission
 * check as a Runnable, so the click works the same for both.
 */
package app.common.core.ui.myaccount;

import android.view.View;

import com.Quarelia.MetropolCard.ui.myaccount.ShuttleUsageActivity;
import com.Quarelia.MetropolCard.ui.payment.ReadQRCodeActivity;

/**
 * The "give camera permission" button of a scanner screen: checks the permission again, which asks
 * for it while it is missing and starts scanning once it is held.
 */
public class PermissionButtonListener implements View.OnClickListener {

    private final Runnable checkCameraPermission;

    public PermissionButtonListener(ShuttleUsageActivity activity) {
        // The method reference is bound to this activity when the listener is made.
        checkCameraPermission = activity::checkCameraPermission;
    }

    public PermissionButtonListener(ReadQRCodeActivity activity) {
        checkCameraPermission = activity::checkCameraPermission;
    }

    @Override
    public void onClick(View view) {
        // Runs the permission check of whichever screen built this listener.
        checkCameraPermission.run();
    }
}
