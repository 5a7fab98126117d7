/*
 * Callback whose reply body is already the wallet list; it hands that list unchanged to the view
 * model's balance data.
 */
package app.common.core.viewmodel;

import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the user's wallets with their balances into the view model.
 */
public class BalanceCallback extends LiveDataCallback<List<UserBalance>, List<UserBalance>> {

    public BalanceCallback(CardViewModel viewModel) {
        super(viewModel.userBalance);
    }

    @Override
    protected List<UserBalance> select(List<UserBalance> body) {
        // The body is passed on as it is, with no copy.
        return body;
    }
}
