/*
 * Turns each new city list into the picker's rows, in list order, and selects the row whose id
 * matches the activity's cityId.
 */
package card.app.core.ui.explore;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.model.CityList;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

import java.util.List;

/**
 * Fills the city picker and shows the screen's city in it. Picker rows are the list's indices.
 */
public class CityListObserver implements Observer<List<CityList>> {

    private final FilterExploreActivity activity;

    public CityListObserver(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<CityList> cities) {
        // Stored so that CityRowSelectedListener can turn a picker row back into a city id.
        activity.cityList = cities;
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getCityName();
        }
        activity.cityPicker.setValues(names);
        // Matching compares ids, not names. The loop does not stop at a hit, so the last match
        // wins, and if no city has cityId no row is selected here.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityId() == activity.cityId) {
                activity.cityPicker.setSelectedRow(i);
            }
        }
    }
}
