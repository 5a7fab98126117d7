/*
 * Reacts to a district choice on the explore filter screen. Row 0 resets the district through the
 * activity and reloads the malls, with no network request. Any other row stores the district id,
 * clears the neighbourhood, reloads the malls and asks the API for that district's neighbourhoods.
 * The reply then fills and enables the neighbourhood picker.
 */
package card.app.core.ui.explore;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.GetNeighborhoodsBody;
import com.Quarelia.MetropolCard.model.Neighborhood;
import com.Quarelia.MetropolCard.model.NeighborhoodList;
import com.Quarelia.MetropolCard.ui.custom.Picker;
import com.Quarelia.MetropolCard.ui.explore.FilterExploreActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A district (row 0 is "all") starts the neighbourhood over and reloads the malls. A real district
 * also loads its neighbourhoods, with "all" inserted at row 0, and lets the user choose one.
 */
public class DistrictRowSelectedListener implements Picker.OnRowSelectedListener {

    private final FilterExploreActivity activity;

    public DistrictRowSelectedListener(FilterExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRowSelected(int selectedRow) {
        if (selectedRow == 0) {
            activity.resetDistrict();
            activity.loadShoppingMalls();
            return;
        }
        // Row i indexes districtList directly, so the list and the picker must hold the same
        // order.
        activity.districtId = activity.districtList.get(selectedRow).getDistrictId();
        // The neighbourhood id and row are reset before loadShoppingMalls is called, while this
        // district's neighbourhoods are still being fetched.
        activity.neighborhoodId = 0;
        activity.selectNeighborhoodRow(0);
        activity.loadShoppingMalls();
        // The request carries cityId and districtId as they stand at this moment. Its reply comes
        // back later, after the mall reload has already been started.
        activity.apiService.getNeighborhoods(new GetNeighborhoodsBody(activity.cityId, activity.districtId))
                .enqueue(new Callback<Neighborhood>() {
                    @Override
                    public void onResponse(Call<Neighborhood> call, Response<Neighborhood> response) {
                        // An unsuccessful status or an empty body is ignored, as is a failure
                        // below, and the neighbourhood picker's rows stay as they were.
                        if (response.isSuccessful() && response.body() != null) {
                            activity.neighborhoodList = response.body().getNeighborhoodList();
                            // The "all" entry goes in at index 0, so picker row i is
                            // neighborhoodList index i, which NeighborhoodRowSelectedListener
                            // reads directly. A reply [A, B] becomes [all, A, B], and row 2 picks
                            // B.
                            activity.neighborhoodList.add(0, new NeighborhoodList(activity.getString(R.string.all)));
                            String[] neighborhoods = new String[activity.neighborhoodList.size()];
                            for (int i = 0; i < activity.neighborhoodList.size(); i++) {
                                neighborhoods[i] = activity.neighborhoodList.get(i).getNeighborhoodName();
                            }
                            activity.neighborhoodPicker.setValues(neighborhoods);
                            // The picker is enabled only after a successful reply has filled it.
                            activity.neighborhoodPicker.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<Neighborhood> call, Throwable t) {
                    }
                });
    }
}
