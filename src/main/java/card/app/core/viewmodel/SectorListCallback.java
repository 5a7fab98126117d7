/*
 * Takes a Sector reply, the type that ApiService.getSectors returns, and picks out its sector
 * list. LiveDataCallback delivers that list and is given the view model's sectors as its target.
 */
package card.app.core.viewmodel;

import com.Quarelia.MetropolCard.model.Sector;
import com.Quarelia.MetropolCard.model.SectorList;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the merchant sectors into the view model.
 */
public class SectorListCallback extends LiveDataCallback<Sector, List<SectorList>> {

    public SectorListCallback(CardViewModel viewModel) {
        super(viewModel.sectors);
    }

    @Override
    protected List<SectorList> select(Sector body) {
        return body.getSectorList();
    }
}
