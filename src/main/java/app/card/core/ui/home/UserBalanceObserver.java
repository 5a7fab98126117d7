/*
 * Observer for the wallet list: it refills the fragment's list, tells the pager adapter, then
 * restores the saved page.
 */
package app.card.core.ui.home;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.ui.home.HomeFragment;

import java.util.List;

/**
 * Puts the wallets into the home page's balance pager and returns to the page that was viewed.
 */
public class UserBalanceObserver implements Observer<List<UserBalance>> {

    private final HomeFragment fragment;

    public UserBalanceObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<UserBalance> balances) {
        fragment.balancesLoading = false;
        // The list is cleared and refilled in place, so anything holding a reference to this list
        // sees the new wallets.
        fragment.userBalances.clear();
        fragment.userBalances.addAll(balances);
        // The adapter is notified before the page is set; otherwise the pager would still use the
        // old page count.
        fragment.pagerAdapter.notifyDataSetChanged();
        // The pager limits the position to the existing pages: with a saved position of 2 and two
        // wallets it shows page 1.
        fragment.viewPager.setCurrentItem(fragment.savedPagePosition);
    }
}
