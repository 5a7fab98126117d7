/*
 * Reacts to a message dialog closing. When it was built with redirect set and the user is still
 * logged in, the main pager moves to position 1, the account page.
 */
package app.core.base.ui.main;

import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.main.MainActivity;
import com.Quarelia.MetropolCard.util.AppConfig;

/**
 * Closing a stored message (e.g. a payment's result) that asks for a redirect shows the account
 * page with the balances, which only a logged-in user has.
 */
public class MessageDialogCallback implements MessageDialog.Listener {

    private final MainActivity activity;
    private final boolean redirect;

    public MessageDialogCallback(MainActivity activity, boolean redirect) {
        this.activity = activity;
        this.redirect = redirect;
    }

    @Override
    public void onClose() {
        // Login is checked at close time, so a session that ended while the message was shown
        // leaves the current page in place.
        if (redirect && AppConfig.getInstance().isLoggedIn()) {
            activity.viewPager.setCurrentItem(1);
        }
    }
}
