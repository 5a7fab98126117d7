/*
 * Handles a row pick in the city Picker by mapping the row to a city through the activity's stored
 * list.
 */
package app.main.core.ui.suggestion;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

/**
 * A city was chosen: its districts are loaded, and the district chosen before is dropped.
 */
public class CityRowListener implements Picker.OnRowSelectedListener {

    private final NewSuggestionActivity activity;

    public CityRowListener(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        // Relies on the row order that CityListObserver sets; for example, row 2 is
        // getCityList().get(2).
        activity.setCityId(activity.getCityList().get(selectedRow).getCityId());
        // The district is reset to NONE and the picker shows the "all" label before the new
        // districts load, so no district of the old city stays chosen.
        activity.setDistrictId(NewSuggestionActivity.NONE);
        activity.getDistrictPicker().setValue(activity.getString(R.string.all));
        activity.loadDistricts();
    }
}
