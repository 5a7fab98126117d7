/*
 * Carries the product list and the suggestion activity over to the product grid's click handling;
 * the class declares no methods of its own.
 */
package app.core.base.ui.suggestion;

import com.Quarelia.MetropolCard.adapter.NewSuggestionAdapter;
import com.Quarelia.MetropolCard.model.ProductModel;
import com.Quarelia.MetropolCard.ui.suggestion.NewSuggestionActivity;

import java.util.List;

/**
 * The product grid's click listener: NewSuggestionAdapter toggles the tapped product in this list
 * (the one the grid shows) and refreshes the screen's adapter.
 */
public class ProductSelectionListener implements NewSuggestionAdapter.NewSuggestionClickListener {

    /**
     * Both fields are public and not final, so they can be read or replaced from outside. The
     * constructor stores the list by reference and does not copy it.
     */
    public List<ProductModel> productModels;
    public NewSuggestionActivity activity;

    public ProductSelectionListener(List<ProductModel> productModels, NewSuggestionActivity activity) {
        this.productModels = productModels;
        this.activity = activity;
    }
}
