/*
 * Click listener that closes the dialog it was built with; the activity argument is not kept.
 */
package app.common.core.ui.myaccount;

import android.app.Dialog;
import android.view.View;

import com.Quarelia.MetropolCard.ui.myaccount.ShuttleUsageActivity;

/**
 * The close and status icons of the shuttle result dialog: close it; its DismissListener then
 * resumes scanning.
 */
public class CloseClickListener implements View.OnClickListener {

    private final Dialog dialog;

    public CloseClickListener(ShuttleUsageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closing here fires the dialog's dismiss listener, the same as any other way the dialog
        // closes.
        dialog.dismiss();
    }
}
