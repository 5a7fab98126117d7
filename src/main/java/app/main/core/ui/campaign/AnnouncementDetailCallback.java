/*
 * Drives the campaign detail screen once the announcement detail arrives. It fills the image
 * pager, badge, description and code button directly on CampaignDetailActivity's public views,
 * then chains a second request whose reply goes to RelatedCampaignsCallback. That request needs
 * the detail's announcement type id, so it can only start from here. Unsuccessful or bodiless
 * replies and transport failures leave the screen unchanged.
 */
package app.main.core.ui.campaign;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Quarelia.MetropolCard.model.AnnouncementsDetail;
import com.Quarelia.MetropolCard.model.AnnouncementsDetailResponse;
import com.Quarelia.MetropolCard.model.GetSimilarCampaignBody;
import com.Quarelia.MetropolCard.model.ImageList;
import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import com.Quarelia.MetropolCard.ui.campaign.CampaignDetailActivity;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;
import com.Quarelia.MetropolCard.ui.viewpager.CampaignImageFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the campaign screen from the announcement's detail: one image page per image, the
 * advantage badge (shown only with text), the description and the code button (shown only when the
 * campaign gives codes); then asks for the campaigns of the same type. A refused request shows the
 * server's message.
 */
public class AnnouncementDetailCallback implements Callback<AnnouncementsDetailResponse> {

    private final CampaignDetailActivity activity;

    public AnnouncementDetailCallback(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AnnouncementsDetailResponse> call, Response<AnnouncementsDetailResponse> response) {
        // An HTTP error or an empty body returns before anything is shown, so the
        // similar-campaigns request is not sent either.
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }
        AnnouncementsDetail detail = response.body().getAnnouncementsDetail();
        // A body without a detail counts as a refusal; the method returns before the pager or the
        // related request is touched.
        if (detail == null) {
            MessageDialog.newInstance(response.body().getDisplayMessage(), 3).show(activity.getSupportFragmentManager(), "");
            return;
        }
        // A missing image list becomes an empty one, so the adapter reports zero pages instead of
        // failing on null.
        final List<ImageList> images = detail.getImageList() != null ? detail.getImageList() : new ArrayList<>();
        // Only the visible page is resumed, and a new CampaignImageFragment is built for each
        // position asked for; for example, three images give getCount 3 and positions 0 to 2.
        activity.viewPager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return new CampaignImageFragment(images.get(position));
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // Null and empty text both hide the frame; the else branch sets GONE explicitly rather
        // than relying on the layout's default.
        if (detail.getAdvantageText() != null && !detail.getAdvantageText().isEmpty()) {
            activity.campaignFrameLayout.setVisibility(View.VISIBLE);
            activity.campaignTextView.setText(detail.getAdvantageText());
        } else {
            activity.campaignFrameLayout.setVisibility(View.GONE);
        }
        activity.descriptionTextView.setText(detail.getDescription());
        // The button's visibility is set on every detail reply from isHasGenerateCode.
        activity.generateCampaignCodeButton.setVisibility(detail.isHasGenerateCode() ? View.VISIBLE : View.GONE);

        // A new ApiService proxy is created for the follow-up, and its reply is handled by
        // RelatedCampaignsCallback on the same activity.
        ApiClient.getClient().create(ApiService.class).getSimilarCampaigns(new GetSimilarCampaignBody(detail.getAnnouncementTypeId()))
                .enqueue(new RelatedCampaignsCallback(activity));
    }

    /**
     * Transport failures are ignored: no message is shown and the related list is not requested.
     */
    @Override
    public void onFailure(Call<AnnouncementsDetailResponse> call, Throwable t) {
    }
}
