/*
 * Maps a district picker row to its district id.
 */
package app.main.core.ui.suggestion;

import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

/**
 * A district was chosen: the suggestion takes its id.
 */
public class DistrictRowListener implements Picker.OnRowSelectedListener {

    private final NewSuggestionActivity activity;

    public DistrictRowListener(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        // The row index is used directly on getDistrictList(), so the picker's rows must be in
        // that list's order.
        activity.setDistrictId(activity.getDistrictList().get(selectedRow).getDistrictId());
    }
}
