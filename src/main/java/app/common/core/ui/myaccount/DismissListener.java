/*
 * Dismiss listener for the shuttle result dialog; it resets the activity's scan flag and runs its
 * resume code again.
 */
package app.common.core.ui.myaccount;

import android.app.Dialog;
import android.content.DialogInterface;

import com.Quarelia.MetropolCard.ui.myaccount.ShuttleUsageActivity;

/**
 * However the shuttle result dialog closes, the request is over and scanning resumes.
 */
public class DismissListener implements DialogInterface.OnDismissListener {

    private final ShuttleUsageActivity activity;

    public DismissListener(ShuttleUsageActivity activity, Dialog dialog) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The flag is cleared before onResume runs, so onResume sees no scan in progress.
        activity.scanInProgress = false;
        activity.onResume();
    }
}
