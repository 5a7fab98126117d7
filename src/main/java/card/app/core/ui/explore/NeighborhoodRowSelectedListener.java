/*
 * Turns the chosen neighbourhood row into the activity's neighborhoodId and reloads the malls.
 */
package card.app.core.ui.explore;

import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

/**
 * A neighbourhood (row 0 is "all") narrows the malls to it.
 */
public class NeighborhoodRowSelectedListener implements Picker.OnRowSelectedListener {

    private final FilterExploreActivity activity;

    public NeighborhoodRowSelectedListener(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        // Row 0 reads the "all" entry that DistrictRowSelectedListener inserts at index 0, so
        // every row, including 0, takes its id from neighborhoodList.
        activity.neighborhoodId = activity.neighborhoodList.get(selectedRow).getNeighborhoodId();
        activity.loadShoppingMalls();
    }
}
