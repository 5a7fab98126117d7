/*
 * Pager adapter for the tutorial: the page count is the number of image ids and page n shows image
 * n.
 */
package app.common.core.adapter.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.Quarelia.MetropolCard.ui.viewpager.TutorialFragment;

import java.util.List;

/**
 * The tutorial's pages: one TutorialFragment per image, in the list's order.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter {

    private final List<Integer> imageResIds;

    public TutorialPagerAdapter(FragmentManager fragmentManager, List<Integer> imageResIds) {
        // The one-argument constructor uses the default page behavior of FragmentPagerAdapter,
        // which keeps made pages in memory.
        super(fragmentManager);
        this.imageResIds = imageResIds;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, so the index is always within the
        // list.
        return new TutorialFragment(imageResIds.get(position));
    }

    @Override
    public int getCount() {
        return imageResIds.size();
    }
}
