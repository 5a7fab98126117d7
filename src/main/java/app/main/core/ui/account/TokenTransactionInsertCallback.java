/*
 * Second step of a new-card deposit: it carries the transaction id, amount and wallet id known
 * when the request was sent through to the reply. onResponse hands every reply to
 * onInnovSaleResponse with those values, and onFailure only closes the progress dialog.
 */
package app.main.core.ui.account;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the token transaction of a deposit by a new credit card, handed on with the
 * transaction, amount and wallet that the sale needs.
 */
public class TokenTransactionInsertCallback implements Callback<BaseResponse> {

    private final DepositMoneyActivity activity;
    /**
     * Captured when the token transaction is sent; the fields are final, so the sale receives the
     * values of that moment even if the screen changes later.
     */
    private final String transactionId;
    private final String amount;
    private final String walletId;

    public TokenTransactionInsertCallback(DepositMoneyActivity activity, String transactionId, String amount, String walletId) {
        this.activity = activity;
        this.transactionId = transactionId;
        this.amount = amount;
        this.walletId = walletId;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The reply goes to onInnovSaleResponse rather than onDepositResponse, together with the
        // three captured values.
        activity.onInnovSaleResponse(response, transactionId, amount, walletId);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // On failure the chain stops here and the sale step is never reached.
        activity.progress.dialog.dismiss();
    }
}
