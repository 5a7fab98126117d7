/*
 * Shows the user's transaction history in a list backed by CardViewModel.transactions. onCreate
 * binds the views and sets up the RecyclerView. It sends the history request only when the view
 * model has no LiveData yet, then observes that LiveData through a TransactionsObserver that holds
 * this activity.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.TransactionHistoryAdapter;
import com.Quarelia.MetropolCard.model.TransactionHistoryBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import app.common.core.ui.myaccount.TransactionsObserver;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import app.common.core.viewmodel.TransactionsCallback;

public class TransactionHistoryActivity extends AppCompatActivity implements TransactionHistoryAdapter.TransactionClickListener {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding follows setContentView and comes before the RecyclerView setup, which needs the
        // bound field.
        ButterKnife.bind(this, getWindow().getDecorView());

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        CardViewModel cardViewModel = ViewModelProviders.of(this).get(CardViewModel.class);

        // The history is requested only once per view model
        if (cardViewModel.transactions == null) {
            cardViewModel.transactions = new MutableLiveData<>();
            // The string "10" goes unchanged into TransactionHistoryBody; the LiveData is created
            // before the request is enqueued and before observe below, so neither step finds a
            // null field.
            ApiClient.getClient().create(ApiService.class).getTransactionHistory(new TransactionHistoryBody("10")).enqueue(new TransactionsCallback(cardViewModel));
        }

        // The view model survives configuration changes, so a recreated activity re-attaches to
        // the same LiveData without a new request.
        cardViewModel.transactions.observe(this, new TransactionsObserver(this));

        setTitle(R.string.drawer_history);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
