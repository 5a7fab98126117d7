/*
 * Deletes a saved card in two steps on one object. The dialog click shows the loader, looks up the
 * CardViewModel and sends the delete request for the card's id. The same object, as the Retrofit
 * callback, then passes a reply that has a body on to the view model. onClick must run before any
 * response arrives, because it sets the view model that onResponse uses.
 */
package app.core.base.ui.myaccount;

import android.content.DialogInterface;
import android.util.Pair;

import androidx.lifecycle.ViewModelProviders;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.TokenDeleteBody;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Yes" on the delete question: asks the server to delete the card at the position and posts the
 * reply, with that position, to the view model's card deletions. Without an answer the loader is
 * closed and the card stays.
 */
public class DeleteCardClickListener implements DialogInterface.OnClickListener, Callback<BaseResponse> {

    private final MyCardsActivity activity;
    private final int position;
    private CardViewModel viewModel;

    public DeleteCardClickListener(MyCardsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.loader.show();
        viewModel = ViewModelProviders.of(activity).get(CardViewModel.class);
        // position indexes creditCards as it stood when the dialog was built, so it must still
        // point at the same card when the user confirms.
        viewModel.apiService.tokenDelete(new TokenDeleteBody(activity.creditCards.get(position).getCardId())).enqueue(this);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.body() != null) {
            // The pair carries both the full response and the position, so an observer learns
            // which card the reply is about. The loader stays shown on this path.
            viewModel.cardDeletions().setValue(new Pair<>(response, position));
        } else {
            // A reply without a body, such as an HTTP error, only closes the loader, and the list
            // keeps the card.
            activity.loader.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        activity.loader.dialog.dismiss();
    }
}
