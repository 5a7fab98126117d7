/*
 * Shows the user's wallet: a balance area fed by a view-model LiveData, a collapsible card list,
 * and a credit-card list filled from a token inquiry request. onCreate binds the views, wires the
 * click listeners, requests the balance only when the view model has none yet, and shows the
 * loader before sending the card request. onCardsLoaded builds the adapter over the creditCards
 * list, and onCardDeleted removes an entry from that list. Both handlers close the loader.
 * onCardsLoaded must run before onCardDeleted, since the adapter is null until then.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.MyCardsAdapter;
import com.Quarelia.MetropolCard.adapter.MyCreditCardsAdapter;
import com.Quarelia.MetropolCard.model.BaseResponse;
import com.Quarelia.MetropolCard.model.CreditCards;
import com.Quarelia.MetropolCard.model.TokenInquiryResponse;
import com.Quarelia.MetropolCard.model.UserBalanceBody;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.util.AppConfig;
import app.common.core.util.Loader;
import com.Quarelia.MetropolCard.ui.myaccount.BalanceObserver;
import app.common.core.ui.myaccount.CardDeletedObserver;
import app.common.core.ui.myaccount.CardsLoadedCallback;
import app.common.core.ui.myaccount.AddCardListener;
import app.common.core.viewmodel.BalanceCallback;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyCardsActivity extends AppCompatActivity implements MyCardsAdapter.MyCardsClickListener, View.OnClickListener, MyCreditCardsAdapter.MyCreditCardsClickListener {

    @BindView(R.id.userBalanceViewPager)
    public ViewPager viewPager;

    @BindView(R.id.userBalance)
    public LinearLayout userBalance;

    @BindView(R.id.myCardsLinearLayout)
    public LinearLayout myCardsLinearLayout;

    @BindView(R.id.cardNumberTextView)
    public TextView cardNumberTextView;

    @BindView(R.id.arrowImageView)
    public ImageView arrowImageView;

    @BindView(R.id.depositImageView)
    public ImageView depositImageView;

    @BindView(R.id.myCardsRecyclerView)
    public RecyclerView myCardsRecyclerView;

    @BindView(R.id.myCreditCardsLinearLayout)
    public LinearLayout myCreditCardsLinearLayout;

    @BindView(R.id.addImageView)
    public ImageView addImageView;

    /**
     * Shown in onCreate before the card request; both response handlers close it through its
     * dialog field, whatever the result.
     */
    public Loader loader;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ApiService apiService;

    /**
     * Backing list for the credit-card adapter; positions passed to onCardDeleted index into it.
     */
    public List<CreditCards> creditCards;

    /**
     * Starts true, so the first tap on the header hides myCardsRecyclerView and turns the arrow to
     * point right; each later tap flips both back.
     */
    public boolean cardsExpanded=true;

    /**
     * Null until onCardsLoaded creates it.
     */
    public MyCreditCardsAdapter creditCardsAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.depositImageView:
                startActivity(new Intent(getApplicationContext(), DepositMoneyActivity.class));
                break;

            case R.id.myCardsLinearLayout:
                if (cardsExpanded) {
                    myCardsRecyclerView.setVisibility(View.GONE);
                    arrowImageView.setImageResource(R.mipmap.arrow_right);
                } else {
                    myCardsRecyclerView.setVisibility(View.VISIBLE);
                    arrowImageView.setImageResource(R.mipmap.arrow_down);
                }
                cardsExpanded = !cardsExpanded;
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cards);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Binding must follow setContentView so the ids resolve, and must come before the listener
        // calls below, which dereference the bound fields.
        ButterKnife.bind(this, getWindow().getDecorView());

        apiService = ApiClient.getClient().create(ApiService.class);

        loader = new Loader(this);

        myCardsLinearLayout.setOnClickListener(this);
        depositImageView.setOnClickListener(this);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two lists.
        myCardsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        myCardsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        creditCards = new ArrayList<>();

        CardViewModel cardViewModel = ViewModelProviders.of(this).get(CardViewModel.class);
        cardViewModel.cardDeletions().observe(this, new CardDeletedObserver(this));
        // The balance is requested only once per view model
        if (cardViewModel.userBalance == null) {
            cardViewModel.userBalance = new MutableLiveData<>();
            ApiClient.getClient().create(ApiService.class).getUserBalance(new UserBalanceBody()).enqueue(new BalanceCallback(cardViewModel));
        }
        // ViewModelProviders.of(this) returns the same CardViewModel after a configuration change,
        // so a recreated activity observes the existing LiveData instead of sending a second
        // balance request; observe runs after the null check, so it never sees a null field.
        cardViewModel.userBalance.observe(this, new BalanceObserver(this));

        addImageView.setOnClickListener(new AddCardListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loader.show();
        // The loader shown above stays up until onCardsLoaded dismisses it; the request body comes
        // from the AppConfig singleton.
        ApiClient.getClient().create(ApiService.class).tokenInquiry(AppConfig.getInstance().getTokenInquiryBody()).enqueue(new CardsLoadedCallback(this));

        setTitle(R.string.drawer_wallet);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home-as-up arrow enabled in onCreate, is treated as back
        // navigation.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * pos indexes creditCards, and an error code of 0 is the only case that removes the entry:
     * with three cards and pos 1, the card at index 2 moves to index 1 and the adapter redraws the
     * whole list.
     */
    public void onCardDeleted(Response<BaseResponse> response, int pos) {
        loader.dialog.dismiss();
        if (response.body().getErrorcode() == 0) {
            creditCards.remove(pos);
            creditCardsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends both card lists from the response and skips either one that is null, so the first
     * list is shown before the second; then a new adapter over creditCards is attached, with this
     * activity as its click listener.
     */
    public void onCardsLoaded(Response<TokenInquiryResponse> response) {
        loader.dialog.dismiss();
        if (response.body().getCreditCards() != null) {
            creditCards.addAll(response.body().getCreditCards());
        }
        if (response.body().getHalkbankCreditCards() != null) {
            creditCards.addAll(response.body().getHalkbankCreditCards());
        }
        creditCardsAdapter = new MyCreditCardsAdapter(getApplicationContext(), creditCards);
        creditCardsAdapter.listener = this;
        recyclerView.setAdapter(creditCardsAdapter);
    }
}
