/*
 * Passes the chosen mall row, unchanged, to the activity's selectShoppingMallRow. Turning the row
 * into a mall id is left to the activity.
 */
package card.app.core.ui.explore;

import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

/**
 * Keeps the chosen mall (row 0 is "all", id 0).
 */
public class ShoppingMallRowSelectedListener implements Picker.OnRowSelectedListener {

    private final FilterExploreActivity activity;

    public ShoppingMallRowSelectedListener(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        activity.selectShoppingMallRow(selectedRow);
    }
}
