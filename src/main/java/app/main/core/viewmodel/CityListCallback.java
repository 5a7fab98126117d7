/*
 * Adapts the City reply to the shared LiveDataCallback, with CardViewModel.citiesLiveData as the
 * target.
 */
package app.main.core.viewmodel;

import com.Quarelia.MetropolCard.model.City;
import com.Quarelia.MetropolCard.model.CityList;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the cities into the view model.
 */
public class CityListCallback extends LiveDataCallback<City, List<CityList>> {

    public CityListCallback(CardViewModel viewModel) {
        super(viewModel.citiesLiveData);
    }

    /**
     * Only extracts the list from the body; status and body checks are left to LiveDataCallback.
     */
    @Override
    protected List<CityList> select(City body) {
        return body.getCityList();
    }
}
