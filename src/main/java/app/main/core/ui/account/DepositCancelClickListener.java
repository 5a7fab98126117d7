/*
 * Dismisses the dialog without touching the deposit screen, so no request is sent and the entered
 * amount and chosen card stay as they are.
 */
package app.main.core.ui.account;

import android.content.DialogInterface;

import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

/**
 * "No" on the deposit question: closes it; nothing is charged.
 */
public class DepositCancelClickListener implements DialogInterface.OnClickListener {

    public DepositCancelClickListener(DepositMoneyActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
