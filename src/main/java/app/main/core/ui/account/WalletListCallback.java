/*
 * Hands the Retrofit reply that lists the user's wallets to
 * DepositMoneyActivity.onWalletListResponse.
 */
package app.main.core.ui.account;

import com.Quarelia.MetropolCard.model.PersonnelWalletListResponse;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallets money can be loaded into, handed to the deposit screen. Without an answer the
 * wallet picker keeps only its placeholder.
 */
public class WalletListCallback implements Callback<PersonnelWalletListResponse> {

    private final DepositMoneyActivity activity;

    public WalletListCallback(DepositMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PersonnelWalletListResponse> call, Response<PersonnelWalletListResponse> response) {
        // Replies with error statuses or empty bodies are forwarded too; the activity decides what
        // to keep.
        activity.onWalletListResponse(response);
    }

    /**
     * A failed request is dropped without a message or a retry.
     */
    @Override
    public void onFailure(Call<PersonnelWalletListResponse> call, Throwable t) {
    }
}
