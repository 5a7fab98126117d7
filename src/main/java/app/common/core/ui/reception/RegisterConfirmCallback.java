/*
 * Uses the shared code check handling without change.
 */
package app.common.core.ui.reception;

import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;

/**
 * The answer to a new member's SMS code (registerConfirm).
 */
public class RegisterConfirmCallback extends CodeCheckCallback {

    public RegisterConfirmCallback(RegisterConfirmActivity activity) {
        super(activity);
    }
}
