/*
 * Rebuilds the balance views every time the observed balance list changes. Which views it touches
 * depends on the constructor. Both activities get a fresh pager adapter; only for MyCardsActivity
 * is a new wallet-list adapter also set, and its row events go to that activity.
 */
package com.Quarelia.MetropolCard.ui.myaccount;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.Quarelia.MetropolCard.adapter.MyCardsAdapter;
import com.Quarelia.MetropolCard.model.UserBalance;

import app.card.core.adapter.pager.HomePagerAdapter;

import java.util.List;

/**
 * Shows the user's wallets with their balances: one page each in the screen's balance pager and,
 * on the cards screen, one row each in its wallet list.
 */
public class BalanceObserver implements Observer<List<UserBalance>> {

    private final AppCompatActivity activity;
    private final ViewPager viewPager;
    /**
     * Set only by the MyCardsActivity constructor; null means there is no wallet list to fill.
     */
    private MyCardsActivity cardsActivity;

    public BalanceObserver(MyCardsActivity activity) {
        this(activity, activity.viewPager);
        cardsActivity = activity;
    }

    public BalanceObserver(AddCreditCardActivity activity) {
        this(activity, activity.balancePager);
    }

    private BalanceObserver(AppCompatActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onChanged(List<UserBalance> balances) {
        // A new adapter on each change, so the pages always show the latest list.
        viewPager.setAdapter(new HomePagerAdapter(activity.getSupportFragmentManager(), balances));
        if (cardsActivity != null) {
            MyCardsAdapter adapter = new MyCardsAdapter(activity, balances);
            adapter.listener = cardsActivity;
            // The adapter's listener is the activity, so taps on wallet rows are handled there.
            cardsActivity.myCardsRecyclerView.setAdapter(adapter);
        }
    }
}
