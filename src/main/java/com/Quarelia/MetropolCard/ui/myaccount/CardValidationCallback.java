/*
 * Receives the reply to a card validation request and also serves as its own retry action. A reply
 * with a body goes to the card form together with the request body it answered. Any other outcome
 * registers this object as the retry action of a new ResponseHandler. Running it sends a clone of
 * the original call, with this same callback.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import androidx.fragment.app.FragmentActivity;

import com.Quarelia.MetropolCard.model.CardValidationBody;
import com.Quarelia.MetropolCard.model.CardValidationSentOtpResponse;
import com.Quarelia.MetropolCard.network.ResponseHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a card sent for validation, handed to the card form with the card it was sent
 * for. Without an answer the error offers to send the same request again (a clone: a call runs
 * only once).
 */
public class CardValidationCallback implements Callback<CardValidationSentOtpResponse>, ResponseHandler.Retry {

    private final CreditCardInputActivity activity;
    private final CardValidationBody body;
    private final Call<CardValidationSentOtpResponse> call;

    public CardValidationCallback(CreditCardInputActivity activity, CardValidationBody body, Call<CardValidationSentOtpResponse> call) {
        this.activity = activity;
        this.body = body;
        this.call = call;
    }

    @Override
    public void onResponse(Call<CardValidationSentOtpResponse> call, Response<CardValidationSentOtpResponse> response) {
        // Any reply with a body is handed on, whatever its HTTP status. Retrofit gives no body for
        // an unsuccessful status, so those replies take the failure path.
        if (response.body() != null) {
            activity.handleCardValidationResponse(response, body);
        } else {
            // Passes a null Throwable; onFailure does not read it.
            onFailure(call, null);
        }
    }

    @Override
    public void onFailure(Call<CardValidationSentOtpResponse> call, Throwable t) {
        new ResponseHandler(activity.getApplication()).retryAction = this;
    }

    @Override
    public void run() {
        // Because this callback is reused, a retried request that fails again offers another
        // retry, and the kept body still matches it.
        call.clone().enqueue(this);
    }

    @Override
    public FragmentActivity getActivity() {
        return activity;
    }
}
