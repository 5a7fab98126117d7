/*
 * Starts a deposit with a saved card. The dialog click shows the progress, makes a new transaction
 * id and sends the token transaction insert. The reply comes back to this same object, which hands
 * it to the deposit screen together with the id and the values given at construction. onClick must
 * run before onResponse, because it sets the uniqueId that is passed on.
 */
package app.main.core.ui.account;

import android.content.DialogInterface;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.TokenTransactionInsertBody;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.myaccount.DepositMoneyActivity;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Yes" on the deposit question for a saved card: opens the deposit's token transaction under a
 * new unique id; its answer goes to the screen with the id, amount, card and wallet, which then
 * pays with the card.
 */
public class DepositConfirmClickListener implements DialogInterface.OnClickListener, Callback<BaseResponse> {

    private final DepositMoneyActivity activity;
    private final String amount;
    private final String cardId;
    private final String walletId;
    private String uniqueId;

    public DepositConfirmClickListener(DepositMoneyActivity activity, String amount, String cardId, String walletId) {
        this.activity = activity;
        this.amount = amount;
        this.cardId = cardId;
        this.walletId = walletId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progress.show();
        // A random UUID with its hyphens removed gives a 32-character hex string. A new one is
        // made on every click, so a second tap sends a different id.
        uniqueId = UUID.randomUUID().toString().replaceAll("-", "");
        // announcementId, campaignOptionId and isCampaign are read from the activity at click time
        // rather than kept here.
        ApiClient.getClient().create(ApiService.class).insertTokenTransaction(new TokenTransactionInsertBody(uniqueId, 2, amount, walletId,
                activity.announcementId, activity.campaignOptionId, activity.isCampaign)).enqueue(this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The response is passed on unchecked, with or without a body, and the progress is not
        // closed here.
        activity.onRegisteredCardPaymentResponse(response, uniqueId, amount, cardId, walletId);
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // On failure only the progress closes. Nothing is retried and the deposit screen is not
        // told.
        activity.progress.dialog.dismiss();
    }
}
