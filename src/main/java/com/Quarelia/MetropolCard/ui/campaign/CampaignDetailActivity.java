/*
 * Screen showing one announcement. onCreate reads the announcement id and an optional title from
 * the intent, binds views with ButterKnife, and sets up a horizontal, center-zooming list. It then
 * requests the announcement detail asynchronously, handing the activity itself to
 * AnnouncementDetailCallback. The code button gets a GenerateCodeClickListener built with the
 * activity. The public fields below are state those helpers can reach through that reference.
 * showPromotionResult turns a promotion response into a message dialog.
 */
package com.Quarelia.MetropolCard.ui.campaign;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.RelatedCampaignAdapter;
import com.Quarelia.MetropolCard.model.Announcements;
import com.Quarelia.MetropolCard.model.CodePromotion;
import com.Quarelia.MetropolCard.model.GetAnnouncementDetailBody;
import com.Quarelia.MetropolCard.ui.custom.CenterZoomLayoutManager;


import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import app.main.core.ui.campaign.AnnouncementDetailCallback;
import app.main.core.ui.campaign.GenerateCodeClickListener;
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog;

import java.util.List;

import retrofit2.Response;

public class CampaignDetailActivity extends AppCompatActivity implements RelatedCampaignAdapter.RelatedCampaignClickListener {

    @BindView(R.id.campaignFrameLayout)
    public FrameLayout campaignFrameLayout;
    @BindView(R.id.imageViewPager)
    public ViewPager viewPager;
    @BindView(R.id.campaignTextView)
    public TextView campaignTextView;
    @BindView(R.id.descriptionTextView)
    public TextView descriptionTextView;
    @BindView(R.id.generateCampaignCodeButton)
    public Button generateCampaignCodeButton;
    @BindView(R.id.relatedCampaignsTextView)
    public TextView relatedCampaignsTextView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The adapter, related list, id, request flag and code are public, so the callback and
     * listener objects given this activity can read and change them.
     */
    public RelatedCampaignAdapter relatedAdapter;
    public List<Announcements> relatedAnnouncements;
    public int announcementId;
    public boolean codeRequested = false;
    public String promotionCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);

        if (getSupportActionBar() != null) {
            // A caller may pass a string resource id as "screenTitle"; when it is absent, the
            // title falls back to campaign_detail.
            int screenTitle = getIntent().getIntExtra("screenTitle", R.string.campaign_detail);
            getSupportActionBar().setTitle(screenTitle);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Must run before any bound field is used. It fills the @BindView fields through
        // CampaignDetailActivity_ViewBinding, so recyclerView would be null above this line.
        ButterKnife.bind(this, getWindow().getDecorView());
        // When the intent carries no "announcement" extra, the id defaults to 1.
        announcementId = getIntent().getIntExtra("announcement", 1);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new CenterZoomLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        generateCampaignCodeButton.setOnClickListener(new GenerateCodeClickListener(this));

        // The call runs in the background; the result arrives later through
        // AnnouncementDetailCallback, which holds this activity.
        ApiClient.getClient().create(ApiService.class).getAnnouncementDetail(new GetAnnouncementDetailBody(announcementId)).enqueue(new AnnouncementDetailCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only home, triggers back navigation.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the promotion code when one is present. For example, a code "ABC" gives the
     * your_campaign_code string formatted with "ABC". A null or empty code shows the response's
     * warning message instead.
     */
    public void showPromotionResult(Response<CodePromotion> response) {
        MessageDialog messageDialog;
        if (response.body().getPromotionCode() != null && !response.body().getPromotionCode().isEmpty()) {
            messageDialog = MessageDialog.newInstance(getString(R.string.your_campaign_code, response.body().getPromotionCode()));
        } else {
            messageDialog = MessageDialog.newInstance(response.body().getWarningMessage());
        }
        // Shown with an empty tag, so no dialog can be looked up by tag later.
        messageDialog.show(getSupportFragmentManager(), "");
    }
}
