/*
 * Click listener that routes a button tap to the activity's back handling.
 */
package app.common.core.ui.myaccount;

import android.app.Activity;
import android.view.View;

/**
 * A screen's own back button: leaves the screen as the system back does.
 */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any back handling the activity overrides runs as well.
        activity.onBackPressed();
    }
}
