/*
 * Backs the home page's balance pager: each page is a fresh UserBalanceFragment made from the
 * wallet at that position of the shared list. The pager asks getCount for the number of pages and
 * getItem for each page it needs, so the list must be changed before the pager is told.
 */
package app.card.core.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Quarelia.MetropolCard.model.UserBalance;
import com.Quarelia.MetropolCard.ui.viewpager.UserBalanceFragment;

import java.util.List;

/**
 * One page per wallet with its balance. The list is held by reference: after changing it, call
 * notifyDataSetChanged and every page is built again.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final List<UserBalance> userBalances;

    public HomePagerAdapter(FragmentManager fragmentManager, List<UserBalance> userBalances) {
        // Only the page on screen is resumed; the pages beside it stay at most started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.userBalances = userBalances;
    }

    @Override
    public Fragment getItem(int position) {
        return new UserBalanceFragment(userBalances.get(position));
    }

    @Override
    public int getCount() {
        return userBalances.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page drops all existing pages on a data change.
        return POSITION_NONE;
    }
}
