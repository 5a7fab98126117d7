/*
 * Maps a food-service picker row to its id.
 */
package app.main.core.ui.suggestion;

import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

/**
 * A food service was chosen: the suggestion takes its id.
 */
public class FoodServiceRowListener implements Picker.OnRowSelectedListener {

    private final NewSuggestionActivity activity;

    public FoodServiceRowListener(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        // Row i is getFoodServices().get(i), the same order FoodServicesObserver uses to fill the
        // picker.
        activity.setFoodServiceId(activity.getFoodServices().get(selectedRow).getId());
    }
}
