/*
 * Retry action for a card save that got no answer. Running it asks the add-card activity to insert
 * a new token transaction, and getActivity names the activity it belongs to.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.network.ResponseHandler;

/**
 * "Try again" after saving a card got no answer: starts the save over with a new token
 * transaction, since the one that failed cannot be trusted to exist.
 */
public class CardSaveDialogListener implements ResponseHandler.Retry {

    private final AddCreditCardActivity activity;

    public CardSaveDialogListener(AddCreditCardActivity activity, String failedTransactionId) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.insertTokenTransaction();
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }
}
