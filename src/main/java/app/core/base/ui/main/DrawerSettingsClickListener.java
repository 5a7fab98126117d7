/*
 * Closes the drawer, then starts PersonalInformationActivity from the main activity. The drawer is
 * dismissed first so that it is not still open when the user returns to the main screen.
 */
package app.core.base.ui.main;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.ui.myaccount.PersonalInformationActivity;

/**
 * The drawer's settings icon opens the user's settings (personal information).
 */
public class DrawerSettingsClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public DrawerSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerDialog.dismiss();
        activity.startActivity(new Intent(activity, PersonalInformationActivity.class));
    }
}
