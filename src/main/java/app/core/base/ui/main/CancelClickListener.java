/*
 * Dismisses whatever dialog it is attached to. It holds no state, so the one shared instance can
 * serve every dialog.
 */
package app.core.base.ui.main;

import android.content.DialogInterface;

/**
 * "Cancel" on an optional update: closes the dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
