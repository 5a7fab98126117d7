/*
 * Clears the main activity's locationDialogShown flag on any dismissal: a button, back, or a touch
 * outside. The flag therefore covers only a prompt that is actually on screen.
 */
package app.core.base.ui.main;

import android.content.DialogInterface;

import com.Quarelia.MetropolCard.ui.main.MainActivity;

/**
 * Once the location prompt is closed, a later visit to the explore page may show it again.
 */
public class LocationDismissListener implements DialogInterface.OnDismissListener {

    private final MainActivity activity;

    public LocationDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.locationDialogShown = false;
    }
}
