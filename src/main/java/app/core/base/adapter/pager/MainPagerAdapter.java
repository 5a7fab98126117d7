/*
 * Supplies the main screen's view pager with a fixed set of three pages. FragmentPagerAdapter
 * calls getItem only when no fragment is held yet for that position.
 */
package app.core.base.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Quarelia.MetropolCard.ui.explore.ExploreFragment;
import com.Quarelia.MetropolCard.ui.home.HomeFragment;
import com.Quarelia.MetropolCard.ui.myaccount.MyAccountFragment;

/**
 * The main screen's three pages, in the order of the bottom navigation: home, the account (for a
 * logged-in user) and explore. Only the page on screen is resumed, so a page loads its data when
 * it is shown.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at most started. The drawer
        // and message listeners rely on this order when they call setCurrentItem with 0 (home), 1
        // (account) or 2 (explore).
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance(null);
            case 1:
                return new MyAccountFragment();
            // getCount caps positions at 2, so this branch only ever serves position 2.
            default:
                return new ExploreFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
