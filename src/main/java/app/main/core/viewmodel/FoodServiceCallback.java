/*
 * Adapts the food-service list reply to LiveDataCallback, with CardViewModel.foodServicesLiveData
 * as the target.
 */
package app.main.core.viewmodel;

import com.Quarelia.MetropolCard.model.FoodServiceModel;
import com.Quarelia.MetropolCard.model.SuggestionFoodserviceListResponse;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the food services into the view model.
 */
public class FoodServiceCallback extends LiveDataCallback<SuggestionFoodserviceListResponse, List<FoodServiceModel>> {

    public FoodServiceCallback(CardViewModel viewModel) {
        super(viewModel.foodServicesLiveData);
    }

    /**
     * Returns getFoodServiceModels() unchanged; request status and body handling are left to
     * LiveDataCallback.
     */
    @Override
    protected List<FoodServiceModel> select(SuggestionFoodserviceListResponse body) {
        return body.getFoodServiceModels();
    }
}
