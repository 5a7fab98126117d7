/*
 * Click listener that stores a flag in the app's preferences through AppConfig and then closes the
 * tutorial.
 */
package app.common.core.ui.reception;

import android.view.View;

import com.Quarelia.MetropolCard.ui.reception.TutorialActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * The tutorial's start button: remembers that the tutorial was shown, so the home screen does not
 * open it again, and closes it.
 */
public class StartToUseClickListener implements View.OnClickListener {

    private final TutorialActivity activity;

    public StartToUseClickListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The key must match the one read when deciding to show the tutorial; it is written before
        // finish.
        AppConfig.getInstance().setBoolean(activity, "tutorialShowed", true);
        activity.finish();
    }
}
