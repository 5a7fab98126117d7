/*
 * Handles the payment service's reply to saving a card by comparing its response code with
 * APPROVED. In every outcome the add-card activity's loading dialog closes first. An approved
 * reply hands its message to AppConfig, which sends the user to the main screen. Any other code
 * shows the message here in an error dialog. With no body or no reply, a CardSaveDialogListener is
 * set as the retry, and running it starts the save over.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import com.Quarelia.MetropolCard.model.RegisterTransactionResponse;
import com.Quarelia.MetropolCard.network.ResponseHandler;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.util.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payment service's answer to saving a card. Response code "00" means the card is saved: the
 * message is shown on the main screen. Any other code shows the message here as an error; no
 * answer offers to start the save over.
 */
public class RegisterTransactionCallback implements Callback<RegisterTransactionResponse> {

    static final String APPROVED = "00";

    private final AddCreditCardActivity activity;

    public RegisterTransactionCallback(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RegisterTransactionResponse> call, Response<RegisterTransactionResponse> response) {
        // Dismissed before anything else so that the loading dialog closes whatever the outcome.
        activity.loadingDialog().dialog.dismiss();
        RegisterTransactionResponse body = response.body();
        // A null body, as an unsuccessful HTTP status gives, is treated like no answer.
        if (body == null) {
            onFailure(call, null);
        } else if (APPROVED.equals(body.getResponseCode())) {
            // Type 2 shows the message as a success on the main screen; redirect is false.
            AppConfig.getInstance().showResultMessage(activity, body.getResponseMessage(), 2, false);
        } else {
            // Shows the service's own message in a type 3 dialog on this activity, which stays
            // open.
            MessageDialog.newInstance(body.getResponseMessage(), 3).show(activity.getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onFailure(Call<RegisterTransactionResponse> call, Throwable t) {
        activity.loadingDialog().dialog.dismiss();
        // The retry starts the save over; null is passed as the failed transaction id.
        new ResponseHandler(activity.getApplication()).retryAction = new CardSaveDialogListener(activity, null);
    }
}
