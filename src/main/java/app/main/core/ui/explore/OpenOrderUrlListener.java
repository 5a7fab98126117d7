/*
 * Positive-button handler that passes the stored URL to the system as an ACTION_VIEW intent.
 */
package app.main.core.ui.explore;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.Quarelia.MetropolCard.ui.explore.ExploreFragment;

/**
 * Opens the merchant's order site once the user agrees to leave the app.
 */
public class OpenOrderUrlListener implements DialogInterface.OnClickListener {

    private final ExploreFragment fragment;
    private final String url;

    public OpenOrderUrlListener(ExploreFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uri.parse does not validate the text, and startActivity throws ActivityNotFoundException
        // if no app can handle the intent.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
