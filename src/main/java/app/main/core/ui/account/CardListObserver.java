/*
 * On each new list of balances, replaces the account page's pager adapter with a new
 * HomePagerAdapter over that list, then makes the balance view visible.
 */
package app.main.core.ui.account;

import android.view.View;

import androidx.lifecycle.Observer;

import app.card.core.adapter.pager.HomePagerAdapter;

import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.ui.myaccount.MyAccountFragment;

import java.util.List;

/**
 * Shows the user's wallets on the account page: one balance page each, in the header that stays
 * hidden until they have loaded.
 */
public class CardListObserver implements Observer<List<UserBalance>> {

    private final MyAccountFragment fragment;

    public CardListObserver(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<UserBalance> userBalances) {
        // The child fragment manager is used because the pager lives inside a fragment. Building a
        // new adapter on every change rebuilds all the balance pages from the new list.
        fragment.viewPager.setAdapter(new HomePagerAdapter(fragment.getChildFragmentManager(), userBalances));
        fragment.userBalance.setVisibility(View.VISIBLE);
    }
}
