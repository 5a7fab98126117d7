/*
 * Screen listing the options of one announcement in a two-column grid. The announcement id comes
 * only from a VIEW intent's "id" query parameter; any other launch leaves it at 0. After binding
 * views, the activity requests the options asynchronously, and AnnouncementOptionsCallback gets
 * the activity to act on the result.
 */
package com.Quarelia.MetropolCard.ui.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.CampaignOptionAdapter;
import com.Quarelia.MetropolCard.model.CampaignOptionModel;
import com.Quarelia.MetropolCard.model.GetAnnouncementOptionsBody;


import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;
import app.main.core.ui.campaign.AnnouncementOptionsCallback;

import java.util.List;

public class CampaignOptionActivity extends AppCompatActivity implements CampaignOptionAdapter.CampaignOptionListener {

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Not assigned in this class; it starts null.
     */
    public List<CampaignOptionModel> campaignOptions;
    public int announcementId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_option);

        if (getSupportActionBar()!=null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        // Only deep-link VIEW intents carry an id. A VIEW intent whose data is null would throw at
        // getQueryParameter.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String id = intent.getData().getQueryParameter("id");
            // A link without an "id" parameter, or with one that is not an integer, leaves it at 0.
            try {
                announcementId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
            }
        }

        // Grid with two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Sent even when announcementId is still 0.
        ApiClient.getClient().create(ApiService.class).getAnnouncementOptions(new GetAnnouncementOptionsBody(announcementId)).enqueue(new AnnouncementOptionsCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item press goes back, whatever its id.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
