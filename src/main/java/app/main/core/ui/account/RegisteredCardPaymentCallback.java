/*
 * Reuses InnovSaleCallback's handling for saved-card payments, so both deposit paths end in the
 * same activity handler and the same dialog dismissal.
 */
package app.main.core.ui.account;

import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

/**
 * The final answer to a deposit from a saved credit card: handled as the sale's answer is. The
 * payment's values are already on the server; only the screen is needed here.
 */
public class RegisteredCardPaymentCallback extends InnovSaleCallback {

    /**
     * Only the activity reaches the superclass; the four other arguments are not stored.
     */
    public RegisteredCardPaymentCallback(DepositMoneyActivity activity, String uniqueId, String amount, String cardId, String walletId) {
        super(activity);
    }
}
