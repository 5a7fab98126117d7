/*
 * Puts the payment menu behind the login state. That state is read from AppConfig on every tap,
 * not at construction, so a login or logout after the listener is set takes effect at once.
 */
package app.core.base.ui.main;

import android.view.View;

import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * The main button opens the payment menu for a logged-in user; logged out it stays faded and
 * does nothing.
 */
public class FloatingButtonClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public FloatingButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.getInstance().isLoggedIn()) {
            activity.showPaymentMenu();
        }
    }
}
