/*
 * Forwards every change of the box to selectAllSectors, with true when it becomes checked and
 * false when it is cleared. It also fires when code changes the checked state, not only on taps.
 */
package card.app.core.ui.explore;

import android.widget.CompoundButton;

import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

/**
 * The "all sectors" box selects every sector, or clears them.
 */
public class AllSectorsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final FilterExploreActivity activity;

    public AllSectorsCheckedChangeListener(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.selectAllSectors(isChecked);
    }
}
