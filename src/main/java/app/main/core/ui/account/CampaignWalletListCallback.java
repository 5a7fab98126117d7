/*
 * Adds no behaviour of its own: every step is inherited from WalletListCallback, working on the
 * same DepositMoneyActivity.
 */
package app.main.core.ui.account;

import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

/**
 * The wallets a campaign deposit can go to: handled as the plain wallet list is.
 */
public class CampaignWalletListCallback extends WalletListCallback {

    public CampaignWalletListCallback(DepositMoneyActivity activity) {
        super(activity);
    }
}
