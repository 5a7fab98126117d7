/*
 * Reacts to the city list LiveData. It stores the list on NewSuggestionActivity, fills the city
 * Picker with the names in the same order, and preselects the row whose id equals the activity's
 * current city id.
 */
package app.main.core.ui.suggestion;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.model.CityList;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

import java.util.List;

/**
 * Keeps the cities on the suggestion screen and offers their names in the city picker, row i
 * being cityList[i], showing the screen's city in it.
 */
public class CityListObserver implements Observer<List<CityList>> {

    private final NewSuggestionActivity activity;

    public CityListObserver(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<CityList> cities) {
        // A null value is ignored, and the previous list and picker values stay.
        if (cities == null) {
            return;
        }
        activity.setCityList(cities);
        // Names are copied in list order, so a picker row index can be used directly on
        // getCityList(), as CityRowListener does.
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getCityName();
        }
        activity.getCityPicker().setValues(names);
        // If no city matches, no row is selected; if several match, the last one wins because the
        // loop does not stop early.
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityId() == activity.getCityId()) {
                activity.getCityPicker().setSelectedRow(i);
            }
        }
    }
}
