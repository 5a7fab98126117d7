/*
 * Observer of the view model's card deletions; each value pairs a delete reply with the list
 * position of the deleted card.
 */
package app.common.core.ui.myaccount;

import android.util.Pair;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.ui.myaccount.MyCardsActivity;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;

import retrofit2.Response;

/**
 * Hands each card deletion's reply, with the position of the deleted card, to the cards screen.
 */
public class CardDeletedObserver implements Observer<Pair<Response<BaseResponse>, Integer>> {

    private final MyCardsActivity activity;

    public CardDeletedObserver(MyCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Pair<Response<BaseResponse>, Integer> deletion) {
        // each deletion is handed on once, so a cards screen built again later does not repeat it
        if (deletion != null) {
            // Setting null notifies this observer again, and the null check above makes that
            // delivery do nothing.
            ViewModelProviders.of(activity).get(CardViewModel.class).cardDeletions().setValue(null);
            // The activity receives the reply and the position together, so it can change the list
            // at that position.
            activity.onCardDeleted(deletion.first, deletion.second);
        }
    }
}
