/*
 * Observer for the home page's announcements: each delivered list is written into the fragment's
 * field, drawn, and then the pull-to-refresh spinner is stopped.
 */
package app.card.core.ui.home;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.ui.home.HomeFragment;

import java.util.List;

/**
 * Keeps the announcements on the home page, shows them and ends a pull to refresh.
 */
public class AnnouncementsObserver implements Observer<List<Announcements>> {

    private final HomeFragment fragment;

    public AnnouncementsObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Announcements> announcements) {
        fragment.announcements = announcements;
        fragment.showAnnouncements(announcements);
        // The spinner is stopped for every delivery, including an empty list.
        fragment.refreshLayout.setRefreshing(false);
    }
}
