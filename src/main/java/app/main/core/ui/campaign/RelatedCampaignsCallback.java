/*
 * Receives the similar-campaigns reply that AnnouncementDetailCallback chains. When the reply
 * holds at least one announcement, it stores them on CampaignDetailActivity, builds a
 * RelatedCampaignAdapter with the activity as click listener, binds it and reveals the section
 * title.
 */
package app.main.core.ui.campaign;

import android.view.View;

import com.Quarelia.MetropolCard.adapter.RelatedCampaignAdapter;
import com.Quarelia.MetropolCard.model.AnnouncementsResponse;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the campaigns of the same type under the campaign; their title shows only when there are
 * some.
 */
public class RelatedCampaignsCallback implements Callback<AnnouncementsResponse> {

    private final CampaignDetailActivity activity;

    public RelatedCampaignsCallback(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnnouncementsResponse> call, Response<AnnouncementsResponse> response) {
        // Any of these cases returns early, leaving the title's visibility and the RecyclerView's
        // adapter unchanged.
        if (!response.isSuccessful() || response.body() == null || response.body().getAnnouncements() == null
                || response.body().getAnnouncements().isEmpty()) {
            return;
        }
        // List and adapter go into public activity fields rather than locals, so the activity
        // keeps references to what is shown.
        activity.relatedAnnouncements = response.body().getAnnouncements();
        activity.relatedAdapter = new RelatedCampaignAdapter(activity, activity.relatedAnnouncements);
        activity.relatedAdapter.clickListener = activity;
        activity.recyclerView.setAdapter(activity.relatedAdapter);
        activity.relatedCampaignsTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Failures are ignored and the section stays as it was.
     */
    @Override
    public void onFailure(Call<AnnouncementsResponse> call, Throwable t) {
    }
}
