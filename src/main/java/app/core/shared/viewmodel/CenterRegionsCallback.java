/*
 * Binds the reply to the centre region request to the view model's centerRegions. LiveDataCallback
 * is given that target, and select picks the region list out of the body.
 */
package app.core.shared.viewmodel;

import com.Quarelia.MetropolCard.model.CenterRegionInformationResponse;
import com.Quarelia.MetropolCard.model.CenterRegions;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the company's centre regions into the view model.
 */
public class CenterRegionsCallback extends LiveDataCallback<CenterRegionInformationResponse, List<CenterRegions>> {

    public CenterRegionsCallback(CardViewModel viewModel) {
        super(viewModel.centerRegions);
    }

    @Override
    protected List<CenterRegions> select(CenterRegionInformationResponse body) {
        // Returns the list exactly as the body holds it, possibly null, without filtering or
        // copying.
        return body.getCenterRegions();
    }
}
