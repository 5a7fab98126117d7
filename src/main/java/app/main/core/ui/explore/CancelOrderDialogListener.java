/*
 * Negative-button handler for the order dialog.
 */
package app.main.core.ui.explore;

import android.content.DialogInterface;

import com.Quarelia.MetropolCard.ui.explore.ExploreFragment;

/**
 * Closes the order dialog; the explore page stays as it was.
 */
public class CancelOrderDialogListener implements DialogInterface.OnClickListener {

    /**
     * The fragment is accepted but not used; dismissing needs only the DialogInterface.
     */
    public CancelOrderDialogListener(ExploreFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
