/*
 * Runs each time the food-service LiveData changes. After filling the picker it starts the product
 * request, so the product grid loads only after food services have arrived, and again on every
 * later change. The product reply is stored on the activity and wrapped in a NewSuggestionAdapter
 * whose ProductSelectionListener shares the same list. It is then bound to the RecyclerView.
 */
package app.main.core.ui.suggestion;

import androidx.lifecycle.Observer;

import com.Quarelia.MetropolCard.adapter.NewSuggestionAdapter;
import com.Quarelia.MetropolCard.model.FoodServiceModel;
import com.Quarelia.MetropolCard.model.ProductModel;
import com.Quarelia.MetropolCard.model.SuggestionProductListResponse;
import com.Quarelia.MetropolCard.model.UserInfoBody;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

import java.util.List;

import app.core.base.ui.suggestion.ProductSelectionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the food services on the suggestion screen and offers their names in the food-service
 * picker (row i being foodServices[i]); then loads the products that the suggestion can name and
 * shows them in the product grid.
 */
public class FoodServicesObserver implements Observer<List<FoodServiceModel>> {

    private final NewSuggestionActivity activity;

    public FoodServicesObserver(NewSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<FoodServiceModel> foodServices) {
        // A null value skips both the picker and the product request.
        if (foodServices == null) {
            return;
        }
        activity.setFoodServices(foodServices);
        String[] names = new String[foodServices.size()];
        for (int i = 0; i < foodServices.size(); i++) {
            names[i] = foodServices.get(i).getName();
        }
        activity.getFoodServicePicker().setValues(names);
        // Products are requested from here, which ties their load to a non-null food-service list.
        loadProducts();
    }

    private void loadProducts() {
        // The activity's ApiService is reused, and each request sends a new UserInfoBody.
        activity.getApiService().getProducts(new UserInfoBody()).enqueue(new Callback<SuggestionProductListResponse>() {
            @Override
            public void onResponse(Call<SuggestionProductListResponse> call, Response<SuggestionProductListResponse> response) {
                // Error statuses, empty bodies and a null list leave the grid unchanged; an empty
                // list is still bound and gives an empty grid.
                if (!response.isSuccessful() || response.body() == null || response.body().getProductModels() == null) {
                    return;
                }
                List<ProductModel> products = response.body().getProductModels();
                activity.setProductModels(products);
                NewSuggestionAdapter adapter = new NewSuggestionAdapter(activity, products);
                // The listener gets the same products list as the adapter, so a selected position
                // refers to the same product in both.
                adapter.listener = new ProductSelectionListener(products, activity);
                // The adapter is kept on the activity as well as set on the RecyclerView.
                activity.setAdapter(adapter);
                activity.getRecyclerView().setAdapter(adapter);
            }

            // Failures are dropped without a message.
            @Override
            public void onFailure(Call<SuggestionProductListResponse> call, Throwable t) {
            }
        });
    }
}
