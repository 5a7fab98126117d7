/*
 * Callback that takes the payment list out of the transaction history reply and hands it to the
 * view model's transactions data.
 */
package app.common.core.viewmodel;

import com.Quarelia.MetropolCard.model.PaymentInfo;
import com.Quarelia.MetropolCard.model.TransactionHistory;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the user's transactions into the view model.
 */
public class TransactionsCallback extends LiveDataCallback<TransactionHistory, List<PaymentInfo>> {

    public TransactionsCallback(CardViewModel viewModel) {
        super(viewModel.transactions);
    }

    @Override
    protected List<PaymentInfo> select(TransactionHistory body) {
        // Only the payment list is passed on; the rest of the reply is dropped.
        return body.getPaymentInfo();
    }
}
