/*
 * Turns a chosen city row into the activity's cityId and then restarts the district choice and
 * reloads districts and malls.
 */
package card.app.core.ui.explore;

import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

/**
 * A new city starts its district, neighbourhood and mall choices over, and loads its districts
 * and malls.
 */
public class CityRowSelectedListener implements Picker.OnRowSelectedListener {

    private final FilterExploreActivity activity;

    public CityRowSelectedListener(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        // The row indexes cityList directly, because CityListObserver fills the picker in cityList
        // order.
        activity.cityId = activity.cityList.get(selectedRow).getCityId();
        activity.resetDistrict();
        activity.loadDistricts();
        activity.loadShoppingMalls();
    }
}
