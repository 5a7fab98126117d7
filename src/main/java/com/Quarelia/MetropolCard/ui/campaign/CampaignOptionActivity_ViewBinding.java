/*
 * ButterKnife binding that fills CampaignOptionActivity's progress bar, text view and list from
 * the root view, throwing IllegalStateException if any id is missing or mistyped.
 */
package com.Quarelia.MetropolCard.ui.campaign;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Quarelia.MetropolCard.R;

public class CampaignOptionActivity_ViewBinding implements Unbinder {
    /**
     * The ids must exist in activity_campaign_option, and the target fields must stay public.
     */
    public CampaignOptionActivity_ViewBinding(CampaignOptionActivity target, View source) {
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
