/*
 * Callback that takes the announcements list out of the server reply and hands it to the base
 * class with the view model's announcements data.
 */
package app.card.core.viewmodel;

import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.model.AnnouncementsResponse;
import com.Quarelia.MetropolCard.viewmodel.CardViewModel;
import com.Quarelia.MetropolCard.viewmodel.LiveDataCallback;

import java.util.List;

/**
 * Posts the announcements into the view model.
 */
public class AnnouncementsCallback extends LiveDataCallback<AnnouncementsResponse, List<Announcements>> {

    public AnnouncementsCallback(CardViewModel viewModel) {
        super(viewModel.announcementsData);
    }

    @Override
    protected List<Announcements> select(AnnouncementsResponse body) {
        // Only the list in the body is passed on; the rest of the reply is dropped.
        return body.getAnnouncements();
    }
}
