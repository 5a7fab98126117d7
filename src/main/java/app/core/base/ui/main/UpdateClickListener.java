/*
 * Sends the user to the app's store listing. It tries the store app's market scheme first and,
 * when no app handles that scheme, falls back to the web address of the same listing.
 */
package app.core.base.ui.main;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.Quarelia.MetropolCard.ui.main.MainActivity;

/**
 * "Update": opens the app's store page. A forced update shows its dialog again, so the app can't
 * be used until it is updated.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final boolean forceUpdate;
    private final String title;
    private final String message;

    public UpdateClickListener(MainActivity activity, boolean forceUpdate, String title, String message) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name is the running app's own, so both addresses point at the listing of the
        // installed build.
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        if (forceUpdate) {
            // Title and message are kept from construction so the same forced dialog can be built
            // again, and true keeps it forced every time.
            activity.showUpdateDialog(title, message, true);
        }
    }
}
