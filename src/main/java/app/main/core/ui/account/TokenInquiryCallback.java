/*
 * Forwards the saved-card token inquiry reply to DepositMoneyActivity.onTokenInquiryResponse,
 * where the card picker is filled.
 */
package app.main.core.ui.account;

import com.Quarelia.MetropolCard.model.TokenInquiryResponse;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's saved credit cards, handed to the deposit screen's card picker. Without an answer
 * only "new credit card" can be chosen.
 */
public class TokenInquiryCallback implements Callback<TokenInquiryResponse> {

    private final DepositMoneyActivity activity;

    public TokenInquiryCallback(DepositMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TokenInquiryResponse> call, Response<TokenInquiryResponse> response) {
        // Error statuses and a null body are forwarded as well, so the activity must check the
        // reply before reading cards from it.
        activity.onTokenInquiryResponse(response);
    }

    /**
     * A failure shows no message and closes no progress dialog, unlike the deposit callbacks.
     */
    @Override
    public void onFailure(Call<TokenInquiryResponse> call, Throwable t) {
    }
}
