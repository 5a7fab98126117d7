/*
 * Wraps a dialog with only a spinner; show opens it, and the dialog field is public so callbacks
 * can dismiss it.
 */
package app.common.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A progress spinner over the screen while a request runs; callers dismiss its dialog.
 */
public class Loader {

    public Dialog dialog;

    public Loader(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        // The user cannot close it with back or a tap outside, so the code must dismiss it.
        dialog.setCancelable(false);
        // The transparent background leaves only the spinner visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        dialog.show();
    }
}
