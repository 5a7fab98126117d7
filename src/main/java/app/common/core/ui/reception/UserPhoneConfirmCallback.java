package app.common.core.ui.reception;

import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;

/**
 * The answer to the code that confirms a new phone number (userPhoneConfirm).
 */
public class UserPhoneConfirmCallback extends CodeCheckCallback {

    public UserPhoneConfirmCallback(RegisterConfirmActivity activity) {
        super(activity);
    }
}
