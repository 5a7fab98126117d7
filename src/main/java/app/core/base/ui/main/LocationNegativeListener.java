/*
 * Only dismisses the dialog. The device's location setting is left unchanged, and any dismiss
 * listener set on the dialog still runs.
 */
package app.core.base.ui.main;

import android.content.DialogInterface;

import com.Quarelia.MetropolCard.ui.main.MainActivity;

/**
 * "No" on the location prompt: closes it.
 */
public class LocationNegativeListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public LocationNegativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
