/*
 * Uses the shared code check handling without change.
 */
package app.common.core.ui.reception;

import com.Quarelia.MetropolCard.ui.reception.RegisterConfirmActivity;

/**
 * The answer to the one-time code of a card validation (cardValidationCheckOtp).
 */
public class CardOtpCheckCallback extends CodeCheckCallback {

    public CardOtpCheckCallback(RegisterConfirmActivity activity) {
        super(activity);
    }
}
