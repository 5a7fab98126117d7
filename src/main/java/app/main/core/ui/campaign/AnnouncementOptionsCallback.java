/*
 * Handles the campaign options reply for CampaignOptionActivity. It always hides the progress bar
 * first, then either shows the empty-state text or stores the options on the activity and binds
 * them to its RecyclerView, with the activity as the item listener.
 */
package app.main.core.ui.campaign;

import android.view.View;

import com.Quarelia.MetropolCard.adapter.CampaignOptionAdapter;
import com.Quarelia.MetropolCard.model.AnnouncementOptionsResponse;
import com.Quarelia.MetropolCard.ui.campaign.CampaignOptionActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A campaign's options, listed on the options screen once its progress is hidden. With no
 * options (or no answer) the screen's text says there are none.
 */
public class AnnouncementOptionsCallback implements Callback<AnnouncementOptionsResponse> {

    private final CampaignOptionActivity activity;

    public AnnouncementOptionsCallback(CampaignOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnnouncementOptionsResponse> call, Response<AnnouncementOptionsResponse> response) {
        // Hidden before any check, so it disappears on every path, including an empty reply.
        activity.progressBar.setVisibility(View.GONE);
        // A null body, a null list and an empty list all lead to the same text; an HTTP error
        // reply has a null body in Retrofit and lands here too.
        if (response.body() == null || response.body().getCampaignOptionModels() == null
                || response.body().getCampaignOptionModels().isEmpty()) {
            activity.textView.setVisibility(View.VISIBLE);
            return;
        }
        // The same list object is stored on the activity and handed to the adapter, so both see
        // the same positions.
        activity.campaignOptions = response.body().getCampaignOptionModels();
        CampaignOptionAdapter adapter = new CampaignOptionAdapter(activity, activity.campaignOptions);
        adapter.listener = activity;
        activity.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(Call<AnnouncementOptionsResponse> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.textView.setVisibility(View.VISIBLE);
    }
}
