package com.Quarelia.MetropolCard.ui.myaccount;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.TransactionHistoryAdapter;
import com.Quarelia.MetropolCard.model.TransactionHistoryBody;

import d.b.c.j_2;
import d.b.c.x;
import d.h.b.f_2;
import d.o.o;

import app.common.core.api.ApiClient;
import app.common.core.api.ApiService;
import app.common.core.ui.myaccount.TransactionsObserver;
import app.common.core.viewmodel.CardViewModel;
import app.common.core.viewmodel.TransactionsCallback;

/**
 * Shows the transaction history held in CardViewModel.
 */
public class TransactionHistoryActivity extends j_2 implements TransactionHistoryAdapter.TransactionClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        if (s() != null) {
            ((x) s()).g.l(true);
            s().c(true);
        }
        ButterKnife.bind(this, getWindow().getDecorView());

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        recyclerView.setItemAnimator(new d.r.b.c_2());

        CardViewModel cardViewModel = f_2.L(this).a(CardViewModel.class);

        // The history is requested only once per view model
        if (cardViewModel.transactions == null) {
            // Assigned before the request, so a later activity with the same view model only
            // observes the stored result. "10" is passed as-is to TransactionHistoryBody.
            cardViewModel.transactions = new o<>();
            ApiClient.getRetrofit(cardViewModel.context).b(ApiService.class).getTransactionHistory(new TransactionHistoryBody("10")).Y(new TransactionsCallback(cardViewModel));
        }

        // Observed on every create, whether or not the request was sent just now.
        cardViewModel.transactions.d(this, new TransactionsObserver(this));

        setTitle(R.string.drawer_history);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        f_4.b();
        return super.onOptionsItemSelected(item);
    }
}
