/*
 * Observer for the transaction list: each delivery builds a new adapter, puts it into the recycler
 * view and swaps the progress bar for the list.
 */
package app.common.core.ui.myaccount;

import android.view.View;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.adapter.TransactionHistoryAdapter;
import com.Quarelia.MetropolCard.model.PaymentInfo;
import com.Quarelia.MetropolCard.ui.myaccount.TransactionHistoryActivity;

import java.util.List;

/**
 * Lists the user's transactions once they have loaded, in place of the progress bar.
 */
public class TransactionsObserver implements Observer<List<PaymentInfo>> {

    private final TransactionHistoryActivity activity;

    public TransactionsObserver(TransactionHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<PaymentInfo> payments) {
        TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(activity, payments);
        // Row clicks go to the activity.
        adapter.clickListener = activity;
        activity.recyclerView.setAdapter(adapter);
        // The list is shown and the progress bar hidden on every delivery, even when it holds no
        // transactions.
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
