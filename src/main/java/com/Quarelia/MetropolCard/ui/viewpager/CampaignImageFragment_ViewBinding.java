/*
 * Fills CampaignImageFragment's image view and its two text fields by looking up each id in the
 * fragment's inflated view and casting it to the field's type. A missing or mismatched view
 * throws, with an error naming the field. unbind does nothing.
 */
package com.Quarelia.MetropolCard.ui.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.Quarelia.MetropolCard.R;

import butterknife.internal.Utils;

public class CampaignImageFragment_ViewBinding implements Unbinder {
    public CampaignImageFragment_ViewBinding(CampaignImageFragment campaignImageFragment, View view) {
        campaignImageFragment.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        campaignImageFragment.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        campaignImageFragment.subtitleTextView = Utils.findRequiredViewAsType(view, R.id.subtitleTextView, "field 'subtitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
