/*
 * Signs the user out from the drawer: it closes the drawer, has AppConfig end the session, then
 * runs MainScreenRedirect with the main activity.
 */
package app.core.base.ui.main;

import android.view.View;

import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

import app.card.core.util.MainScreenRedirect;

/**
 * Sign out: ends the session and builds the main screen again, logged out.
 */
public class SignOutClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public SignOutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerDialog.dismiss();
        // Logout comes before the redirect so that the rebuilt screen reads the logged-out state.
        AppConfig.getInstance().logout(activity);
        new MainScreenRedirect(activity).run();
    }
}
