/*
 * Click handler on the personal information screen that starts ChangeInformationActivity as a new
 * screen, with the screen type set to change_password.
 */
package shared.app.core.ui.account;

import android.content.Intent;
import android.view.View;

import com.Quarelia.MetropolCard.ui.global.ChangeInformationActivity;
import com.Quarelia.MetropolCard.ui.myaccount.PersonalInformationActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * Opens the password form.
 */
public class ChangePasswordClickListener implements View.OnClickListener {

    private final PersonalInformationActivity activity;

    public ChangePasswordClickListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeInformationActivity.class);
        // The screen type travels under the "screenType" key; a key spelled differently would
        // reach the started screen as no extra at all.
        intent.putExtra("screenType", AppConfig.ScreenType.change_password);
        activity.startActivity(intent);
    }
}
