/*
 * Stores each new sector list on the activity and shows it in the RecyclerView through a
 * FilterExploreAdapter.
 */
package card.app.core.ui.explore;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.adapter.FilterExploreAdapter;
import com.Quarelia.MetropolCard.model.SectorList;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

import java.util.List;

/**
 * Shows the sectors as the screen's selectable grid.
 */
public class SectorListObserver implements Observer<List<SectorList>> {

    private final FilterExploreActivity activity;

    public SectorListObserver(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<SectorList> sectors) {
        activity.sectorList = sectors;
        // A new adapter is built for every list instead of updating the old one. The activity is
        // made its listener before the adapter is attached.
        activity.adapter = new FilterExploreAdapter(activity, sectors);
        activity.adapter.listener = activity;
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
