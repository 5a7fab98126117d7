/*
 * Starts the system screen for Settings.ACTION_LOCATION_SOURCE_SETTINGS from the main activity.
 * The intent carries no data, and unlike the negative listener this one does not call dismiss
 * itself.
 */
package app.core.base.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.Quarelia.MetropolCard.ui.main.MainActivity;

/**
 * "Yes" on the location prompt: opens the device's location settings.
 */
public class LocationPositiveListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public LocationPositiveListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
