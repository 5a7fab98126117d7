/*
 * Closes the main activity's drawer dialog when the close view is tapped. The dialog is read from
 * the activity at click time.
 */
package app.core.base.ui.main;

import android.view.View;

import com.Quarelia.MetropolCard.ui.main.MainActivity;

/**
 * The drawer's close icon.
 */
public class DrawerCloseClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public DrawerCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerDialog.dismiss();
    }
}
