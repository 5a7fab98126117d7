/*
 * Retrofit callback for the card list request. A reply with a body goes to the activity; both a
 * reply without a body and a failed request only close the loader.
 */
package app.common.core.ui.myaccount;

import com.Quarelia.MetropolCard.model.TokenInquiryResponse;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's saved credit cards, handed to the cards screen. Without an answer its loader is
 * closed and the list stays empty.
 */
public class CardsLoadedCallback implements Callback<TokenInquiryResponse> {

    private final MyCardsActivity activity;

    public CardsLoadedCallback(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TokenInquiryResponse> call, Response<TokenInquiryResponse> response) {
        if (response.body() != null) {
            // The whole reply is passed, not just its body.
            activity.onCardsLoaded(response);
        } else {
            // The loader cannot be cancelled by the user, so this path must close it.
            activity.loader.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<TokenInquiryResponse> call, Throwable t) {
        activity.loader.dialog.dismiss();
    }
}
