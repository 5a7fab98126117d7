/*
 * Hand-written ButterKnife binding that ButterKnife.bind uses to fill CampaignDetailActivity's
 * @BindView fields. The constructor looks up each view by id in the given root and casts it to the
 * field's type. Utils.findRequiredViewAsType throws IllegalStateException when a view is missing
 * or has the wrong class. The quoted field description goes into that error message. Every id here
 * must exist in activity_campaign_detail.
 */
package com.Quarelia.MetropolCard.ui.campaign;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class CampaignDetailActivity_ViewBinding implements Unbinder {
    /**
     * Writes straight into the target's public fields, so those fields must stay non-private and
     * keep these types.
     */
    public CampaignDetailActivity_ViewBinding(CampaignDetailActivity target, View source) {
        target.campaignFrameLayout = Utils.findRequiredViewAsType(source, R.id.campaignFrameLayout, "field 'campaignFrameLayout'", FrameLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.imageViewPager, "field 'viewPager'", ViewPager.class);
        target.campaignTextView = Utils.findRequiredViewAsType(source, R.id.campaignTextView, "field 'campaignTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.generateCampaignCodeButton = Utils.findRequiredViewAsType(source, R.id.generateCampaignCodeButton, "field 'generateCampaignCodeButton'", Button.class);
        target.relatedCampaignsTextView = Utils.findRequiredViewAsType(source, R.id.relatedCampaignsTextView, "field 'relatedCampaignsTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Does nothing: the target's view fields keep their references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
